/*
 * Account-and-security menu that only routes taps. The login-password row opens
 * SetNewPasswordActivity, the safe-password row calls SetSafePwsActivity.start, and the back icon
 * finishes the screen.
 */
package com.fennotra.wx.add.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

public class SetSecurityActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_security;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("账号与安全");
        ImageView back = findViewById(R.id.menu_image_zero);
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        // Both rows share this activity as their listener, so onClick must tell them apart by view
        // id.
        findViewById(R.id.security_login_password).setOnClickListener(this);
        findViewById(R.id.security_safe_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.security_login_password:
                startActivity(new Intent(this, SetNewPasswordActivity.class));
                break;
            case R.id.security_safe_password:
                SetSafePwsActivity.start(this);
                break;
            // The default branch covers the back icon, the only other view given this listener in
            // init.
            default:
                finish();
                break;
        }
    }
}
