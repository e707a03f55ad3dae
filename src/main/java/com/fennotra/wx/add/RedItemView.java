/*
 * Selectable member row built entirely in code: an avatar, a name that takes the remaining width
 * and a checkbox. Setters return this so calls can be chained, for example
 * view.SetName(n).SetImage(url).SetSelect(false).
 */
package com.fennotra.wx.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.tools.DpToPx;

/**
 * 成员选择行：头像、昵称和勾选框
 */
public class RedItemView extends LinearLayout {
    private ImageView head;
    private TextView name;
    private CheckBox check;

    public RedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // One pixel value derived from 40dp sizes the square avatar, and a quarter of it pads the
        // name; if size were 80, the padding would be 20.
        int size = DpToPx.dp2px(context, 40);
        head = new ImageView(context);
        addView(head, new LayoutParams(size, size));
        name = new TextView(context);
        name.setPadding(size / 4, 0, 0, 0);
        // Width 0 with weight 1 lets the name fill the space between avatar and checkbox.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        check = new CheckBox(context);
        // The checkbox takes no clicks or focus, so taps reach the row and the checked state
        // changes only through SetSelect.
        check.setClickable(false);
        check.setFocusable(false);
        addView(check);
    }

    public RedItemView SetName(String text) {
        name.setText(text);
        return this;
    }

    public RedItemView SetSelect(boolean select) {
        check.setChecked(select);
        return this;
    }

    public boolean GetSelect() {
        return check.isChecked();
    }

    public RedItemView SetImage(String url) {
        Glide.with(getContext()).load(url).error(R.drawable.icon_head).into(head);
        return this;
    }
}
