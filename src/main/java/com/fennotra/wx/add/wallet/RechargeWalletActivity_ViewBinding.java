/*
 * Binds RechargeWalletActivity's title bar and amount field and sends clicks on but_recharge to
 * onClick through a debouncing listener. The button has no field in the activity, so its view is
 * kept here for unbind. unbind nulls the fields, detaches the listener, and throws if called
 * twice.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

public class RechargeWalletActivity_ViewBinding implements Unbinder {
  private RechargeWalletActivity target;

  private View view2131755374;

  @UiThread
  public RechargeWalletActivity_ViewBinding(RechargeWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeWalletActivity_ViewBinding(final RechargeWalletActivity target, View source) {
    this.target = target;

    View view;
    target.recharge_toWallet = Utils.findRequiredViewAsType(source, R.id.recharge_toWallet, "field 'recharge_toWallet'", TitleBar.class);
    target.rechargeAmountEt = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'rechargeAmountEt'", ClearEditText.class);
    // The description names only the method because but_recharge is a click target with no bound
    // field.
    view = Utils.findRequiredView(source, R.id.but_recharge, "method 'onClick'");
    view2131755374 = view;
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
    RechargeWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any later unbind call fail fast with
    // IllegalStateException.
    this.target = null;

    target.recharge_toWallet = null;
    target.rechargeAmountEt = null;

    view2131755374.setOnClickListener(null);
    view2131755374 = null;
  }
}
