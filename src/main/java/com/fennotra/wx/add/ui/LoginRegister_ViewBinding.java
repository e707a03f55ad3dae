/*
 * Binds LoginRegister to its views. The constructor fills the activity's fields, collects the icon
 * and underline views into ordered arrays, and routes clicks on three views to the activity's
 * onClick. Those three clickable views are kept here so that unbind can detach their listeners.
 * unbind clears everything once and throws if it is called again.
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

public class LoginRegister_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to refuse a second call.
   */
  private LoginRegister target;

  private View view2131755795;

  private View view2131755796;

  /**
   * The agreement row has no field in the activity, so this reference is the only handle unbind
   * has on it.
   */
  private View view2131755797;

  @UiThread
  public LoginRegister_ViewBinding(LoginRegister target) {
    // Searches from the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegister_ViewBinding(final LoginRegister target, View source) {
    this.target = target;

    View view;
    target.menu_image_zero = Utils.findRequiredViewAsType(source, R.id.menu_image_zero, "field 'menu_image_zero'", ImageView.class);
    target.accent = Utils.findRequiredViewAsType(source, R.id.rg_edit_input_accent, "field 'accent'", EditText.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.rg_editText4, "field 'nickName'", EditText.class);
    target.inputVerification = Utils.findRequiredViewAsType(source, R.id.rg_edit_input_password, "field 'inputVerification'", EditText.class);
    // A missing id or a wrong type throws at bind time, and the message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.rg_textView2, "field 'getVerification' and method 'onClick'");
    target.getVerification = Utils.castView(view, R.id.rg_textView2, "field 'getVerification'", TextView.class);
    view2131755795 = view;
    // Debounced, so quick repeat taps are dropped; this keeps a double tap from sending two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.inputNewPws = Utils.findRequiredViewAsType(source, R.id.rg_editText2, "field 'inputNewPws'", EditText.class);
    target.inputAginPws = Utils.findRequiredViewAsType(source, R.id.rg_editText3, "field 'inputAginPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rg_btn_login, "field 'agreeUpdate' and method 'onClick'");
    // Cast to Button, matching the field type declared in LoginRegister.
    target.agreeUpdate = Utils.castView(view, R.id.rg_btn_login, "field 'agreeUpdate'", Button.class);
    view2131755796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Bound only for its click; no field is assigned.
    view = Utils.findRequiredView(source, R.id.rg_linearLayout, "method 'onClick'");
    view2131755797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This order defines the indexes that onFocusChange uses, so reordering either array changes
    // which icon lights up for which field.
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rg_icon_phone, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rg_imageView5, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rg_imageView2, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rg_imageView3, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rg_imageView4, "field 'imageViews'", ImageView.class));
    // Must stay parallel to imageViews: index i in both arrays belongs to the same input.
    target.views = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.rg_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.rg_view5, "field 'views'"), 
        Utils.findRequiredView(source, R.id.rg_view2, "field 'views'"), 
        Utils.findRequiredView(source, R.id.rg_view3, "field 'views'"), 
        Utils.findRequiredView(source, R.id.rg_view4, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the check above.
    this.target = null;

    target.menu_image_zero = null;
    target.accent = null;
    target.nickName = null;
    target.inputVerification = null;
    target.getVerification = null;
    target.inputNewPws = null;
    target.inputAginPws = null;
    target.agreeUpdate = null;
    target.title = null;
    target.imageViews = null;
    target.views = null;

    // Removing each listener drops the path from the view back to the activity.
    view2131755795.setOnClickListener(null);
    view2131755795 = null;
    view2131755796.setOnClickListener(null);
    view2131755796 = null;
    view2131755797.setOnClickListener(null);
    view2131755797 = null;
  }
}
