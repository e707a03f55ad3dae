/*
 * Collects a recharge amount and sends the user to a payment page. The button checks the text,
 * sends an Account|charge request with the amount, and on a successful YeepayResponse opens
 * YeepayWebActivity with the returned URL. The screen is started for a result with the caller's
 * request code. Its Gson instance registers DataDeserializer for YeepayResponse.Data, so that
 * adapter parses the data field.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.data.DataDeserializer;
import com.fennotra.wx.data.network.YeepayResponse;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RechargeWalletActivity extends BaseActivity {
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, RechargeWalletActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.recharge_toWallet)
    TitleBar recharge_toWallet;

    @BindView(R.id.et_recharge_amount)
    ClearEditText rechargeAmountEt;

    /**
     * Set to true only while startRecharge runs its request; onClick skips a new recharge while it
     * is set.
     */
    private boolean rechargeing = Boolean.FALSE;

    @Override
    public void init(Bundle savedInstanceState) {
        recharge_toWallet.setTitle("充值");

        recharge_toWallet.getIvBack().setOnClickListener(v -> finish());

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge_wallet;
    }


    @OnClick({R.id.but_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_recharge:
                if (!rechargeing) {
                    String rechargeContent = rechargeAmountEt.getText().toString();
                    startRecharge(rechargeContent);
                }

                break;
        }
    }

    private void startRecharge(String rechargeContent) {
        // Only empty text and a leading dot, such as ".5", are rejected here. Other input, such as
        // "5.", is sent as typed.
        if (TextUtils.isEmpty(rechargeContent)) {
            ToastData("请输入金额");
            return;
        }
        if (rechargeContent.startsWith(".")) {
            ToastData("请输入正确的金额数");
            return;
        }
        rechargeing = Boolean.TRUE;
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|charge");
        map.put("money", rechargeContent);
        String data = NetWorkUserData.BasicHttp(map);
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(YeepayResponse.Data.class, new DataDeserializer<YeepayResponse.Data>())
                .create();
        Type yeepayResponseType = new TypeToken<YeepayResponse>(){}.getType();
        YeepayResponse yeepayResponse = gson.fromJson(data,yeepayResponseType);
        // Gson returns null for an empty response body. On a failed response the server's msg is
        // shown.
        if (yeepayResponse == null) {
            ToastData("网络请求数据为空");
        } else if (yeepayResponse.isSuccess()) {
            YeepayWebActivity.actionWithRecharge(this,yeepayResponse.getData().getUrl());
        }else {
            ToastData(yeepayResponse.getMsg());
        }
        // Reset on every path after validation, so the next tap can start another recharge.
        rechargeing = Boolean.FALSE;

    }
}
