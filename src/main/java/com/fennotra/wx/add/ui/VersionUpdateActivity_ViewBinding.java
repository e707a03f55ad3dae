/*
 * Binds VersionUpdateActivity's upWebview field to the WebView with id upWebview and clears it
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root view.
 */
package com.fennotra.wx.add.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
  private VersionUpdateActivity target;

  @UiThread
  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target, View source) {
    this.target = target;

    target.upWebview = Utils.findRequiredViewAsType(source, R.id.upWebview, "field 'upWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateActivity target = this.target;
    // A second unbind call fails here, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upWebview = null;
  }
}
