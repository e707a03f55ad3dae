/*
 * An EditText that passes the whole current text to one optional listener on every change, rather
 * than the start and length details that onTextChanged receives.
 */
package com.fennotra.wx.add.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 支付密码输入框，每次输入变化时回调整个文本
 */
public class PwdEditText extends EditText {
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener can be unset here, because EditText's own constructor can trigger
        // onTextChanged before any setter has run.
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(text.toString());
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
