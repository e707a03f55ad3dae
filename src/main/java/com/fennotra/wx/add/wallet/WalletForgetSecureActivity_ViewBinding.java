/*
 * Connects WalletForgetSecureActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id, stores the button, the title bar and four text fields on the activity,
 * and routes clicks on three views to the activity's single onClick. A missing id or a view of the
 * wrong class makes the lookup throw, so the layout must contain all of them. unbind undoes this
 * work and may run only once per binding.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class WalletForgetSecureActivity_ViewBinding implements Unbinder {
  private WalletForgetSecureActivity target;

  private View verifClickView;

  private View updateClickView;

  private View titleRightClickView;

  @UiThread
  public WalletForgetSecureActivity_ViewBinding(WalletForgetSecureActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletForgetSecureActivity_ViewBinding(final WalletForgetSecureActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.getVerification, "field 'verifi' and method 'onClick'");
    target.verifi = Utils.castView(view, R.id.getVerification, "field 'verifi'", Button.class);
    verifClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgtitleBar = Utils.findRequiredViewAsType(source, R.id.fgtitleBar, "field 'fgtitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.fg_update, "method 'onClick'");
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBar_tv_right, "method 'onClick'");
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order is fixed: index 0 is fg_pay_pws, 1 fg_pay_phone, 2 fg_pay_ver and 3
    // fg_agin_pws. Code that reads editTexts by index depends on this order.
    target.editTexts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fg_pay_pws, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.fg_pay_phone, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.fg_pay_ver, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.fg_agin_pws, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletForgetSecureActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifi = null;
    target.fgtitleBar = null;
    target.editTexts = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable.
    verifClickView.setOnClickListener(null);
    verifClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
  }
}
