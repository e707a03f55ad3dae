package com.fennotra.wx.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

/**
 * 个人资料：头像、昵称和账号
 */
public class UserProfileActivity extends BaseActivity {

    public static void start(Context context, String account) {
        context.startActivity(new Intent(context, UserProfileActivity.class).putExtra("account", account));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String account = getIntent().getStringExtra("account");
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        ((TextView) findViewById(R.id.title)).setText("详细资料");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.user_name)).setText(user == null ? account : user.getName());
        ((TextView) findViewById(R.id.user_account)).setText("账号：" + account);
        Glide.with(this).load(user == null ? null : user.getAvatar()).error(R.drawable.icon_head).into((ImageView) findViewById(R.id.user_head));
    }
}
