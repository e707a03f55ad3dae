/*
 * Handles a cash withdrawal request. init fills the hint texts from DefaultConfiguration, and the
 * confirm button checks the entered amount against the minimum, then opens a PayDialog for the
 * payment password. The dialog reports the password back through onClickBackString, which sends
 * the withdrawal request with the amount saved in money and shows the server's message in an
 * alert. The money field is the state shared between the check and the request, so the request
 * uses the amount as it was when confirm was pressed.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.abs.LilyToString;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.PayDialog;
import com.fennotra.wx.data.DataDeserializer;
import com.fennotra.wx.data.network.SampleResponse;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

/**
 * 现金提现
 */

public class WithdrawActivity extends BaseActivity implements LilyToString {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_withdraw_ali_min_money)
    TextView minMoney;
    @BindView(R.id.tv_over_tip_1)
    TextView tip1;
    @BindView(R.id.tv_over_tip_2)
    TextView tip2;
    @BindView(R.id.cet_get_money)
    ClearEditText moneyEt;

    private PayDialog payDialog;
    private String money;
    private final String TAG = getClass().getName();

    /**
     * Starts this screen from the given activity with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WithdrawActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("提现申请");
        titleBar.getIvBack().setOnClickListener(view -> finish());
        minMoney.setText("单笔提现金额不能少于" + DefaultConfiguration.withdraw_money + "元");
        // The rate is only displayed as a percentage; no fee is computed on this screen.
        tip1.setText("将额外扣取服务费用(费率" + DefaultConfiguration.withdraw_config + "%)");
        tip2.setText(DefaultConfiguration.withdraw_time);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_withdraw;
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Saved in the field so the later password callback sends the same amount.
                money = moneyEt.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastData("请输入提现金额");
                    return;
                }
                // Both sides are parsed as whole numbers. With a minimum of 10, an input of 5
                // stops here with a toast, while 10 goes on to the password step.
                if (Integer.valueOf(money) < Integer.valueOf(DefaultConfiguration.withdraw_money)) {
                    ToastData("提现金额不得少于" + DefaultConfiguration.withdraw_money + "元");
                    return;
                }
                checkPayPwd();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds a fresh dialog on each confirm, labels it with the amount, and registers this
     * activity as the password callback.
     */
    private void checkPayPwd() {
        payDialog = new PayDialog(this);
        payDialog.setNumber("提现" + money + "元");
        payDialog.setLilyToString(this);
        payDialog.show();
        // The keyboard is requested 300 ms after the dialog is shown, through a handler on the
        // current thread.
        new Handler().postDelayed(() -> payDialog.showKeyboard(), 300);
    }


    @Override
    public void onClickBackString(String password) {
        withdraw(password);
    }

    private void withdraw(String password) {
        // The request is a map of method name, amount and payment password, passed to
        // NetWorkUserData.BasicHttp, which returns the raw JSON reply.
        HashMap<String, String> data = new HashMap<>();
        data.put("method", "Account|withdrawApply");
        data.put("money", money);
        data.put("pay_pwd", password);
        String json = NetWorkUserData.BasicHttp(data);
        Log.d(TAG, "withdraw: " + json);
        // The dialog is closed only after the request call has returned.
        payDialog.dismiss();
        // The Void adapter covers the response's data part; only the message is read from the
        // parsed result.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Void.class, new DataDeserializer<Void>())
                .create();
        SampleResponse response = gson.fromJson(json, new TypeToken<SampleResponse>() {}.getType());
        // The server's message is shown whatever the outcome, since no success check is made.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提现申请结果")
                .setMessage(response.getMsg())
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .create();
        alertDialog.show();
    }
}
