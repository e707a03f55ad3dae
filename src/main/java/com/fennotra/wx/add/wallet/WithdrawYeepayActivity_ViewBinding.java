/*
 * Binds WithdrawYeepayActivity's balance label, amount input, title bar and confirm button by id,
 * and sends confirm clicks to its onClick. The confirm button is referenced twice, as the
 * activity's confirmBut and here, so unbind can detach its listener after clearing the fields. A
 * second unbind throws.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

public class WithdrawYeepayActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private WithdrawYeepayActivity target;

    private View btnConfirmView;

    @UiThread
    public WithdrawYeepayActivity_ViewBinding(WithdrawYeepayActivity target) {
        // The root is the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawYeepayActivity_ViewBinding(final WithdrawYeepayActivity target, View source) {
        this.target = target;

        target.yeepayOverTxt = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_yeepay_over, "field 'yeepayOverTxt'", TextView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.cet_get_money, "field 'moneyEt'", ClearEditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // Looked up once as a View, then cast to Button for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBut' and method 'onClick'");
        target.confirmBut = Utils.castView(view, R.id.btn_confirm, "field 'confirmBut'", Button.class);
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
        WithdrawYeepayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yeepayOverTxt = null;
        target.moneyEt = null;
        target.titleBar = null;
        target.confirmBut = null;

        // Detaching the listener releases the anonymous listener's reference to target.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
