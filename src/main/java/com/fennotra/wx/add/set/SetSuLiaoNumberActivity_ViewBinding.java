/*
 * Binds a SetSuLiaoNumberActivity to its layout. The constructor stores the title, back image,
 * confirm text and input field in the activity's fields. It routes clicks on the back image and
 * the confirm text to the activity's onClick through debouncing listeners, and keeps those two
 * views so unbind can remove their listeners. unbind clears the fields and listeners and may run
 * only once; a second call throws.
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

public class SetSuLiaoNumberActivity_ViewBinding implements Unbinder {
  private SetSuLiaoNumberActivity target;

  private View view2131755842;

  private View view2131755843;

  @UiThread
  public SetSuLiaoNumberActivity_ViewBinding(SetSuLiaoNumberActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSuLiaoNumberActivity_ViewBinding(final SetSuLiaoNumberActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.menu_image_zero, "field 'back'", ImageView.class);
    view2131755842 = view;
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
    // The input field gets no listener, so unbind only has to clear its field reference.
    target.input_suLiao = Utils.findRequiredViewAsType(source, R.id.input_suLiao, "field 'input_suLiao'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSuLiaoNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.click = null;
    target.input_suLiao = null;

    // Detaching the listeners drops the reference to the activity that each anonymous listener
    // holds.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755843.setOnClickListener(null);
    view2131755843 = null;
  }
}
