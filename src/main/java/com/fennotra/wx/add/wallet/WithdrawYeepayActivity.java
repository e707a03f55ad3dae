/*
 * Withdraws money to a bank card. init disables confirm and asks the server for the available
 * balance; the reply sets yeepayOver and the label, and when the balance is positive it also
 * prefills the amount and enables confirm. Confirm checks the entered amount against zero and
 * yeepayOver, then requests a withdrawal whose success reply carries a URL that is opened in
 * YeepayWebActivity. When a result comes back with RESULT_OK and request code 1, the input is
 * cleared and the balance is reloaded.
 */
package com.fennotra.wx.add.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.data.DataDeserializer;
import com.fennotra.wx.data.network.YeepayOverResponse;
import com.fennotra.wx.data.network.YeepayResponse;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

/**
 * 提现到银行卡
 *
 */

public class WithdrawYeepayActivity extends BaseActivity {

    @BindView(R.id.tv_withdraw_yeepay_over)
    TextView yeepayOverTxt;
    @BindView(R.id.cet_get_money)
    ClearEditText moneyEt;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_confirm)
    Button confirmBut;

    /**
     * The last balance from the server, used by the confirm check; it is 0 after a failed lookup,
     * so any positive amount is then refused.
     */
    private float yeepayOver;

    /**
     * Starts the screen from any context, without extras.
     */
    public static void action(Context context) {
        Intent intent = new Intent(context, WithdrawYeepayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_withdraw_yeepay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("提现到银行卡");
        titleBar.getIvBack().setOnClickListener(view -> finish());
        // Stays disabled until updateYeepayOver finds a positive balance.
        confirmBut.setEnabled(false);
        updateYeepayOver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK resets the input and reloads the balance; all other
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == YeepayWebActivity.REQUEST_CODE) {
            moneyEt.getText().clear();
            updateYeepayOver();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String money = moneyEt.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastData("请输入提现金额");
                    return;
                }
                // Rejects input that starts with a dot, such as ".5", before the number is parsed.
                if (money.startsWith(".")) {
                    ToastData("请输入有效的金额");
                    return;
                }

                // Zero or negative amounts, such as "0" or "0.00", are refused.
                if (Float.valueOf(money) <= 0) {
                    ToastData("请输入有效金额");
                    return;
                }

                // Compared as a float against the loaded balance. With a balance of 100, "100"
                // passes but "100.01" is refused.
                if (Float.valueOf(money) > yeepayOver) {
                    ToastData("输入的金额大于余额");
                    return;
                }

                withdraw(money);
                break;
        }
    }

    /**
     * Sends the balance lookup and updates yeepayOver, the label, the input and the button from
     * the reply.
     */
    private void updateYeepayOver() {
        HashMap<String, String> data = new HashMap<>();
        data.put("method", "Account|haveMoney");
        String json = NetWorkUserData.BasicHttp(data);
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(YeepayOverResponse.Data.class, new DataDeserializer<YeepayOverResponse.Data>())
                .create();
        YeepayOverResponse response = gson.fromJson(json, new TypeToken<YeepayOverResponse>() {}.getType());
        if (response != null && response.isSuccess()) {
            // The balance arrives as a string; it is parsed for the check here and shown unchanged
            // in the label and input.
            yeepayOver = Float.valueOf(response.getData().getMoney());
            // A zero or negative balance shows the red zero message and does not touch the button,
            // so after init confirm stays disabled.
            if (yeepayOver <= 0) {
                yeepayOverTxt.setText(getString(R.string.withdraw_yeepay_over_zero));
                yeepayOverTxt.setTextColor(Color.RED);
            } else {
                yeepayOverTxt.setText(getString(R.string.withdraw_yeepay_over, response.getData().getMoney()));
                // Prefills the input with the full balance.
                moneyEt.setText(response.getData().getMoney());
                confirmBut.setEnabled(true);
            }
        } else {
            // On a failed lookup the server's message, or a note of the empty reply, replaces the
            // balance label.
            yeepayOver = 0;
            yeepayOverTxt.setText(response == null ? "网络请求数据为空" : response.getMsg());
        }
    }

    /**
     * On success the reply's URL is opened in YeepayWebActivity; on failure the server's message
     * is shown in an alert.
     */
    private void withdraw(String money) {
        HashMap<String, String> data = new HashMap<>();
        data.put("method", "Account|withdrawToBank");
        data.put("money", money);
        String json = NetWorkUserData.BasicHttp(data);
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(YeepayResponse.Data.class, new DataDeserializer<YeepayResponse.Data>())
                .create();
        YeepayResponse response = gson.fromJson(json, new TypeToken<YeepayResponse>() {}.getType());
        if (response != null && response.isSuccess()) {
            YeepayWebActivity.actionWithDeposit(this, response.getData().getUrl());
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提现失败")
                    .setMessage(response == null ? "网络请求数据为空" : response.getMsg())
                    .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                    .create();
            alertDialog.show();
        }
    }
}
