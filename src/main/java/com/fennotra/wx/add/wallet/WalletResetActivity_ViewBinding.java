/*
 * Connects WalletResetActivity to its layout through ButterKnife. It stores the two password
 * fields, the update button and the title bar on the activity, and routes update-button clicks to
 * onClick. Each id must exist in the layout with the stated class, or construction throws. unbind
 * clears these references and the listener, and it throws if called a second time.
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

public class WalletResetActivity_ViewBinding implements Unbinder {
  private WalletResetActivity target;

  private View updatePwsClickView;

  @UiThread
  public WalletResetActivity_ViewBinding(WalletResetActivity target) {
    // Takes the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletResetActivity_ViewBinding(final WalletResetActivity target, View source) {
    this.target = target;

    View view;
    target.input_reset_pws = Utils.findRequiredViewAsType(source, R.id.input_reset_pws, "field 'input_reset_pws'", EditText.class);
    target.again_reset_pws = Utils.findRequiredViewAsType(source, R.id.again_reset_pws, "field 'again_reset_pws'", EditText.class);
    // One lookup serves both the field and the click listener, because the button is used for
    // both.
    view = Utils.findRequiredView(source, R.id.update_reset_pws, "field 'update_reset_pws' and method 'onClick'");
    target.update_reset_pws = Utils.castView(view, R.id.update_reset_pws, "field 'update_reset_pws'", Button.class);
    updatePwsClickView = view;
    // Clicks that arrive too soon after the previous one are dropped, so a quick double tap sends
    // one password request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resettitleBar = Utils.findRequiredViewAsType(source, R.id.resettitleBar, "field 'resettitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_reset_pws = null;
    target.again_reset_pws = null;
    target.update_reset_pws = null;
    target.resettitleBar = null;

    // The listener captures the activity, so it is removed here along with the fields.
    updatePwsClickView.setOnClickListener(null);
    updatePwsClickView = null;
  }
}
