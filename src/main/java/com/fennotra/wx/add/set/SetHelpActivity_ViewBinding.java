/*
 * Binds the help screen's title, back icon and WebView fields from the view tree and routes
 * back-icon clicks to SetHelpActivity.onClick. unbind reverses this and may be called only once.
 */
package com.fennotra.wx.add.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class SetHelpActivity_ViewBinding implements Unbinder {
  private SetHelpActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View view2131755842;

  @UiThread
  public SetHelpActivity_ViewBinding(SetHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHelpActivity_ViewBinding(final SetHelpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
    view2131755842 = view;
    // The debouncing listener drops clicks that follow an accepted one until the main thread has
    // moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHelpActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.webView = null;

    view2131755842.setOnClickListener(null);
    view2131755842 = null;
  }
}
