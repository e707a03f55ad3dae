/*
 * Binds the notice screen: the title and back icon fields, click forwarding for the back icon and
 * the three setting rows, and the icon and row arrays. The order of those arrays gives the indexes
 * the activity relies on. unbind clears all of it and may be called only once.
 */
package com.fennotra.wx.add.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class SetMessageNoticeActivity_ViewBinding implements Unbinder {
  private SetMessageNoticeActivity target;

  /**
   * Each of these four fields holds a clicked view so unbind can detach its listener.
   * view2131755842 is the back icon, view2131755317 the notification row, view2131755319 the ring
   * row and view2131755321 the vibration row.
   */
  private View view2131755842;

  private View view2131755317;

  private View view2131755319;

  private View view2131755321;

  @UiThread
  public SetMessageNoticeActivity_ViewBinding(SetMessageNoticeActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMessageNoticeActivity_ViewBinding(final SetMessageNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'image_zero' and method 'onClick'");
    target.image_zero = Utils.castView(view, R.id.menu_image_zero, "field 'image_zero'", ImageView.class);
    view2131755842 = view;
    // All four click listeners call the same onClick, which tells them apart by view id; the
    // debouncing base ignores a repeated click until the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_data_notice, "method 'onClick'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_voice_notice, "method 'onClick'");
    view2131755319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_vibration_notice, "method 'onClick'");
    view2131755321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order data_notice, voice_notice, vibration_notice fixes indexes 0, 1 and 2 as used
    // by init and onClick. The rows bound below are the same views that received listeners above.
    target.imageView = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.data_notice, "field 'imageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.voice_notice, "field 'imageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.vibration_notice, "field 'imageView'", ImageView.class));
    target.relativeLayouts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.set_data_notice, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.set_voice_notice, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.set_vibration_notice, "field 'relativeLayouts'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMessageNoticeActivity target = this.target;
    // Throws on a second call because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image_zero = null;
    target.imageView = null;
    target.relativeLayouts = null;

    // Listeners are removed from the held views so the rows no longer call into the finished
    // activity.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755319.setOnClickListener(null);
    view2131755319 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
  }
}
