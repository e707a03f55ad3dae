/*
 * Shows a static about screen with a title and a back icon, finding its views by hand with
 * findViewById instead of through BaseActivity. onCreate must inflate the layout before initView
 * looks up the views, and initView must run before init uses them.
 */
package com.fennotra.wx.add.set;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotra.wx.R;

public class SetAboutActivity extends Activity implements View.OnClickListener {
    TextView title;
    ImageView image_zero;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_about);
        initView();
        init();
    }

    private void initView() {
        title = findViewById(R.id.title);
        image_zero = findViewById(R.id.menu_image_zero);
        image_zero.setOnClickListener(this);
    }

    public void init() {
        title.setText("关于");
        image_zero.setVisibility(View.VISIBLE);
        image_zero.setImageResource(R.drawable.icon_left_back);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_image_zero:
                // Returns result code 1 to the caller before closing.
                setResult(1);
                finish();
                break;
        }
    }
}
