/*
 * Binds ReceiveFragment's list and refresh-layout fields to the views with matching ids under the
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

public class ReceiveFragment_ViewBinding implements Unbinder {
  private ReceiveFragment target;

  @UiThread
  public ReceiveFragment_ViewBinding(ReceiveFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class. The quoted field name appears in the
    // error if the view is missing or of another type.
    target.rp_recycler_receive = Utils.findRequiredViewAsType(source, R.id.rp_recycler_receive, "field 'rp_recycler_receive'", RecyclerView.class);
    target.receive_refresh = Utils.findRequiredViewAsType(source, R.id.receive_refresh, "field 'receive_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment stop holding its views.
    target.rp_recycler_receive = null;
    target.receive_refresh = null;
  }
}
