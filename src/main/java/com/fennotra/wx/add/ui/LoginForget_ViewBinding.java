/*
 * Binds LoginForget's views: each annotated field is found under the source view and cast to its
 * declared type, and the icon and underline arrays are built in the order of the @BindViews ids.
 * The two clickable views get debounced listeners that forward to target.onClick. References to
 * those two views are kept so unbind can detach their listeners after it nulls the activity's
 * fields.
 */
package com.fennotra.wx.add.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class LoginForget_ViewBinding implements Unbinder {
  private LoginForget target;

  /**
   * Kept only so unbind can remove the listener from the code button; loginView serves the submit
   * button the same way.
   */
  private View getVerificationView;

  private View loginView;

  @UiThread
  public LoginForget_ViewBinding(LoginForget target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForget_ViewBinding(final LoginForget target, View source) {
    this.target = target;

    View view;
    target.accent = Utils.findRequiredViewAsType(source, R.id.edit_input_accent, "field 'accent'", EditText.class);
    target.inputVerification = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'inputVerification'", EditText.class);
    // Looked up once and used for both the field and the click listener, so the error message
    // names both of them.
    view = Utils.findRequiredView(source, R.id.textView2, "field 'getVerification' and method 'onClick'");
    target.getVerification = Utils.castView(view, R.id.textView2, "field 'getVerification'", TextView.class);
    getVerificationView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // past the current one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputNewPsw = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'inputNewPsw'", EditText.class);
    target.inputAginPsw = Utils.findRequiredViewAsType(source, R.id.editTextAgin, "field 'inputAginPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This order fixes the indexes that onFocusChange relies on: icon_phone is index 0 and
    // imageView4 is index 3.
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageViews'", ImageView.class));
    // Underlines in the same index order as the icons.
    target.views = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view2, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view3, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view4, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForget target = this.target;
    // Single-use guard: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accent = null;
    target.inputVerification = null;
    target.getVerification = null;
    target.inputNewPsw = null;
    target.inputAginPsw = null;
    target.login = null;
    target.title = null;
    target.imageViews = null;
    target.views = null;

    // Uses the stored views rather than target's fields, which are already null at this point.
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
