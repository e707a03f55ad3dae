/*
 * Resets the pay password in two steps: the user first requests a verification code, then submits
 * the number, the code and the new password twice as an Account|forgetPayPwd request. Requesting a
 * code sends User|getMobileCode with send_type 4 and starts a background thread that posts the
 * seconds left to handler once per second. The handler shows this countdown on the button and
 * re-enables it at 0. Submission checks that all four fields are filled and the two passwords
 * match, toasts the server message, and finishes only on status 1.
 */
package com.fennotra.wx.add.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

public class WalletForgetSecureActivity extends BaseActivity {
    /**
     * Entries are used by position: 0 is sent as mobile, 1 as code, and 2 and 3 as the two
     * password entries.
     */
    @BindViews({R.id.fg_pay_pws, R.id.fg_pay_phone, R.id.fg_pay_ver, R.id.fg_agin_pws})
    EditText[] editTexts;
    @BindView(R.id.fgtitleBar)
    TitleBar fgtitleBar;
    @BindView(R.id.getVerification)
    Button verifi;
    /**
     * This handler is created while the activity is built, so messages posted from the countdown
     * thread are handled on that thread, where touching verifi is allowed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.what;
            // Skips updates while verifi is not bound, so a countdown that outlives the views
            // changes nothing.
            if (verifi==null){
                return;
            }
            // msg.what carries the seconds left: 60 shows "60 s" with the button disabled, and 0
            // restores the label and enables it.
            if (time > 0) {
                verifi.setText(time + " s");
                verifi.setEnabled(false);
            } else {
                verifi.setText("获取验证码");
                verifi.setEnabled(true);
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WalletForgetSecureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fgtitleBar.setTitle("忘记密码");
        fgtitleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.titleBar_tv_right, R.id.fg_update, R.id.getVerification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBar_tv_right:
                finish();
                break;
            case R.id.getVerification:
                if (TextUtils.isEmpty(editTexts[0].getText().toString())) {
                    ToastData("电话号码输入为空");
                    return;
                }
                // The button is disabled before the request, so a second tap cannot start a second
                // countdown.
                verifi.setEnabled(false);
                UpdateVerifi(editTexts[0].getText().toString());
                sendCode();
                break;
            case R.id.fg_update:
                // All four fields must be non-empty; with | every check runs, but the result
                // matches ||.
                if (TextUtils.isEmpty(editTexts[0].getText().toString()) | TextUtils.isEmpty(editTexts[1].getText().toString()) | TextUtils.isEmpty(editTexts[2].getText().toString()) | TextUtils.isEmpty(editTexts[3].getText().toString())) {
                    ToastData("您有数据尚未填写");
                    return;
                }
                // Compares entry 3 with entry 2, the two password inputs.
                if (!editTexts[3].getText().toString().equals(editTexts[2].getText().toString())) {
                    ToastData("两次输入密码不一致");
                    return;
                }
                InitPws(editTexts[0].getText().toString(), editTexts[1].getText().toString(), editTexts[2].getText().toString(), editTexts[3].getText().toString());
                break;
        }
    }

    /**
     * 发送验证码 倒计时
     */
    private void sendCode() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Posts 60, 59, … down to 1 at one-second steps, then 0 after the loop, about
                // sixty seconds in all.
                int count = 60;
                while (count > 0) {
                    handler.sendEmptyMessage(count);

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts short that one wait, and the countdown carries
                        // on.
                        e.printStackTrace();
                    }

                    count--;
                }
                // 倒计时结束，恢复按钮
                handler.sendEmptyMessage(0);
            }
        };
        new Thread(runnable).start();
    }

    private void InitPws(String mobile, String code, String pswFirst, String pswSec) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("method", "Account|forgetPayPwd");
        map.put("code", code);
        map.put("payPwd", pswFirst);
        map.put("payPwd_confirm", pswSec);

        String jsonObject = NetWorkUserData.BasicHttp(map);
        // The status is read before the toast, and only 1 closes the screen.
        int status = JsonUtil.JsonStatus(jsonObject);
        ToastData(JsonUtil.JsonMessage(jsonObject));
        if (status == 1) {
            finish();
        }
    }

    /**
     * 获取验证码
     */
    private void UpdateVerifi(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("method", "User|getMobileCode");
        map.put("send_type", "4");
        // The response is ignored, so the countdown runs whether or not the code was sent.
        NetWorkUserData.BasicHttp(map);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wallet_forget_secure;
    }
}
