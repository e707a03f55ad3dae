/*
 * Payment-password screen of the security center. init shows either the set-password panel or the
 * change-password panel, depending on whether DefaultConfiguration.isPayPwd is "1". Taps on the
 * other views open WalletResetActivity, WalletForgetSecureActivity or the YeePay reset screen. On
 * the set panel, the two entries are compared and then sent as Account|setPayPwd. On status 1, the
 * flag becomes "1" in memory and is also written through SaveUserData, so the next init shows the
 * change panel.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

/**
 * 安全中心-设置支付密码
 */
public class WalletSecureSetActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.input_pay_pws)
    EditText first_pay;
    @BindView(R.id.again_pay_pws)
    EditText second_pay;
    @BindView(R.id.update_pay_pws)
    Button update_update;
    @BindView(R.id.set_pwd)
    ConstraintLayout set_pwd;
    @BindView(R.id.change_pwd)
    LinearLayout change_pwd;
    @BindView(R.id.change_text)
    TextView change;
    @BindView(R.id.forget_pwd)
    TextView forget;

    /**
     * status is used as the request code, and the caller's onActivityResult receives it.
     */
    public static void start(Activity c, int status) {
        Intent intent = new Intent();
        intent.setClass(c, WalletSecureSetActivity.class);
        c.startActivityForResult(intent, status);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("设置密码");
        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // isPayPwd must not be null here, because equals is called on it. Any value other than
        // "1", including an empty string, shows the set-password panel.
        if (DefaultConfiguration.isPayPwd.equals("1")) {
            set_pwd.setVisibility(View.GONE);
            change_pwd.setVisibility(View.VISIBLE);
        } else {
            set_pwd.setVisibility(View.VISIBLE);
            change_pwd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.update_pay_pws, R.id.change_text, R.id.forget_pwd, R.id.iv_back, R.id.reset_yeepay_pw})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.reset_yeepay_pw:
                YeePayResetPasswordActivity.action(this);
                break;
            case R.id.forget_pwd:
                intent = new Intent();
                intent.setClass(this, WalletForgetSecureActivity.class);
                // Both sub-screens use request code 0, so a result handler cannot tell them apart
                // by code.
                startActivityForResult(intent, 0);
                break;
            case R.id.change_text:
                intent = new Intent();
                intent.setClass(this, WalletResetActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.update_pay_pws:
                String f = first_pay.getText().toString();
                String s = second_pay.getText().toString();

                // Both entries are required; if either is empty, a toast is shown and no request
                // is made.
                if (TextUtils.isEmpty(f) | TextUtils.isEmpty(s)) {
                    ToastData("您有输入尚未填写");
                    return;
                }

                // The entries must match exactly. For example, "1234" and "1235" are rejected with
                // a toast before any request is made.
                if (!f.equals(s)) {
                    ToastData("两次输入密码不一致");
                    return;
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("method", "Account|setPayPwd");
                map.put("payPwd", f);
                map.put("rePayPwd", s);
                // The reply string comes back directly, and status and message are read from it.
                // The message is shown whatever the status is.
                String r = NetWorkUserData.BasicHttp(map);
                int i = JsonUtil.JsonStatus(r);
                ToastData(JsonUtil.JsonMessage(r));
                if (i == 1) {
                    // The flag changes in memory and is also saved under the key app_pwd, so the
                    // next init of this screen shows the change panel.
                    DefaultConfiguration.isPayPwd = "1";
                    new SaveUserData(this).Input("app_pwd", "1");
                    finish();
                }

                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wallet_secure_set;
    }
}
