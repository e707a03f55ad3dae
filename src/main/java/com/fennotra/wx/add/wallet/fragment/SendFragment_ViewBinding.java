/*
 * Binds SendFragment's refresh layout and list fields to the views with matching ids under the
 * given root, and unbind clears them again.
 */
package com.fennotra.wx.add.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennotra.wx.R;

public class SendFragment_ViewBinding implements Unbinder {
  private SendFragment target;

  @UiThread
  public SendFragment_ViewBinding(SendFragment target, View source) {
    this.target = target;

    // The refresh layout is bound to the field named refresh. The quoted text names that field in
    // the error for a missing or mistyped view.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.send_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rp_recycler_send = Utils.findRequiredViewAsType(source, R.id.rp_recycler_send, "field 'rp_recycler_send'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields releases the fragment's hold on its views.
    target.refresh = null;
    target.rp_recycler_send = null;
  }
}
