/*
 * Connects MyWalletToActivity's annotated fields to views in its layout and routes clicks on eight
 * views to the activity's single onClick, which switches on the view id. Each lookup goes through
 * Utils.findRequiredView, which throws when the id is absent from the layout; the description
 * string names the field or method in that error. Each clicked view is also kept in its own field
 * so unbind can detach its listener. unbind then nulls every reference and throws if it is called
 * a second time.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class MyWalletToActivity_ViewBinding implements Unbinder {
  private MyWalletToActivity target;

  private View view2131755284;

  private View view2131755286;

  private View view2131755288;

  private View view2131755290;

  private View view2131755292;

  private View view2131755278;

  private View view2131755280;

  private View view2131755671;

  /**
   * Binds against the activity's decor view, so every id is looked up across the whole window
   * content.
   */
  @UiThread
  public MyWalletToActivity_ViewBinding(MyWalletToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletToActivity_ViewBinding(final MyWalletToActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_wallet_recharge, "field 'rl_wallet_recharge' and method 'onClick'");
    target.rl_wallet_recharge = Utils.castView(view, R.id.rl_wallet_recharge, "field 'rl_wallet_recharge'", LinearLayout.class);
    view2131755278 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_getDeposit, "field 'rl_getDeposit' and method 'onClick'");
    target.rl_getDeposit = Utils.castView(view, R.id.rl_getDeposit, "field 'rl_getDeposit'", LinearLayout.class);
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_change and titleBar are bound only as fields, so they get no click listener and no stored
    // view reference.
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_accountInfo, "field 'rl_accountInfo' and method 'onClick'");
    target.rl_accountInfo = Utils.castView(view, R.id.rl_accountInfo, "field 'rl_accountInfo'", RelativeLayout.class);
    view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tradeDetail, "field 'rl_tradeDetail' and method 'onClick'");
    target.rl_tradeDetail = Utils.castView(view, R.id.rl_tradeDetail, "field 'rl_tradeDetail'", RelativeLayout.class);
    view2131755288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secureSetting, "field 'rl_secureSetting' and method 'onClick'");
    target.rl_secureSetting = Utils.castView(view, R.id.rl_secureSetting, "field 'rl_secureSetting'", RelativeLayout.class);
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mybank, "field 'rl_mybank' and method 'onClick'");
    target.rl_mybank = Utils.castView(view, R.id.rl_mybank, "field 'rl_mybank'", RelativeLayout.class);
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // rp_accountInfo has no field in the activity, so only the click is wired and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rp_accountInfo, "method 'onClick'");
    view2131755284 = view;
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
    MyWalletToActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_wallet_recharge = null;
    target.iv_back = null;
    target.rl_getDeposit = null;
    target.tv_change = null;
    target.rl_accountInfo = null;
    target.rl_tradeDetail = null;
    target.rl_secureSetting = null;
    target.rl_mybank = null;
    target.titleBar = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes after unbind.
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755288.setOnClickListener(null);
    view2131755288 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
