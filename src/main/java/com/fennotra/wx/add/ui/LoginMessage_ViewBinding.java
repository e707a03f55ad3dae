/*
 * Wires a LoginMessage screen to its layout: the constructor looks up the required views by id,
 * stores them in the target's fields, and routes clicks on four of them to the target's single
 * onClick. Those four clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears everything once and throws if it is called again.
 */
package com.fennotra.wx.add.ui;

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

public class LoginMessage_ViewBinding implements Unbinder {
  private LoginMessage target;

  /**
   * Holds the verification-code view so unbind can remove its click listener; the next three
   * fields do the same for their views.
   */
  private View view2131755836;

  private View view2131755837;

  private View view2131755838;

  private View view2131755839;

  @UiThread
  public LoginMessage_ViewBinding(LoginMessage target) {
    // Searches from the window's decor view, so an id is found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMessage_ViewBinding(final LoginMessage target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, with the quoted field name in the error,
    // rather than leaving a null field.
    target.accent = Utils.findRequiredViewAsType(source, R.id.msg_edit_input_accent, "field 'accent'", EditText.class);
    target.inputVerification = Utils.findRequiredViewAsType(source, R.id.msg_edit_input_password, "field 'inputVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_getVerification, "field 'getVerification' and method 'onClick'");
    target.getVerification = Utils.castView(view, R.id.msg_getVerification, "field 'getVerification'", TextView.class);
    view2131755836 = view;
    // The debouncing listener drops rapid repeat taps; all four listeners call the same onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn_login, "field 'agreeUpdate' and method 'onClick'");
    target.agreeUpdate = Utils.castView(view, R.id.msg_btn_login, "field 'agreeUpdate'", TextView.class);
    view2131755837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_msg_login, "field 'numberLogin' and method 'onClick'");
    target.numberLogin = Utils.castView(view, R.id.msg_msg_login, "field 'numberLogin'", TextView.class);
    view2131755838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_text, "field 'menu' and method 'onClick'");
    target.menu = Utils.castView(view, R.id.menu_text, "field 'menu'", TextView.class);
    view2131755839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Array order fixes the index: the first message view is at 0 and the second at 1, and the
    // icon array keeps the same phone-then-password order.
    target.view = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view_message_one, "field 'view'"), 
        Utils.findRequiredView(source, R.id.view_message_two, "field 'view'"));
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.msg_icon_phone, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.msg_icon_password, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call fails at the check above.
    this.target = null;

    target.accent = null;
    target.inputVerification = null;
    target.getVerification = null;
    target.agreeUpdate = null;
    target.numberLogin = null;
    target.menu = null;
    target.title = null;
    target.view = null;
    target.imageViews = null;

    // The listeners are removed along with the references because each one keeps the target
    // reachable from its view.
    view2131755836.setOnClickListener(null);
    view2131755836 = null;
    view2131755837.setOnClickListener(null);
    view2131755837 = null;
    view2131755838.setOnClickListener(null);
    view2131755838 = null;
    view2131755839.setOnClickListener(null);
    view2131755839 = null;
  }
}
