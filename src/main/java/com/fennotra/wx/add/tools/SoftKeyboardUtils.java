/*
 * Static helpers that show, hide or detect the soft keyboard for an activity's window. Detection
 * estimates from the visible display frame instead of asking the input method.
 */
package com.fennotra.wx.add.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示、隐藏和是否正在显示
 */
public class SoftKeyboardUtils {

    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // Counts as showing when the visible frame's bottom is more than a quarter of the decor
        // height above the decor's bottom; for example, with a 1920px decor and a bottom of 1100,
        // 820 > 480.
        return decor.getHeight() - rect.bottom > decor.getHeight() / 4;
    }

    public static void showSoftKeyboard(Activity activity) {
        // toggleSoftInput toggles, so calling this while the keyboard is open can close it.
        imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        imm(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideSystemSoftKeyboard(Activity activity) {
        // Sets the window so the keyboard is hidden when it gains focus, unlike hideSoftKeyboard,
        // which dismisses it through the input method manager.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
