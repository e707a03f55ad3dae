/*
 * Wires a WalletTradeDetailsActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes clicks on the three tab rows and the title
 * bar's right text to the activity's single onClick. The four clickable views are also kept here
 * so that unbind can detach their listeners. unbind must be called once, after binding: it clears
 * the activity's fields and the listeners, and a second call throws.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class WalletTradeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private WalletTradeDetailsActivity target;

    /**
     * These references are kept because unbind needs every view that got a listener. The title
     * bar's right view has no field on the activity to reach it through.
     */
    private View llAllView;
    private View llInView;
    private View llOutView;
    private View titleBarTvRightView;

    @UiThread
    public WalletTradeDetailsActivity_ViewBinding(WalletTradeDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletTradeDetailsActivity_ViewBinding(final WalletTradeDetailsActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
        // ll_all is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
        target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        llAllView = view;
        // The debouncing listener hands the click to doClick. All four clickable views call the
        // same onClick, which must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_in, "field 'll_in' and method 'onClick'");
        target.ll_in = Utils.castView(view, R.id.ll_in, "field 'll_in'", LinearLayout.class);
        llInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_out, "field 'll_out' and method 'onClick'");
        target.ll_out = Utils.castView(view, R.id.ll_out, "field 'll_out'", LinearLayout.class);
        llOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wallet_history = Utils.findRequiredViewAsType(source, R.id.wallet_history, "field 'wallet_history'", TitleBar.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
        target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
        // Only a listener is attached here; this view is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.titleBar_tv_right, "method 'onClick'");
        titleBarTvRightView = view;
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
        WalletTradeDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the view references
        // already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.line = null;
        target.ll_all = null;
        target.ll_in = null;
        target.ll_out = null;
        target.wallet_history = null;
        target.tv_all = null;
        target.tv_in = null;
        target.tv_out = null;

        // Detaching each listener drops the anonymous listener's hold on target.
        llAllView.setOnClickListener(null);
        llAllView = null;
        llInView.setOnClickListener(null);
        llInView = null;
        llOutView.setOnClickListener(null);
        llOutView = null;
        titleBarTvRightView.setOnClickListener(null);
        titleBarTvRightView = null;
    }
}
