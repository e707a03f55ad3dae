/*
 * Lets the user edit their email. init prefills the field from DefaultConfiguration.email, and
 * tapping the confirm text sends the new value to the server. Only a reply with status 1 updates
 * the cached email and the NIM user info, returns the email to the caller with result code 0 and
 * closes the screen. Any other reply shows the server message, or a no-data notice when the reply
 * is empty.
 */
package com.fennotra.wx.add.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.contact.helper.UserUpdateHelper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;

public class SetEmailActivity extends BaseActivity implements View.OnClickListener {

    private EditText input;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_email;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("邮箱");
        ImageView back = findViewById(R.id.menu_image_zero);
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        TextView sure = findViewById(R.id.menu_text_three);
        sure.setText("确定");
        sure.setVisibility(View.VISIBLE);
        sure.setOnClickListener(this);
        input = findViewById(R.id.input_email);
        input.setText(DefaultConfiguration.email);
    }

    @Override
    public void onClick(View v) {
        // The only other view with this listener is the back icon, so any click that is not the
        // confirm text closes the screen.
        if (v.getId() != R.id.menu_text_three) {
            finish();
            return;
        }
        String email = input.getText().toString().trim();
        // trim runs first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(email)) {
            ToastData("输入邮箱不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "UserCenter|updateInfo");
        map.put("email", email);
        String report = NetWorkUserData.BasicHttp(map);
        // JsonStatus gives -1 for an empty or unparseable reply, so every such failure falls into
        // the else branch.
        if (JsonUtil.JsonStatus(report) == 1) {
            DefaultConfiguration.email = email;
            UserUpdateHelper.update(UserInfoFieldEnum.EMAIL, email, null);
            Intent intent = new Intent();
            intent.putExtra("email", email);
            // Result code 0 is the value of RESULT_CANCELED, so the caller must read the email
            // extra rather than test for RESULT_OK.
            setResult(0, intent);
            finish();
        } else {
            ToastData(TextUtils.isEmpty(report) ? "未请求到网络数据" : JsonUtil.JsonMessage(report));
        }
    }
}
