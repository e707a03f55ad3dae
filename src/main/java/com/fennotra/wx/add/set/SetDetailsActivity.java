/*
 * Serves as the settings hub: its rows open the notification settings, privacy, security and about
 * screens, and a button logs the user out. Views are bound from the layout returned by
 * getContentViewResId. Logout first sends a loginOut request with the current uid and token. It
 * then opens the login screen, clears the local session state and logs out through NIMClient's
 * AuthService.
 */
package com.fennotra.wx.add.set;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.fennotra.wx.R;
import com.fennotra.wx.add.SetItemView;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.login.LoginActivity;
import com.fennotra.wx.main.activity.MainActivity;

import java.util.HashMap;

public class SetDetailsActivity extends BaseActivity {

    @BindView(R.id.menu_image_zero)
    ImageView back;
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.details_security)
    SetItemView security;
    @BindView(R.id.details_new_data)
    SetItemView data;
    @BindView(R.id.details_about)
    SetItemView about;

    @Override
    public void init(Bundle savedInstanceState) {
        textView.setText("设置");
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.details_new_data, R.id.details_privacy, R.id.details_security, R.id.details_about, R.id.menu_image_zero, R.id.btn_zx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_new_data:
                startActivity(new Intent(SetDetailsActivity.this, SetMessageNoticeActivity.class));
                break;
            case R.id.details_privacy:
                PrivacyActivity.start(this);
                break;
            case R.id.details_security:
                // Security and about are opened by a fully qualified class-name string, so
                // renaming or moving those classes breaks these jumps without any compile error.
                SmipleJumpClass(new Intent(), "com.fennotra.wx.add.set.SetSecurityActivity", 0);
                break;
            case R.id.details_about:
                SmipleJumpClass(new Intent(), "com.fennotra.wx.add.set.SetAboutActivity", 0);
                break;
            case R.id.menu_image_zero:
                finish();
                break;
            case R.id.btn_zx:
                // The server logout must run first because it still needs app_token, which is
                // reset to an empty string a few steps later.
                loginOut();
                LoginActivity.start(this);
                MainActivity.logout(this, false);
                DefaultConfiguration.app_token="";
                // The instance returned here is discarded; only the call and the assignment to the
                // static tag on the next line take effect.
                StickerManager.getInstance();
                StickerManager.tag = true;
                NIMClient.getService(AuthService.class).logout();
                finish();
                break;
        }
    }

    /**
     * Sends the logout request synchronously and only logs the reply, so its outcome does not
     * change the rest of the logout sequence.
     */
    private void loginOut() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", DefaultConfiguration.uid);
        hashMap.put("method", "User|loginOut");
        hashMap.put("token", DefaultConfiguration.app_token);
        String post = GetPost.post(DefaultConfig.AddMap(hashMap));
        Log.i("ChangeRoot", "MessageFragment insertSelfRoot: "  + post);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_details;
    }
}
