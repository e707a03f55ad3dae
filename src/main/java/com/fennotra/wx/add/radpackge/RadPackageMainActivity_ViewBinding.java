/*
 * Connects RadPackageMainActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each view by id and casts it into the target field. For the back arrow and
 * the two tab labels it also installs a debounced listener that forwards to target.onClick. unbind
 * reverses this, clearing every field and listener, and may run only once per binding.
 */
package com.fennotra.wx.add.radpackge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class RadPackageMainActivity_ViewBinding implements Unbinder {
  private RadPackageMainActivity target;

  private View viewBack;
  private View viewAssign;
  private View viewNormal;

  @UiThread
  public RadPackageMainActivity_ViewBinding(RadPackageMainActivity target) {
    // The single-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadPackageMainActivity_ViewBinding(final RadPackageMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the id is not in the layout, so
    // every bound id must exist.
    view = Utils.findRequiredView(source, R.id.back, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.back, "field 'imageView'", ImageView.class);
    // The view is kept so unbind can detach its listener later.
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_assign, "field 'assign' and method 'onClick'");
    target.assign = Utils.castView(view, R.id.red_assign, "field 'assign'", TextView.class);
    viewAssign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_normal, "field 'normal' and method 'onClick'");
    target.normal = Utils.castView(view, R.id.red_normal, "field 'normal'", TextView.class);
    viewNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.one = Utils.findRequiredView(source, R.id.red_one, "field 'one'");
    target.two = Utils.findRequiredView(source, R.id.red_two, "field 'two'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.red_page, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadPackageMainActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.assign = null;
    target.normal = null;
    target.one = null;
    target.two = null;
    target.viewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAssign.setOnClickListener(null);
    viewAssign = null;
    viewNormal.setOnClickListener(null);
    viewNormal = null;
  }
}
