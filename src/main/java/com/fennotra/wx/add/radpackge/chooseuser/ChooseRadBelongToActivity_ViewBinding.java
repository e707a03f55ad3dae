/*
 * Wires a ChooseRadBelongToActivity to its layout. Each bound view is looked up by ID in the
 * window's decor view, or in a given source view, and assigned to the matching field. Clicks on
 * the confirm and back buttons go to the activity's onClick through debouncing listeners. Both
 * clicked views are kept so unbind can detach their listeners. unbind clears every field set here
 * and works once; a second call throws IllegalStateException.
 */
package com.fennotra.wx.add.radpackge.chooseuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.add.tools.QuickIndexView;

public class ChooseRadBelongToActivity_ViewBinding implements Unbinder {
  private ChooseRadBelongToActivity target;

  private View view2131755243;

  private View view2131755242;

  @UiThread
  public ChooseRadBelongToActivity_ViewBinding(ChooseRadBelongToActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRadBelongToActivity_ViewBinding(final ChooseRadBelongToActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view has another type, naming the field in the message.
    target.insertViewTo = Utils.findRequiredViewAsType(source, R.id.insert_linear, "field 'insertViewTo'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.insert_search, "field 'search'", ImageView.class);
    target.insertText = Utils.findRequiredViewAsType(source, R.id.insert_text, "field 'insertText'", EditText.class);
    target.scrollShow = Utils.findRequiredViewAsType(source, R.id.red_showView, "field 'scrollShow'", TextView.class);
    target.noSearch = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'noSearch'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.red_listView_item, "field 'listView'", ListView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.red_indextView, "field 'indexView'", QuickIndexView.class);
    view = Utils.findRequiredView(source, R.id.sure_send_redPackage, "field 'sure_send_redPackage' and method 'onClick'");
    target.sure_send_redPackage = Utils.castView(view, R.id.sure_send_redPackage, "field 'sure_send_redPackage'", TextView.class);
    // Kept so that unbind can remove this listener.
    view2131755243 = view;
    // Debounced so a rapid double tap doesn't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.sure_send_back, "method 'onClick'");
    view2131755242 = view;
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
    ChooseRadBelongToActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.insertViewTo = null;
    target.search = null;
    target.insertText = null;
    target.scrollShow = null;
    target.noSearch = null;
    target.listView = null;
    target.indexView = null;
    target.sure_send_redPackage = null;

    view2131755243.setOnClickListener(null);
    view2131755243 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
  }
}
