/*
 * Finds each view that WalletAcountInfoActivity declares with @BindView and assigns it to the
 * matching field, then routes clicks on updata_message to the activity's onClick. A missing or
 * wrongly typed view fails at lookup through Utils, not later as a null field. unbind nulls the
 * fields, removes the one stored click listener, and throws if called twice.
 */
package com.fennotra.wx.add.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotra.wx.R;
import com.fennotra.wx.jrmf.TitleBar;

public class WalletAcountInfoActivity_ViewBinding implements Unbinder {
  private WalletAcountInfoActivity target;

  private View view2131755513;

  @UiThread
  public WalletAcountInfoActivity_ViewBinding(WalletAcountInfoActivity target) {
    // Searches from the window's decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAcountInfoActivity_ViewBinding(final WalletAcountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.accountInfo, "field 'titleBar'", TitleBar.class);
    target.showInfo = Utils.findRequiredViewAsType(source, R.id.showAccountInfo, "field 'showInfo'", LinearLayout.class);
    target.setInfo = Utils.findRequiredViewAsType(source, R.id.setAccountInfo, "field 'setInfo'", LinearLayout.class);
    target.set_idCardNum = Utils.findRequiredViewAsType(source, R.id.set_idCardNum, "field 'set_idCardNum'", EditText.class);
    target.set_name = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'set_name'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idCardNum = Utils.findRequiredViewAsType(source, R.id.tv_idCardNum, "field 'tv_idCardNum'", TextView.class);
    // The view is kept in view2131755513 so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.updata_message, "method 'onClick'");
    view2131755513 = view;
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
    WalletAcountInfoActivity target = this.target;
    // Once target has been cleared, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.showInfo = null;
    target.setInfo = null;
    target.set_idCardNum = null;
    target.set_name = null;
    target.tv_name = null;
    target.tv_idCardNum = null;

    view2131755513.setOnClickListener(null);
    view2131755513 = null;
  }
}
