/*
 * Title bar view that inflates its own layout into itself during construction and exposes the
 * title text and the back icon. Callers attach the back behaviour through getIvBack. Only the
 * XML-inflation constructor is defined.
 */
package com.fennotra.wx.jrmf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotra.wx.R;

/**
 * 标题栏：返回箭头、标题和右侧文字
 */
public class TitleBar extends FrameLayout {
    private ImageView ivBack;
    private TextView tvTitle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_title_bar, this);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public ImageView getIvBack() {
        return ivBack;
    }
}
