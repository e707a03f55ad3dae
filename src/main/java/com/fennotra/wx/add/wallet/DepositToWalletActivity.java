/*
 * Withdrawal entry screen that titles its bar and closes on the back icon. Each of its two buttons
 * routes to a separate withdrawal screen: the request button opens WithdrawActivity, the other
 * opens WithdrawYeepayActivity.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.jrmf.TitleBar;

public class DepositToWalletActivity extends BaseActivity {


    private final String TAG = getClass().getName();
    @BindView(R.id.getDeposit_wallet)
    TitleBar getDeposit_wallet;
    /**
     * Started with startActivityForResult, so the caller's request code comes back in
     * onActivityResult when this screen finishes.
     */
    public static void start(Activity activity, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, DepositToWalletActivity.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_deposit_to_wallet;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getDeposit_wallet.setTitle("提现");
        getDeposit_wallet.getIvBack().setOnClickListener(v -> finish());
    }

    @OnClick({R.id.but_withdraw_request, R.id.but_withdraw_yeepay})
    public void onClick(View view) {
        // Clicks arrive through the generated binding, which wires only these two ids, so no
        // default branch is needed.
        switch (view.getId()) {
            case R.id.but_withdraw_request:
                WithdrawActivity.start(this);
                break;
            case R.id.but_withdraw_yeepay:
                WithdrawYeepayActivity.action(this);
                break;
        }
    }
}
