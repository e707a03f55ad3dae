/*
 * Binds the title bar and WebView of YeePayResetPasswordActivity by id. There are no click
 * handlers, so unbind only clears the two fields and throws if it is called twice.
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

public class YeePayResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound, which makes a repeated unbind detectable.
     */
    private YeePayResetPasswordActivity target;

    @UiThread
    public YeePayResetPasswordActivity_ViewBinding(YeePayResetPasswordActivity target) {
        // Uses the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YeePayResetPasswordActivity_ViewBinding(YeePayResetPasswordActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_yeepay_reset_password, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YeePayResetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.webView = null;
    }
}
