/*
 * Binds CollectionActivity's list, refresh layout, empty-state view, title and back image to its
 * fields, and sends back-image clicks to the activity's onClick. Every lookup is required, so the
 * layout must contain each id or the constructor throws. unbind clears the fields and the listener
 * exactly once, and throws if called again.
 */
package com.fennotra.wx.add.set.clt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennotra.wx.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View view2131755842;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Searching from the decor view requires the activity's content view to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.collectionList = Utils.findRequiredViewAsType(source, R.id.collectionList, "field 'collectionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.no_have_collection, "field 'view'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.menu_image_zero, "field 'backImg'", ImageView.class);
    // Kept so unbind can remove the click listener after target.backImg has been nulled.
    view2131755842 = view;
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
    CollectionActivity target = this.target;
    // Stops a second unbind from running on already cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionList = null;
    target.refreshLayout = null;
    target.view = null;
    target.title = null;
    target.backImg = null;

    view2131755842.setOnClickListener(null);
    view2131755842 = null;
  }
}
