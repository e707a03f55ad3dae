/*
 * Butter Knife binding that finds the fragment's views by id, stores them in its fields, and
 * routes clicks from three views to its onClick; unbind undoes all of it.
 */
package com.fennotra.wx.add.radpackge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class NormalRedPackageFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private NormalRedPackageFragment target;

    /**
     * Keep the three clickable views so unbind can remove their listeners.
     */
    private View view2131755346;
    private View view2131755411;
    private View view2131755759;

    @UiThread
    public NormalRedPackageFragment_ViewBinding(final NormalRedPackageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.change_choose_to_assign, "field 'change_choose_to_assign' and method 'onClick'");
        target.change_choose_to_assign = Utils.castView(view, R.id.change_choose_to_assign, "field 'change_choose_to_assign'", TextView.class);
        view2131755346 = view;
        // The debouncing listener drops a second click that arrives straight after the first, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType also throws when the view found is not of the expected class.
        target.redPackageNumber = Utils.findRequiredViewAsType(source, R.id.normal_redPackageNumber, "field 'redPackageNumber'", EditText.class);
        target.redPackageSize = Utils.findRequiredViewAsType(source, R.id.normal_input_number, "field 'redPackageSize'", EditText.class);
        target.showMoney = Utils.findRequiredViewAsType(source, R.id.show_input_money_number, "field 'showMoney'", TextView.class);
        target.hint_change_desc = Utils.findRequiredViewAsType(source, R.id.hint_change_desc, "field 'hint_change_desc'", TextView.class);
        target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", EditText.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout3, "field 'selectUser' and method 'onClick'");
        target.selectUser = Utils.castView(view, R.id.relativeLayout3, "field 'selectUser'", RelativeLayout.class);
        view2131755411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nameList = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'nameList'", TextView.class);
        // The pay button is bound only for its click and has no field.
        view = Utils.findRequiredView(source, R.id.normal_pay_money, "method 'onClick'");
        view2131755759 = view;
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
        NormalRedPackageFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the view references held by the fragment.
        target.change_choose_to_assign = null;
        target.redPackageNumber = null;
        target.redPackageSize = null;
        target.showMoney = null;
        target.hint_change_desc = null;
        target.textView21 = null;
        target.selectUser = null;
        target.nameList = null;

        // Removing the listeners stops the views from keeping the fragment reachable.
        view2131755346.setOnClickListener(null);
        view2131755346 = null;
        view2131755411.setOnClickListener(null);
        view2131755411 = null;
        view2131755759.setOnClickListener(null);
        view2131755759 = null;
    }
}
