/*
 * Fixed settings row whose icon and title come only from the set_icon and set_title XML
 * attributes; the class exposes no setters, so they stay as inflated.
 */
package com.fennotra.wx.add;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotra.wx.R;

public class SetItemView extends LinearLayout {

    public SetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_set_item, this);
        // When an attribute is missing, getDrawable and getString return null, leaving the icon or
        // the title empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SetItemView);
        ((ImageView) findViewById(R.id.set_item_icon)).setImageDrawable(array.getDrawable(R.styleable.SetItemView_set_icon));
        ((TextView) findViewById(R.id.set_item_title)).setText(array.getString(R.styleable.SetItemView_set_title));
        array.recycle();
    }
}
