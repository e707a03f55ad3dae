// Stand-in for the IM UIKit's on/off switch: a tap flips it and tells the listener; setCheck does not.
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View implements View.OnClickListener {
    private OnChangedListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setCheck(false);
    }

    public void setCheck(boolean check) {
        setSelected(check);
        setBackgroundColor(check ? 0xFF3A8EE6 : 0xFFCCCCCC);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setCheck(!isSelected());
        if (listener != null) {
            listener.OnChanged(this, isSelected());
        }
    }

    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }
}
