/*
 * Connects WalletSecureSetActivity to its layout through ButterKnife. The constructor stores eight
 * views on the activity: the two password fields, the submit button, the title bar, both panels
 * and two text links. It routes clicks from five views to the single onClick, including iv_back
 * and reset_yeepay_pw, which have no field. unbind clears the same fields and listeners, and only
 * one unbind per binding is allowed.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class WalletSecureSetActivity_ViewBinding implements Unbinder {
  private WalletSecureSetActivity target;

  /**
   * The five click-view fields exist so that unbind can detach each listener. For iv_back and
   * reset_yeepay_pw, these fields are the only references held.
   */
  private View updatePayClickView;

  private View changeTextClickView;

  private View forgetPwdClickView;

  private View ivBackClickView;

  private View resetYeepayPwClickView;

  @UiThread
  public WalletSecureSetActivity_ViewBinding(WalletSecureSetActivity target) {
    // Uses the decor view as the root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSecureSetActivity_ViewBinding(final WalletSecureSetActivity target, View source) {
    this.target = target;

    View view;
    target.first_pay = Utils.findRequiredViewAsType(source, R.id.input_pay_pws, "field 'first_pay'", EditText.class);
    target.second_pay = Utils.findRequiredViewAsType(source, R.id.again_pay_pws, "field 'second_pay'", EditText.class);
    // The description string names both the field and the method that need this id, for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.update_pay_pws, "field 'update_update' and method 'onClick'");
    target.update_update = Utils.castView(view, R.id.update_pay_pws, "field 'update_update'", Button.class);
    updatePayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup checks the view's class, so a mismatch fails here at bind time rather than at
    // first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.set_pwd = Utils.findRequiredViewAsType(source, R.id.set_pwd, "field 'set_pwd'", ConstraintLayout.class);
    target.change_pwd = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'change_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_text, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change_text, "field 'change'", TextView.class);
    changeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forget' and method 'onClick'");
    target.forget = Utils.castView(view, R.id.forget_pwd, "field 'forget'", TextView.class);
    forgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for this id, but the view must still exist in the layout or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_yeepay_pw, "method 'onClick'");
    resetYeepayPwClickView = view;
    // All five listeners forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSecureSetActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_pay = null;
    target.second_pay = null;
    target.update_update = null;
    target.titleBar = null;
    target.set_pwd = null;
    target.change_pwd = null;
    target.change = null;
    target.forget = null;

    // Each click view is non-null here because the constructor assigned all five, so the listeners
    // can be detached without checks.
    updatePayClickView.setOnClickListener(null);
    updatePayClickView = null;
    changeTextClickView.setOnClickListener(null);
    changeTextClickView = null;
    forgetPwdClickView.setOnClickListener(null);
    forgetPwdClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    resetYeepayPwClickView.setOnClickListener(null);
    resetYeepayPwClickView = null;
  }
}
