/*
 * Profile screen for one account passed in the start intent. It shows the account text at once,
 * then fills in the name and avatar when the asynchronous user info lookup answers. The back icon
 * and the add button share one onClick: the back icon closes the screen, and the add button passes
 * the account to UserConfiguration's InsertWangYiServiceVerify.
 */
package com.fennotra.wx.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.save.UserConfiguration;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 用户资料：头像、昵称、账号，可加为好友
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    private String account;

    /**
     * The account reaches the screen only through this extra; with a bare intent, account is null
     * and the screen shows "账号：null".
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("详细资料");
        ImageView back = findViewById(R.id.menu_image_zero);
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.drawable.icon_left_back);
        back.setOnClickListener(this);
        findViewById(R.id.profile_add).setOnClickListener(this);
        // Read before the text is set and before the lookup, because both use it.
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        ((TextView) findViewById(R.id.profile_account)).setText("账号：" + account);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<NimUserInfo>() {
            @Override
            public void onResult(boolean success, NimUserInfo info, int code) {
                // Only the info is checked, not the success flag; when info is null, the name
                // stays empty and no avatar is loaded.
                if (info != null) {
                    ((TextView) findViewById(R.id.profile_name)).setText(info.getName());
                    // The head icon shows while the image loads and also if loading the avatar
                    // fails.
                    Glide.with(UserProfileActivity.this).load(info.getAvatar()).error(R.drawable.icon_head)
                            .placeholder(R.drawable.icon_head).into((ImageView) findViewById(R.id.profile_avatar));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_image_zero) {
            finish();
        } else {
            // Every click other than the back icon comes from profile_add, the only other view
            // given this listener.
            new UserConfiguration().InsertWangYiServiceVerify(account, false, this);
        }
    }
}
