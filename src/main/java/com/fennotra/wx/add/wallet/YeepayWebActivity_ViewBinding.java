/*
 * ButterKnife binder for the web payment activity. It finds the title bar and WebView in a root
 * view, which defaults to the window's decor view, and assigns them to the activity. unbind nulls
 * them once.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class YeepayWebActivity_ViewBinding implements Unbinder {
  private YeepayWebActivity target;

  @UiThread
  public YeepayWebActivity_ViewBinding(YeepayWebActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeepayWebActivity_ViewBinding(YeepayWebActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Throws if wv_yeepay_recharge is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_yeepay_recharge, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YeepayWebActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
