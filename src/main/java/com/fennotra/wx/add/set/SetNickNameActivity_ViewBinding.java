/*
 * Connects a SetNickNameActivity to its layout. The constructor finds each required view, stores
 * it on the activity, and routes clicks on the back image, the confirm text and the clear icon to
 * the activity's onClick. The three clickable views are also kept here so unbind can detach their
 * listeners and clear the activity's fields exactly once.
 */
package com.fennotra.wx.add.set;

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

public class SetNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  private SetNickNameActivity target;

  private View view2131755842;

  private View view2131755843;

  private View view2131755456;

  @UiThread
  public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
    view2131755842 = view;
    // All three click listeners forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_text_three, "field 'click' and method 'onClick'");
    target.click = Utils.castView(view, R.id.menu_text_three, "field 'click'", TextView.class);
    view2131755843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text input gets no listener, so unbind only needs to null its field.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.input_nickName, "field 'nickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_eidtText, "field 'clearText' and method 'onClick'");
    target.clearText = Utils.castView(view, R.id.clear_eidtText, "field 'clearText'", ImageView.class);
    view2131755456 = view;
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
    SetNickNameActivity target = this.target;
    // A second unbind call throws here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.click = null;
    target.nickName = null;
    target.clearText = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755843.setOnClickListener(null);
    view2131755843 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
  }
}
