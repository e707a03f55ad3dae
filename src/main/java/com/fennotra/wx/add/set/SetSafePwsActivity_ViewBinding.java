/*
 * Binds SetSafePwsActivity's title, back icon and keypad to its fields and to one click handler.
 * The two-argument constructor finds each view in the given root and sends clicks from the back
 * icon and from twelve keypad views to target.onClick. The twelve keypad views are the ten digits,
 * delete and confirm. It then collects those same twelve keypad views into the clickText array and
 * twelve ImageViews into setNewEdits. unbind nulls these fields, removes all thirteen listeners
 * and throws if it is called twice.
 */
package com.fennotra.wx.add.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class SetSafePwsActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it. The null value lets unbind reject a second
   * call.
   */
  private SetSafePwsActivity target;

  /**
   * These thirteen fields each keep one view that got a listener, solely so that unbind can detach
   * it.
   */
  private View view2131755842;

  private View view2131755560;

  private View view2131755561;

  private View view2131755562;

  private View view2131755563;

  private View view2131755564;

  private View view2131755565;

  private View view2131755566;

  private View view2131755567;

  private View view2131755568;

  private View view2131755569;

  private View view2131755570;

  private View view2131755571;

  /**
   * Uses the activity's decor view as the search root, so the activity must have set its content
   * view before this runs.
   */
  @UiThread
  public SetSafePwsActivity_ViewBinding(SetSafePwsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSafePwsActivity_ViewBinding(final SetSafePwsActivity target, View source) {
    this.target = target;

    View view;
    // The title is bound only as a field and gets no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_image_zero, "field 'icon_back' and method 'onClick'");
    target.icon_back = Utils.castView(view, R.id.menu_image_zero, "field 'icon_back'", ImageView.class);
    view2131755842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Keypad keys get no individual fields here. Each one forwards the clicked view to the shared
    // onClick, which can tell the keys apart by view id.
    view = Utils.findRequiredView(source, R.id.safe_input_one, "method 'onClick'");
    view2131755560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_two, "method 'onClick'");
    view2131755561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_three, "method 'onClick'");
    view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_four, "method 'onClick'");
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_five, "method 'onClick'");
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_six, "method 'onClick'");
    view2131755565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_seven, "method 'onClick'");
    view2131755566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_eight, "method 'onClick'");
    view2131755567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_nine, "method 'onClick'");
    view2131755568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // safe_input_zero is bound after nine. Later, in clickText, it therefore sits at index 9,
    // right after the digits one to nine at indexes 0 to 8.
    view = Utils.findRequiredView(source, R.id.safe_input_zero, "method 'onClick'");
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Delete and confirm are the last two keys, and they end up at indexes 10 and 11 of clickText.
    view = Utils.findRequiredView(source, R.id.safe_input_delete, "method 'onClick'");
    view2131755570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_input_sure, "method 'onClick'");
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // arrayOf keeps argument order, so the clickText indexes follow the listed ids: one to nine at
    // 0–8, zero at 9, delete at 10 and sure at 11. Each key is looked up again here and cast to
    // TextView, so every one of these ids must be a TextView in the layout, or the cast throws.
    target.clickText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.safe_input_one, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_two, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_three, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_four, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_five, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_six, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_seven, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_eight, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_nine, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_zero, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_delete, "field 'clickText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.safe_input_sure, "field 'clickText'", TextView.class));
    // Also in argument order: the six set_new views fill indexes 0–5 and the six set_again views
    // fill 6–11. For example, set_new_three is index 2 and set_again_three is index 8, so index
    // i+6 pairs with index i.
    target.setNewEdits = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.set_new_one, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_new_two, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_new_three, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_new_four, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_new_five, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_new_six, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_again_one, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_again_two, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_again_three, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_again_four, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_again_five, "field 'setNewEdits'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.set_again_six, "field 'setNewEdits'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSafePwsActivity target = this.target;
    // Calling unbind a second time throws here, because this.target was already nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon_back = null;
    // Nulling the two arrays drops the activity's references to all twenty-four views they held in
    // one step.
    target.clickText = null;
    target.setNewEdits = null;

    // Every listener set in the constructor is removed here. The keypad keys can be reached for
    // this only through the stored view fields, because no per-key fields exist.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755560.setOnClickListener(null);
    view2131755560 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
    view2131755567.setOnClickListener(null);
    view2131755567 = null;
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
