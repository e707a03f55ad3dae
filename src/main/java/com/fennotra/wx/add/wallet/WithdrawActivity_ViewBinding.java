/*
 * Binds WithdrawActivity's title bar, hint texts and amount input to their fields by id, and
 * forwards confirm-button clicks to the activity's onClick. The button is kept here only so that
 * unbind can remove its listener. unbind clears all the fields and throws if it is called twice.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private WithdrawActivity target;

    private View btnConfirmView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.minMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_ali_min_money, "field 'minMoney'", TextView.class);
        target.tip1 = Utils.findRequiredViewAsType(source, R.id.tv_over_tip_1, "field 'tip1'", TextView.class);
        target.tip2 = Utils.findRequiredViewAsType(source, R.id.tv_over_tip_2, "field 'tip2'", TextView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.cet_get_money, "field 'moneyEt'", ClearEditText.class);
        // The confirm button has no field on the activity; only its listener is attached.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        btnConfirmView = view;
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
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.minMoney = null;
        target.tip1 = null;
        target.tip2 = null;
        target.moneyEt = null;

        // Removing the listener releases the anonymous listener that refers to target.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
