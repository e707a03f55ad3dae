/*
 * Binds the views of a CltDetailsActivity layout to the activity's fields, and routes clicks on
 * the two menu images to the activity's onClick. The constructor must run on the UI thread after
 * the layout is in place. Every lookup is required and fails if its id is absent. unbind nulls the
 * fields and detaches both listeners. It can run only once, because it clears target and throws on
 * a second call. The two view fields keep the clickable views, so their listeners can still be
 * removed after the activity's fields are nulled.
 */
package com.fennotra.wx.add.set.clt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class CltDetailsActivity_ViewBinding implements Unbinder {
  private CltDetailsActivity target;

  private View view2131755842;

  private View view2131755841;

  @UiThread
  public CltDetailsActivity_ViewBinding(CltDetailsActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CltDetailsActivity_ViewBinding(final CltDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.menu_image_zero, "field 'backImg'", ImageView.class);
    // Kept here so unbind can detach the listener, since target.backImg is nulled before that
    // happens.
    view2131755842 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head_clt = Utils.findRequiredViewAsType(source, R.id.head_clt, "field 'head_clt'", TextView.class);
    target.clt_text = Utils.findRequiredViewAsType(source, R.id.clt_text, "field 'clt_text'", TextView.class);
    target.clt_img = Utils.findRequiredViewAsType(source, R.id.clt_img, "field 'clt_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_two, "field 'cancel_img' and method 'onClick'");
    target.cancel_img = Utils.castView(view, R.id.menu_image_two, "field 'cancel_img'", ImageView.class);
    view2131755841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clt_dt = Utils.findRequiredViewAsType(source, R.id.clt_dt, "field 'clt_dt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CltDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backImg = null;
    target.head_clt = null;
    target.clt_text = null;
    target.clt_img = null;
    target.cancel_img = null;
    target.clt_dt = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755841.setOnClickListener(null);
    view2131755841 = null;
  }
}
