/*
 * Wires SetDetailsActivity's views to its fields and to its single click handler. The two-argument
 * constructor looks up each view in the given root and assigns the back, textView, security, data
 * and about fields. It then routes clicks on six views to target.onClick. unbind reverses this by
 * nulling those fields and removing every listener, and it may run only once. The one-argument
 * constructor uses the activity's decor view as the root, so the content view must already be set.
 */
package com.fennotra.wx.add.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.add.SetItemView;

public class SetDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value is how unbind detects a second
   * call.
   */
  private SetDetailsActivity target;

  /**
   * Each of these view fields keeps one clicked view only so that unbind can detach its listener.
   * Nothing else here reads them.
   */
  private View view2131755842;

  private View view2131755464;

  private View view2131755462;

  private View view2131755465;

  private View view2131755463;

  private View view2131755466;

  @UiThread
  public SetDetailsActivity_ViewBinding(SetDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDetailsActivity_ViewBinding(final SetDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
    view2131755842 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has run
    // again, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is bound to a field but gets no click listener.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_security, "field 'security' and method 'onClick'");
    target.security = Utils.castView(view, R.id.details_security, "field 'security'", SetItemView.class);
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_new_data, "field 'data' and method 'onClick'");
    target.data = Utils.castView(view, R.id.details_new_data, "field 'data'", SetItemView.class);
    view2131755462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.details_about, "field 'about'", SetItemView.class);
    view2131755465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy row and btn_zx get listeners but no fields. Only the stored view references let
    // unbind reach them later.
    view = Utils.findRequiredView(source, R.id.details_privacy, "method 'onClick'");
    view2131755463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zx, "method 'onClick'");
    view2131755466 = view;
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
    SetDetailsActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textView = null;
    target.security = null;
    target.data = null;
    target.about = null;

    // Clearing the listeners stops the views from holding on to the activity through the click
    // lambdas.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755464.setOnClickListener(null);
    view2131755464 = null;
    view2131755462.setOnClickListener(null);
    view2131755462 = null;
    view2131755465.setOnClickListener(null);
    view2131755465 = null;
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
    view2131755466.setOnClickListener(null);
    view2131755466 = null;
  }
}
