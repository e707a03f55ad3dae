/*
 * Connects ChartHomeListActivity's annotated view fields to views from its layout and routes
 * clicks on the back image to the activity's onClick. Construction looks each view up by id and
 * fails on any missing or mistyped one. unbind reverses this by clearing every field and the click
 * listener.
 */
package com.fennotra.wx.add.charthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.add.tools.QuickIndexView;

public class ChartHomeListActivity_ViewBinding implements Unbinder {
  private ChartHomeListActivity target;

  private View menuImageZeroView;

  @UiThread
  public ChartHomeListActivity_ViewBinding(ChartHomeListActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartHomeListActivity_ViewBinding(final ChartHomeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_item, "field 'listView'", ListView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.indextView, "field 'indexView'", QuickIndexView.class);
    target.showView = Utils.findRequiredViewAsType(source, R.id.showView, "field 'showView'", TextView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class);
    // The back image is both a field and a click source, so it is fetched once as a plain View,
    // kept for unbind and then cast.
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'image_one' and method 'onClick'");
    target.image_one = Utils.castView(view, R.id.menu_image_zero, "field 'image_one'", ImageView.class);
    menuImageZeroView = view;
    // Butter Knife's debouncing listener ignores a click that follows too closely after the
    // previous one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.localHostPhone = Utils.findRequiredViewAsType(source, R.id.localHostPhone, "field 'localHostPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartHomeListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.indexView = null;
    target.showView = null;
    target.titles = null;
    target.image_one = null;
    target.localHostPhone = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    menuImageZeroView.setOnClickListener(null);
    menuImageZeroView = null;
  }
}
