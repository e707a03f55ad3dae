/*
 * Binds PrivacyActivity's title, back icon and two switches to views found by id, and connects the
 * back icon's clicks to onClick. The constructor fills the target's fields. unbind reverses this
 * once, clearing those fields and the click listener.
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

import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.fennotra.wx.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Holds the back icon so that unbind can detach its click listener later.
   */
  private View view2131755842;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // When no source view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the back field and the onClick handler.
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
    view2131755842 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order sets the indexes: 0 is the phone switch and 1 the id switch, which is what
    // PrivacyActivity relies on.
    target.switchButtons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.setting_item_phone, "field 'switchButtons'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.setting_item_sl, "field 'switchButtons'", SwitchButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind fails at once because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.switchButtons = null;

    view2131755842.setOnClickListener(null);
    view2131755842 = null;
  }
}
