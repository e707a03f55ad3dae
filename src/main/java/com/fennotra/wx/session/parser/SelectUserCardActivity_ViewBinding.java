/*
 * Binds SelectUserCardActivity's annotated view fields to views found in its window and wires the
 * back button to the activity's onClick. The constructor looks up each required view by id and
 * casts it to the field's type, failing if a view is absent. It keeps the back button view so its
 * listener can be removed later. unbind can run only once: it nulls the target first, so a second
 * call throws. It then clears every bound field and the click listener.
 */
package com.fennotra.wx.session.parser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.add.tools.QuickIndexView;

public class SelectUserCardActivity_ViewBinding implements Unbinder {
  private SelectUserCardActivity target;

  private View view2131755429;

  @UiThread
  public SelectUserCardActivity_ViewBinding(SelectUserCardActivity target) {
    // Uses the activity's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserCardActivity_ViewBinding(final SelectUserCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_last, "field 'back_last' and method 'onClick'");
    target.back_last = Utils.castView(view, R.id.back_last, "field 'back_last'", ImageView.class);
    view2131755429 = view;
    // DebouncingOnClickListener passes the click on to onClick while ignoring rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.insertText = Utils.findRequiredViewAsType(source, R.id.insert_text, "field 'insertText'", EditText.class);
    target.scrollShow = Utils.findRequiredViewAsType(source, R.id.red_showView, "field 'scrollShow'", TextView.class);
    target.noSearch = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'noSearch'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.red_listView_item, "field 'listView'", ListView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.red_indextView, "field 'indexView'", QuickIndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_last = null;
    target.insertText = null;
    target.scrollShow = null;
    target.noSearch = null;
    target.listView = null;
    target.indexView = null;

    // Removing the listener stops the button view from holding a reference to the activity.
    view2131755429.setOnClickListener(null);
    view2131755429 = null;
  }
}
