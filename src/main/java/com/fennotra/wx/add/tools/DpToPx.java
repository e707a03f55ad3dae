/*
 * Converts dp to pixels by scaling with the screen density and rounding half up. For example, 3 dp
 * at density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5.
 */
package com.fennotra.wx.add.tools;

import android.content.Context;

/**
 * dp 转 px
 */
public class DpToPx {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
