/*
 * Binds the name label and the avatar and QR image views of a SetQrCodeActivity, and clears them
 * on unbind. No listeners are attached, so unbind only nulls fields.
 */
package com.fennotra.wx.add.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotra.wx.R;

public class SetQrCodeActivity_ViewBinding implements Unbinder {
  private SetQrCodeActivity target;

  @UiThread
  public SetQrCodeActivity_ViewBinding(SetQrCodeActivity target) {
    // Uses the window's decor view so lookups cover the entire layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetQrCodeActivity_ViewBinding(SetQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, naming the quoted field.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'head'", ImageView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.user_qr, "field 'qr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetQrCodeActivity target = this.target;
    // Rejects a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.head = null;
    target.qr = null;
  }
}
