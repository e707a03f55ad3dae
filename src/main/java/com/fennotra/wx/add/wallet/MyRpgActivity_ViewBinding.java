/*
 * Connects MyRpgActivity to its layout: assigns titleBar and fragmentPage, attaches debounced
 * click listeners on the two tab labels that forward to onClick, and fills the from and line
 * arrays. tv_in and tv_out are looked up twice: once as click targets kept for unbind, and once as
 * TextView array elements. As a result, from[0] is tv_in and from[1] is tv_out.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class MyRpgActivity_ViewBinding implements Unbinder {
  private MyRpgActivity target;

  private View tvInView;

  private View tvOutView;

  @UiThread
  public MyRpgActivity_ViewBinding(MyRpgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRpgActivity_ViewBinding(final MyRpgActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.fragmentPage = Utils.findRequiredViewAsType(source, R.id.fragmentPage, "field 'fragmentPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_in, "method 'onClick'");
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onClick'");
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order follows the order of ids listed here; MyRpgActivity's setReceive and setSend
    // rely on index 0 being tv_in and id_tab_left_line.
    target.from = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'from'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'from'", TextView.class));
    target.line = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.id_tab_left_line, "field 'line'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_tab_right_line, "field 'line'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRpgActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.fragmentPage = null;
    target.from = null;
    target.line = null;

    // Listeners are cleared before the references are dropped, so no later tab tap reaches the
    // unbound activity.
    tvInView.setOnClickListener(null);
    tvInView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
