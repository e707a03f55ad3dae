/*
 * Connects DepositToWalletActivity to its layout: assigns the title bar field and attaches click
 * listeners to the two withdrawal buttons that forward to the activity's onClick. The button views
 * are kept so unbind can remove those listeners. unbind nulls every reference and may run once per
 * binding.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class DepositToWalletActivity_ViewBinding implements Unbinder {
  private DepositToWalletActivity target;

  private View butWithdrawRequestView;

  private View butWithdrawYeepayView;

  @UiThread
  public DepositToWalletActivity_ViewBinding(DepositToWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositToWalletActivity_ViewBinding(final DepositToWalletActivity target, View source) {
    this.target = target;

    View view;
    target.getDeposit_wallet = Utils.findRequiredViewAsType(source, R.id.getDeposit_wallet, "field 'getDeposit_wallet'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.but_withdraw_request, "method 'onClick'");
    butWithdrawRequestView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // withdrawal screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_withdraw_yeepay, "method 'onClick'");
    butWithdrawYeepayView = view;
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
    DepositToWalletActivity target = this.target;
    // Calling unbind twice throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getDeposit_wallet = null;

    // Removing listeners before dropping the view references stops a later click from calling
    // onClick on the released activity.
    butWithdrawRequestView.setOnClickListener(null);
    butWithdrawRequestView = null;
    butWithdrawYeepayView.setOnClickListener(null);
    butWithdrawYeepayView = null;
  }
}
