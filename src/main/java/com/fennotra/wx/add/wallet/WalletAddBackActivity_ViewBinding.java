/*
 * Assigns WalletAddBackActivity's title bar and WebView fields from its layout by id, with Utils
 * failing when a view is missing or has another type. No click handlers are attached; unbind
 * clears both fields and throws if the target was already cleared.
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

public class WalletAddBackActivity_ViewBinding implements Unbinder {
  private WalletAddBackActivity target;

  @UiThread
  public WalletAddBackActivity_ViewBinding(WalletAddBackActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAddBackActivity_ViewBinding(WalletAddBackActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_add_bank_card, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAddBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
