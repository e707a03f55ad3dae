/*
 * Binds the fragment's views, found in the given root view, to its fields, and routes clicks on
 * three views to the fragment's onClick through debouncing listeners. Utils.findRequiredView and
 * castView throw when an id is missing or the view has the wrong type. unbind nulls the target's
 * fields and detaches the listeners. The three View fields hold the clickable views only so that
 * unbind can clear their listeners.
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

public class AssignRedPackageFragment_ViewBinding implements Unbinder {
  private AssignRedPackageFragment target;

  private View view2131755695;

  private View view2131755689;

  private View view2131755697;

  @UiThread
  public AssignRedPackageFragment_ViewBinding(final AssignRedPackageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_choose_to_normal, "field 'change_choose_to_normal' and method 'onClick'");
    target.change_choose_to_normal = Utils.castView(view, R.id.change_choose_to_normal, "field 'change_choose_to_normal'", TextView.class);
    view2131755695 = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.assign_user = Utils.findRequiredViewAsType(source, R.id.assign_user, "field 'assign_user'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.show_input_money_number, "field 'inputMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = Utils.castView(view, R.id.relativeLayout2, "field 'relativeLayout'", RelativeLayout.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.names = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'names'", TextView.class);
    target.assignSize = Utils.findRequiredViewAsType(source, R.id.assign_input_number, "field 'assignSize'", EditText.class);
    target.assignNumber = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'assignNumber'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.assign_textView21, "field 'editText'", EditText.class);
    // The pay button has no field in the fragment; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.assign_pay_money, "method 'onClick'");
    view2131755697 = view;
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
    AssignRedPackageFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_choose_to_normal = null;
    target.assign_user = null;
    target.inputMoney = null;
    target.relativeLayout = null;
    target.names = null;
    target.assignSize = null;
    target.assignNumber = null;
    target.editText = null;

    // Removing the listeners stops the views from holding the fragment through its onClick.
    view2131755695.setOnClickListener(null);
    view2131755695 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
    view2131755697.setOnClickListener(null);
    view2131755697 = null;
  }
}
