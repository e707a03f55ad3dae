/*
 * Plain EditText subclass that adds nothing beyond the constructor used for layout inflation.
 */
package com.fennotra.wx.jrmf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
