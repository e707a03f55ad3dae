/*
 * Builds, without showing it, a loading dialog that cannot be cancelled, with a spinner followed
 * by the message in a padded horizontal row.
 */
package com.fennotra.wx.add;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView tipTextView = new TextView(context);
        tipTextView.setText(msg);
        layout.addView(tipTextView);
        Dialog loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses do not close it; the caller must dismiss it when the work ends.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }
}
