/*
 * Binds RechargePageActivity's recharge_page WebView when constructed and nulls it on unbind. A
 * missing id makes findRequiredViewAsType throw, and a second unbind throws IllegalStateException.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class RechargePageActivity_ViewBinding implements Unbinder {
  private RechargePageActivity target;

  /**
   * Looks the WebView up under the activity's decor view.
   */
  @UiThread
  public RechargePageActivity_ViewBinding(RechargePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePageActivity_ViewBinding(RechargePageActivity target, View source) {
    this.target = target;

    target.recharge_page = Utils.findRequiredViewAsType(source, R.id.recharge_page, "field 'recharge_page'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_page = null;
  }
}
