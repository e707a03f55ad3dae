/*
 * Binds an activity's views: the constructor finds the recycler view and the title bar in a source
 * view, which is the window decor by default, and assigns them to the activity's fields. It fails
 * if either view is missing or has the wrong type. unbind nulls both fields and the target.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class BankItemListActivity_ViewBinding implements Unbinder {
  private BankItemListActivity target;

  @UiThread
  public BankItemListActivity_ViewBinding(BankItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankItemListActivity_ViewBinding(BankItemListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.bankItme, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankItemListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees the bindings as gone.
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
