/*
 * Settings-style row inflated from layout_self_item: the title comes from the self_title XML
 * attribute, the value text is set and read in code, and HideIcon changes the icon's visibility.
 */
package com.fennotra.wx.add;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotra.wx.R;

public class SelfItemView extends LinearLayout {

    private TextView text;

    public SelfItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_self_item, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelfItemView);
        ((TextView) findViewById(R.id.self_item_title)).setText(array.getString(R.styleable.SelfItemView_self_title));
        // The title string has already been copied into the view, so the TypedArray can be
        // returned to the pool here.
        array.recycle();
        text = (TextView) findViewById(R.id.self_item_text);
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE, so it can show the icon
     * again as well as hide it.
     */
    public void HideIcon(int visibility) {
        findViewById(R.id.self_item_icon).setVisibility(visibility);
    }

    public void setText(String s) {
        text.setText(s);
    }

    public CharSequence getText() {
        return text.getText();
    }
}
