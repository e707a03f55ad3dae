/*
 * Connects a SetNewPasswordActivity to its layout. The constructor looks up each required view in
 * the source view and stores it on the activity's fields. Clicks on the back image and the submit
 * button go to onClick, and focus changes on the three password inputs go to onFocusChange. Views
 * that carry listeners are also kept in this object's own fields so that unbind can detach those
 * listeners later. unbind clears every field it set and may run only once; a second call throws
 * IllegalStateException.
 */
package com.fennotra.wx.add.set;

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

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private SetNewPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image; the next four fields
   * serve the same purpose for their own views.
   */
  private View view2131755842;

  private View view2131755454;

  private View view2131755453;

  private View view2131755452;

  private View view2131755451;

  @UiThread
  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // If the id is absent, findRequiredView throws, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'image_zero' and method 'onClick'");
    target.image_zero = Utils.castView(view, R.id.menu_image_zero, "field 'image_zero'", ImageView.class);
    view2131755842 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_login_password_btn, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.set_login_password_btn, "field 'update'", Button.class);
    view2131755454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This input is looked up here for its focus listener and again below as element 0 of
    // editTexts; both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.set_before_password, "method 'onFocusChange'");
    view2131755453 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_new_password, "method 'onFocusChange'");
    view2131755452 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_new_agin_password, "method 'onFocusChange'");
    view2131755451 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Array order is fixed: index 0 is set_before_password, 1 is set_new_password and 2 is
    // set_new_agin_password, so the activity can address the inputs by position.
    target.editTexts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.set_before_password, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.set_new_password, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.set_new_agin_password, "field 'editTexts'", EditText.class));
    // Also three elements, in the order imageView2, imageView3, imageView4.
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageViews'", ImageView.class));
    target.views = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view2, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view3, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view4, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image_zero = null;
    target.update = null;
    target.editTexts = null;
    target.imageViews = null;
    target.views = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured as target.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755454.setOnClickListener(null);
    view2131755454 = null;
    view2131755453.setOnFocusChangeListener(null);
    view2131755453 = null;
    view2131755452.setOnFocusChangeListener(null);
    view2131755452 = null;
    view2131755451.setOnFocusChangeListener(null);
    view2131755451 = null;
  }
}
