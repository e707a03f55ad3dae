/*
 * Fills LoginActivity's annotated fields through Butterknife. The constructor looks up two
 * EditTexts, two ImageViews and two plain views under a source view, failing if any id is absent,
 * and remembers the target. unbind nulls those fields once; a second call throws.
 */
package com.fennotra.wx.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so it only works after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.user = Utils.findRequiredViewAsType(source, R.id.lg_edit_input_accent, "field 'user'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.lg_edit_input_password, "field 'pass'", EditText.class);
    // Argument order fixes the array indices: the phone icon is 0 and the password icon is 1,
    // matching onFocusChange.
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.lg_icon_phone_login, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.lg_icon_password_login, "field 'imageViews'", ImageView.class)
    );
    target.views = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.lg_view1_login, "field 'views'"), 
        Utils.findRequiredView(source, R.id.lg_view2_login, "field 'views'")
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call hit this exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.pass = null;
    target.imageViews = null;
    target.views = null;
  }
}
