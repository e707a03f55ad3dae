/*
 * Shows the signed-in user's name, avatar and QR image. Values come from DefaultConfiguration, and
 * images load through Glide.
 */
package com.fennotra.wx.add.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;

public class SetQrCodeActivity extends BaseActivity {
    private String TAG = this.getClass().getName();
    @BindView(R.id.user_head)
    ImageView head;
    @BindView(R.id.user_name)
    TextView name;
    @BindView(R.id.user_qr)
    ImageView qr;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_qr_code;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent().getStringExtra("TYPE");
        // Each empty value is skipped, so that view keeps its layout default.
        if (!TextUtils.isEmpty(DefaultConfiguration.name)) {
            name.setText(DefaultConfiguration.name);
        }

        if (!TextUtils.isEmpty(DefaultConfiguration.qrUrl)){
            // Glide loads the image asynchronously and places it into the view when ready, tied to
            // this activity's lifecycle.
            Glide.with(this).load(DefaultConfiguration.qrUrl).into(qr);
        }
        if (!TextUtils.isEmpty(DefaultConfiguration.headUrl)){
            Glide.with(this).load(DefaultConfiguration.headUrl).into(head);
        }
    }
}
