// Stand-in for the IM UIKit's one-button alert helper.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class EasyAlertDialogHelper {
    public static AlertDialog showOneButtonDiolag(Context context, int title, int message, int button, boolean cancelable, final View.OnClickListener listener) {
        // The listener always gets null here, not the tapped button view that the UIKit passes.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(button, (d, w) -> {
                    if (listener != null) {
                        listener.onClick(null);
                    }
                }).show();
    }
}
