/*
 * Screen for writing the text of a team read-receipt message, started for a result. The send
 * button rejects blank input with a toast. Otherwise it returns RESULT_OK with the text under
 * extra_content and closes. Back closes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.fennotra.wx.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

/**
 * 编辑群已读回执消息，把内容交回聊天界面发送
 */
public class SendAckMsgActivity extends BaseActivity {

    public static void startActivity(Activity activity, String teamId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SendAckMsgActivity.class), requestCode);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_send_ack_msg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("已读回执消息");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        final EditText content = findViewById(R.id.ack_content);
        findViewById(R.id.ack_send).setOnClickListener(v -> {
            // Blankness is checked on the trimmed text, but the untrimmed text is returned. For
            // example, "  hi " is sent with its spaces.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                ToastData("请输入消息内容");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("extra_content", content.getText().toString()));
            finish();
        });
    }
}
