/*
 * Connects UpdateBackActivity's annotated fields to views in its layout and routes clicks on the
 * bank field, back icon and confirm button to its onClick. The constructor finds each view by id
 * through Utils, which fails when a required view is missing or has the wrong type. It keeps each
 * clickable view so unbind can detach its listener. unbind clears the activity's view fields and
 * those listeners, and a second call throws IllegalStateException.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

public class UpdateBackActivity_ViewBinding implements Unbinder {
  private UpdateBackActivity target;

  private View view2131755501;

  private View view2131755671;

  private View view2131755503;

  @UiThread
  public UpdateBackActivity_ViewBinding(UpdateBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBackActivity_ViewBinding(final UpdateBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.cet_bankType, "field 'cet_bankType' and method 'onClick'");
    target.cet_bankType = Utils.castView(view, R.id.cet_bankType, "field 'cet_bankType'", TextView.class);
    view2131755501 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so quick repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array follows the id order given in @BindViews, which is the order onClick indexes.
    target.chearText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'chearText'", ClearEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.cet_idCardNum, "field 'chearText'", ClearEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'chearText'", ClearEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'chearText'", ClearEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateBackActivity target = this.target;
    // Once target has been cleared, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cet_bankType = null;
    target.chearText = null;

    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
  }
}
