/*
 * Shows a short toast with the given text; the calling thread needs a Looper, usually the main
 * thread.
 */
package com.fennotra.wx.jrmf;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
