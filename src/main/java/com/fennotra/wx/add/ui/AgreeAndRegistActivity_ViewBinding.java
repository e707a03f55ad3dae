/*
 * Butter Knife binding for AgreeAndRegistActivity: the constructor finds the three annotated views
 * under the source view and assigns them to the activity's fields. unbind clears them again. Each
 * lookup throws if the id is absent or the view has the wrong type, and the error names the field.
 */
package com.fennotra.wx.add.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class AgreeAndRegistActivity_ViewBinding implements Unbinder {
  private AgreeAndRegistActivity target;

  @UiThread
  public AgreeAndRegistActivity_ViewBinding(AgreeAndRegistActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeAndRegistActivity_ViewBinding(AgreeAndRegistActivity target, View source) {
    this.target = target;

    target.bridgeView = Utils.findRequiredViewAsType(source, R.id.agreeWeb, "field 'bridgeView'", WebView.class);
    target.menu_image_zero = Utils.findRequiredViewAsType(source, R.id.menu_image_zero, "field 'menu_image_zero'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeAndRegistActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeView = null;
    target.menu_image_zero = null;
    target.textView = null;
  }
}
