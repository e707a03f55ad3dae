/*
 * ButterKnife binder for Expenditure. The constructor looks up the list, the refresh layout and
 * the empty-history view in the given root and assigns them to the fragment. unbind nulls those
 * fields once.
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

public class Expenditure_ViewBinding implements Unbinder {
  private Expenditure target;

  @UiThread
  public Expenditure_ViewBinding(Expenditure target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if any of these ids is absent or has another type, so the
    // expenditure layout must define all three.
    target.expenditure_list = Utils.findRequiredViewAsType(source, R.id.expenditure_list, "field 'expenditure_list'", RecyclerView.class);
    target.repaymented_refresh = Utils.findRequiredViewAsType(source, R.id.repaymented_refresh, "field 'repaymented_refresh'", SmartRefreshLayout.class);
    target.expenditure_noHistory = Utils.findRequiredViewAsType(source, R.id.expenditure_noHistory, "field 'expenditure_noHistory'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Expenditure target = this.target;
    // The target is cleared on the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the fragment's hold on the views bound above.
    target.expenditure_list = null;
    target.repaymented_refresh = null;
    target.expenditure_noHistory = null;
  }
}
