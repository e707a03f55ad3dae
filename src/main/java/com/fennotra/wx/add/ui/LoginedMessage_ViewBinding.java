/*
 * Binds LoginedMessage's views by id from a root view, sends clicks on four of them to its
 * onClick, and undoes all of this in unbind.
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

public class LoginedMessage_ViewBinding implements Unbinder {
  private LoginedMessage target;

  private View getVerificationView;

  private View loginBtnView;

  private View msgLoginView;

  private View registerView;

  @UiThread
  public LoginedMessage_ViewBinding(LoginedMessage target) {
    // Uses the window's decor view as the root, so it must run after the layout has been set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginedMessage_ViewBinding(final LoginedMessage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout; the
    // same view supplies both the field and the click target.
    view = Utils.findRequiredView(source, R.id.logined_getVerification, "field 'getVerification' and method 'onClick'");
    target.getVerification = Utils.castView(view, R.id.logined_getVerification, "field 'getVerification'", TextView.class);
    getVerificationView = view;
    // The debouncing listener ignores a second click before the main thread re-enables clicks, so
    // a quick double tap on the login button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.input_password = Utils.findRequiredViewAsType(source, R.id.logined_edit_input_password, "field 'input_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logined_btn_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.logined_btn_login, "field 'login'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two links get no field of their own here; they are wired for clicks and then bound again
    // inside the textViews array.
    view = Utils.findRequiredView(source, R.id.logined_msg_login, "method 'onClick'");
    msgLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logined_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order is phone label, code-login link, register link, matching the BindViews list;
    // init depends on index 0 being the phone label.
    target.textViews = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.logined_text_number, "field 'textViews'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.logined_msg_login, "field 'textViews'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.logined_register, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginedMessage target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getVerification = null;
    target.input_password = null;
    target.login = null;
    target.textViews = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    msgLoginView.setOnClickListener(null);
    msgLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
