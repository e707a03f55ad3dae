/*
 * Binds SearchItemActivity's back button, title, member list, letter index bar and letter popup
 * from the layout into the activity's fields. It also routes back-button taps, debounced, to the
 * activity's onClick, which finishes the screen. The constructor throws if any required view is
 * absent or of the wrong type. unbind nulls every bound field, removes the click listener and may
 * run only once.
 */
package com.fennotra.wx.add.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.add.tools.QuickIndexView;

public class SearchItemActivity_ViewBinding implements Unbinder {
  private SearchItemActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener after target.back has been nulled.
   */
  private View view2131755842;

  @UiThread
  public SearchItemActivity_ViewBinding(SearchItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchItemActivity_ViewBinding(final SearchItemActivity target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the back field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
    view2131755842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.search_listView_item, "field 'listView'", ListView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.search_indextView, "field 'indexView'", QuickIndexView.class);
    target.showView = Utils.findRequiredViewAsType(source, R.id.search_showView, "field 'showView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listView = null;
    target.indexView = null;
    target.showView = null;

    view2131755842.setOnClickListener(null);
    view2131755842 = null;
  }
}
