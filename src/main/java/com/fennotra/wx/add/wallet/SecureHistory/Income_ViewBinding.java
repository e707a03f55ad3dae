/*
 * Binds Income's three view fields to the views with matching ids under the given root, and unbind
 * clears them again.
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

public class Income_ViewBinding implements Unbinder {
  private Income target;

  @UiThread
  public Income_ViewBinding(Income target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the error raised when the view is missing or of another type.
    target.income_list = Utils.findRequiredViewAsType(source, R.id.income_list, "field 'income_list'", RecyclerView.class);
    target.repaymented_refresh = Utils.findRequiredViewAsType(source, R.id.repaymented_refresh, "field 'repaymented_refresh'", SmartRefreshLayout.class);
    target.income_noHistory = Utils.findRequiredViewAsType(source, R.id.income_noHistory, "field 'income_noHistory'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views.
    target.income_list = null;
    target.repaymented_refresh = null;
    target.income_noHistory = null;
  }
}
