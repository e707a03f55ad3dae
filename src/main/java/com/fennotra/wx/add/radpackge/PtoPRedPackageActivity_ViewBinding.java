/*
 * Butter Knife binding for the one-to-one red packet screen. It finds the back button, amount
 * display, description field and amount field, and routes clicks on back and pay to onClick;
 * unbind clears all of it.
 */
package com.fennotra.wx.add.radpackge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class PtoPRedPackageActivity_ViewBinding implements Unbinder {
    private PtoPRedPackageActivity target;

    private View view2131755332;
    private View view2131755349;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs.
     */
    @UiThread
    public PtoPRedPackageActivity_ViewBinding(PtoPRedPackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PtoPRedPackageActivity_ViewBinding(final PtoPRedPackageActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout; castView also throws when the view is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131755332 = view;
        // The debouncing listener drops a click that follows straight after another, so one tap
        // runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.show_input_money_number = Utils.findRequiredViewAsType(source, R.id.show_input_money_number, "field 'show_input_money_number'", TextView.class);
        target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", EditText.class);
        target.yun_input_number = Utils.findRequiredViewAsType(source, R.id.yun_input_number, "field 'yun_input_number'", EditText.class);
        // The pay button is bound only for its click and has no field.
        view = Utils.findRequiredView(source, R.id.yun_pay_money, "method 'onClick'");
        view2131755349 = view;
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
        PtoPRedPackageActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.show_input_money_number = null;
        target.textView21 = null;
        target.yun_input_number = null;

        // Removing the listeners stops the views from keeping the activity reachable.
        view2131755332.setOnClickListener(null);
        view2131755332 = null;
        view2131755349.setOnClickListener(null);
        view2131755349 = null;
    }
}
