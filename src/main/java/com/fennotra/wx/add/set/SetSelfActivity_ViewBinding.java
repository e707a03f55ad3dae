/*
 * Binds SetSelfActivity's views and click handlers by id. The constructor finds each required view
 * under the given root and casts it into the activity's fields. It gives the back button, the six
 * profile rows and the avatar row a listener that forwards to the activity's onClick, and it
 * gathers the rows into selfItemViews in a fixed order. unbind may be called only once: it clears
 * the activity's view fields and removes every listener the constructor set.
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

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.fennotra.wx.R;
import com.fennotra.wx.add.SelfItemView;

public class SetSelfActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private SetSelfActivity target;

    /**
     * Each View field keeps a view that got a click listener, so unbind can remove that listener
     * again.
     */
    private View view2131755842;

    private View view2131755481;

    private View view2131755482;

    private View view2131755483;

    private View view2131755484;

    private View view2131755485;

    private View view2131755486;

    private View view2131755480;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set or
     * the lookups below fail.
     */
    @UiThread
    public SetSelfActivity_ViewBinding(SetSelfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetSelfActivity_ViewBinding(final SetSelfActivity target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
        // findRequiredView throws an IllegalStateException naming the field and method when the id
        // is missing, so a layout without the back button fails here rather than on first use.
        view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
        view2131755842 = view;
        // Butter Knife's debouncing listener ignores a click that arrives while an earlier click
        // from any of these listeners is still being handled, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", HeadImageView.class);
        view = Utils.findRequiredView(source, R.id.selfItem2, "method 'onClick'");
        view2131755481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfItem3, "method 'onClick'");
        view2131755482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfItem4, "method 'onClick'");
        view2131755483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfItem5, "method 'onClick'");
        view2131755484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfItem6, "method 'onClick'");
        view2131755485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfItem7, "method 'onClick'");
        view2131755486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The avatar row has no field on the activity; only its view is kept here, for removing
        // the listener.
        view = Utils.findRequiredView(source, R.id.selfItem_relative, "method 'onClick'");
        view2131755480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This order defines the indices the activity uses, from selfItem2 at 0 to selfItem7 at 5.
        // Reordering it shifts every selfItemViews[n] reference in the activity.
        target.selfItemViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.selfItem2, "field 'selfItemViews'", SelfItemView.class), 
                Utils.findRequiredViewAsType(source, R.id.selfItem3, "field 'selfItemViews'", SelfItemView.class), 
                Utils.findRequiredViewAsType(source, R.id.selfItem4, "field 'selfItemViews'", SelfItemView.class), 
                Utils.findRequiredViewAsType(source, R.id.selfItem5, "field 'selfItemViews'", SelfItemView.class), 
                Utils.findRequiredViewAsType(source, R.id.selfItem6, "field 'selfItemViews'", SelfItemView.class), 
                Utils.findRequiredViewAsType(source, R.id.selfItem7, "field 'selfItemViews'", SelfItemView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and nulled first, so a second call fails on the check below instead of
        // running the clears again.
        SetSelfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.back = null;
        target.user_head = null;
        target.selfItemViews = null;

        // Listeners are detached so the views no longer reach the activity through them.
        view2131755842.setOnClickListener(null);
        view2131755842 = null;
        view2131755481.setOnClickListener(null);
        view2131755481 = null;
        view2131755482.setOnClickListener(null);
        view2131755482 = null;
        view2131755483.setOnClickListener(null);
        view2131755483 = null;
        view2131755484.setOnClickListener(null);
        view2131755484 = null;
        view2131755485.setOnClickListener(null);
        view2131755485 = null;
        view2131755486.setOnClickListener(null);
        view2131755486 = null;
        view2131755480.setOnClickListener(null);
        view2131755480 = null;
    }
}
