/*
 * Binds the views of a contact search screen into SearchContactActivity's fields using ButterKnife
 * helpers, and sends taps on the clear icon to the activity's onClick. The constructor finds each
 * view by id under a source view, which defaults to the window's decor view, and throws if a
 * required view is absent. unbind nulls those fields and removes the click listener, and it can
 * run only once.
 */
package com.fennotra.wx.add.search;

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

public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  /**
   * Keeps the clear view so that unbind can still remove its listener after the target's
   * search_clear field has been nulled.
   */
  private View view2131755414;

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContactActivity_ViewBinding(final SearchContactActivity target, View source) {
    this.target = target;

    View view;
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
    // A single lookup serves both the search_clear field and its click wiring.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'onClick'");
    target.search_clear = Utils.castView(view, R.id.search_clear, "field 'search_clear'", ImageView.class);
    view2131755414 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_list = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'search_list'", ListView.class);
    target.search_noResult = Utils.findRequiredViewAsType(source, R.id.search_noResult, "field 'search_noResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContactActivity target = this.target;
    // A second unbind throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_input = null;
    target.search_clear = null;
    target.search_list = null;
    target.search_noResult = null;

    view2131755414.setOnClickListener(null);
    view2131755414 = null;
  }
}
