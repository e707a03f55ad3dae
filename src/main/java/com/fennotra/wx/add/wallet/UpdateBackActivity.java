/*
 * Collects a cardholder's name, ID card number, phone and card number, plus a bank chosen in
 * BankItemListActivity, and submits them as an Account|addBank request. Tapping the bank field
 * opens the picker with request code 0, and onActivityResult stores the returned bankName and
 * bankCode for update to send. On confirm, all five inputs must be non-empty. The response string
 * from NetWorkUserData.BasicHttp is then toasted as a message, and the screen closes only when its
 * status is 1.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.jrmf.ClearEditText;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

public class UpdateBackActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    /**
     * Order matters: index 0 is the name, 1 the ID card, 2 the phone and 3 the card number, as
     * read in onClick.
     */
    @BindViews({R.id.cet_name, R.id.cet_idCardNum, R.id.cet_phone, R.id.cet_code})
    ClearEditText[] chearText;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.cet_bankType)
    TextView cet_bankType;
    /**
     * Set only by onActivityResult from the picker's extras, and null until a bank has been
     * chosen.
     */
    private String bankName, bankCode;

    /**
     * Starts for a result so the caller learns when this screen closes; the caller chooses
     * requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, UpdateBackActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("添加银行卡");
        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.cet_bankType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cet_bankType:
                // Request code 0 is the value onActivityResult checks before reading the picked
                // bank.
                BankItemListActivity.start(this, 0);
                break;
            case R.id.btn_confirm:
                String name = chearText[0].getText().toString();
                String idcard = chearText[1].getText().toString();
                String phone = chearText[2].getText().toString();
                String code = chearText[3].getText().toString();
                String type = cet_bankType.getText().toString();
                // The type check reads the TextView that onActivityResult fills with bankName, so
                // submission is blocked until a bank is picked. With | every isEmpty call runs,
                // but the outcome is the same as with ||.
                if (TextUtils.isEmpty(name) | TextUtils.isEmpty(idcard) | TextUtils.isEmpty(phone) | TextUtils.isEmpty(code) | TextUtils.isEmpty(type)) {

                    ToastData("您有信息尚未输入");
                } else {
                    update(name, idcard, phone, code);
                }
                break;
        }
    }

    private void update(String name, String idcard, String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|addBank");
        map.put("bank_name", bankName);
        map.put("phone", phone);
        map.put("bankCode", bankCode);
        map.put("id_card", idcard);
        map.put("name", name);
        map.put("bank_number", code);
        // The one response string feeds the message toast, the log line and the status check.
        String jsonObject = NetWorkUserData.BasicHttp(map);
        ToastData(JsonUtil.JsonMessage(jsonObject));

        Log.e(TAG, "request cod is:" + jsonObject);
        // Only status 1 closes the screen; any other status leaves the entered values in place for
        // another try.
        if (JsonUtil.JsonStatus(jsonObject) == 1) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives null data, so the earlier bank choice stays
        // unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            bankName = data.getStringExtra("bankName");
            bankCode = data.getStringExtra("bankCode");
            cet_bankType.setText(bankName);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_update_back;
    }
}
