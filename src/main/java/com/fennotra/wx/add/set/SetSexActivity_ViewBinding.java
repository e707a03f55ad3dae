/*
 * Binds a SetSexActivity to its layout. The constructor finds each required view by id and stores
 * it in the activity's fields. It gives each clickable view a listener that forwards to the
 * activity's onClick, and unbind undoes all of it. The four View fields keep the clickable views
 * only so unbind can remove their listeners. The man and woman views are both click targets and
 * the two entries of relativeLayouts. imageViews holds select_man then select_woman, so index 0
 * means man and index 1 means woman in both arrays.
 */
package com.fennotra.wx.add.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class SetSexActivity_ViewBinding implements Unbinder {
  private SetSexActivity target;

  private View view2131755842;

  private View view2131755843;

  private View view2131755487;

  private View view2131755489;

  @UiThread
  public SetSexActivity_ViewBinding(SetSexActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSexActivity_ViewBinding(final SetSexActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
    view2131755842 = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so one
    // fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_text_three, "field 'click' and method 'onClick'");
    target.click = Utils.castView(view, R.id.menu_text_three, "field 'click'", TextView.class);
    view2131755843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // R.id.man is looked up here for its click and again below for the relativeLayouts array, and
    // both lookups must find the same view; the same holds for R.id.woman.
    view = Utils.findRequiredView(source, R.id.man, "method 'onClick'");
    view2131755487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "method 'onClick'");
    view2131755489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayouts = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.man, "field 'relativeLayouts'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.woman, "field 'relativeLayouts'", RelativeLayout.class));
    target.imageViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.select_man, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.select_woman, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSexActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.click = null;
    target.relativeLayouts = null;
    target.imageViews = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755843.setOnClickListener(null);
    view2131755843 = null;
    view2131755487.setOnClickListener(null);
    view2131755487 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;
  }
}
