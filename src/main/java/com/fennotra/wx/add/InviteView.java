/*
 * Compound row for one invitable contact, inflated from layout_invite_view, showing name, number
 * and a state icon. The checked state lives only in the icon's selected flag, so GetState returns
 * whatever that flag currently holds.
 */
package com.fennotra.wx.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotra.wx.R;

/**
 * 邀请联系人条目：姓名、号码和勾选状态
 */
public class InviteView extends LinearLayout {
    private TextView name;
    private TextView mobile;
    private ImageView state;

    public InviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as root, so the layout's children become children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_invite_view, this);
        name = (TextView) findViewById(R.id.invite_name);
        mobile = (TextView) findViewById(R.id.invite_mobile);
        state = (ImageView) findViewById(R.id.invite_state);
    }

    public void SetName(String s) {
        name.setText(s);
    }

    public void SetMobile(String s) {
        mobile.setText(s);
    }

    public boolean GetState() {
        return state.isSelected();
    }

    public void SetState(boolean b) {
        state.setSelected(b);
    }
}
