/*
 * Row in a red packet's details list for one receive record, built in code: the avatar URL goes to
 * the constructor and is loaded with Glide at once, while name, time, amount and the best marker
 * are set afterwards through the setters.
 */
package com.fennotra.wx.add;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;

/**
 * 红包详情里的一条领取记录
 */
public class RadDetailsItem extends LinearLayout {
    private TextView name, time, money, best;

    public RadDetailsItem(Context context, String avatar) {
        super(context);
        View.inflate(context, R.layout.layout_rad_details_item, this);
        name = (TextView) findViewById(R.id.rad_item_name);
        time = (TextView) findViewById(R.id.rad_item_time);
        money = (TextView) findViewById(R.id.rad_item_money);
        best = (TextView) findViewById(R.id.rad_item_best);
        // The same placeholder image is shown while loading and when the load fails.
        Glide.with(context).load(avatar).placeholder(R.mipmap.icon_rad_avatar)
                .error(R.mipmap.icon_rad_avatar).into((ImageView) findViewById(R.id.rad_item_avatar));
    }

    public void setName(String name) {
        this.name.setText(name);
    }

    public void setTime(String time) {
        this.time.setText(time);
    }

    public void setMoney(String money) {
        // Appends the yuan suffix, so pass the bare amount: "1.50" shows as 1.50元.
        this.money.setText(money + "元");
    }

    public void isBest(boolean isBest) {
        // GONE rather than INVISIBLE, so the hidden marker takes no space in the row.
        best.setVisibility(isBest ? VISIBLE : GONE);
    }
}
