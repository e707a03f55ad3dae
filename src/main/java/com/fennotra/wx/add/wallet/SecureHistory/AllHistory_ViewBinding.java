/*
 * ButterKnife binder for AllHistory. The constructor finds the three annotated views in the given
 * root and stores them in the fragment's fields. unbind clears those fields and detaches the
 * binder from its target.
 */
package com.fennotra.wx.add.wallet.SecureHistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennotra.wx.R;

public class AllHistory_ViewBinding implements Unbinder {
  private AllHistory target;

  @UiThread
  public AllHistory_ViewBinding(AllHistory target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout
    // must contain all three views.
    target.all_list = Utils.findRequiredViewAsType(source, R.id.all_list, "field 'all_list'", RecyclerView.class);
    target.repaymented_refresh = Utils.findRequiredViewAsType(source, R.id.repaymented_refresh, "field 'repaymented_refresh'", SmartRefreshLayout.class);
    target.all_noHistory = Utils.findRequiredViewAsType(source, R.id.all_noHistory, "field 'all_noHistory'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHistory target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.all_list = null;
    target.repaymented_refresh = null;
    target.all_noHistory = null;
  }
}
