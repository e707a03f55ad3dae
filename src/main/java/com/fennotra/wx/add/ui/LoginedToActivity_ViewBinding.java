/*
 * Binds LoginedToActivity's six view fields by id from a root view, sends clicks on four of them
 * to its onClick, and clears the fields and listeners in unbind. Each lookup is required, so a
 * layout missing any of these ids fails when the binding is built.
 */
package com.fennotra.wx.add.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class LoginedToActivity_ViewBinding implements Unbinder {
  private LoginedToActivity target;

  private View btnLoginView;

  private View msgLoginView;

  private View registerView;

  private View forgetView;

  @UiThread
  public LoginedToActivity_ViewBinding(LoginedToActivity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginedToActivity_ViewBinding(final LoginedToActivity target, View source) {
    this.target = target;

    View view;
    // The phone label and the password field are bound as fields only and receive no click
    // listener.
    target.phone = Utils.findRequiredViewAsType(source, R.id.lged_text_phone, "field 'phone'", TextView.class);
    target.input_password = Utils.findRequiredViewAsType(source, R.id.lged_edit_input_password, "field 'input_password'", EditText.class);
    // Each clickable view is found once and then used for the field, the click listener, and the
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.lged_btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.lged_btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops repeat clicks until the main thread resets it, which keeps a
    // double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lged_msg_login, "field 'msg_login' and method 'onClick'");
    target.msg_login = Utils.castView(view, R.id.lged_msg_login, "field 'msg_login'", TextView.class);
    msgLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lged_register view fills the field named forget.
    view = Utils.findRequiredView(source, R.id.lged_register, "field 'forget' and method 'onClick'");
    target.forget = Utils.castView(view, R.id.lged_register, "field 'forget'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lged_forget view fills the field named more.
    view = Utils.findRequiredView(source, R.id.lged_forget, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.lged_forget, "field 'more'", TextView.class);
    forgetView = view;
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
    LoginedToActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.input_password = null;
    target.btn_login = null;
    target.msg_login = null;
    target.forget = null;
    target.more = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, then releases the
    // views themselves.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    msgLoginView.setOnClickListener(null);
    msgLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
