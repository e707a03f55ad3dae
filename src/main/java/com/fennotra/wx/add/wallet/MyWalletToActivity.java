/*
 * Shows the wallet screen. It fetches the account status (Account|userAccount) and the user info
 * (UserCenter|userInfo) through NetWorkUserData.BasicHttp, shows the balance in tv_change, and
 * copies the pay-password, withdrawal and identity values into static DefaultConfiguration fields.
 * The fetched PayStatus is kept in status and fetched again in onStart, so the gated clicks
 * (recharge, withdraw, security settings and bank card) check the latest result. A null status
 * blocks those clicks with a toast. A recharge started with request code 6 that returns a
 * RechargeMoney extra updates the shown balance by adding that amount to the last fetched account
 * value.
 */
package com.fennotra.wx.add.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.PayStatus;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.wallet.been.UserData;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

public class MyWalletToActivity extends BaseActivity {

    /**
     * Starts the wallet screen with an explicit Intent that carries no extras; all of its data is
     * fetched after launch.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyWalletToActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rl_wallet_recharge)
    LinearLayout rl_wallet_recharge;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_getDeposit)
    LinearLayout rl_getDeposit;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.rl_accountInfo)
    RelativeLayout rl_accountInfo;
    @BindView(R.id.rl_tradeDetail)
    RelativeLayout rl_tradeDetail;
    @BindView(R.id.rl_secureSetting)
    RelativeLayout rl_secureSetting;
    @BindView(R.id.rl_mybank)
    RelativeLayout rl_mybank;
    /**
     * Holds the last PayStatus from isOpenPwdPay, or null when the response was empty or its
     * status was not 1. The click checks and onActivityResult read it.
     */
    private PayStatus status;

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("我的钱包");
        // The status fetch runs first so tv_change shows the balance. Then initData loads the real
        // name and ID number into DefaultConfiguration.
        status = isOpenPwdPay();
        initData();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_details;
    }

    /**
     * rp_accountInfo has no bound field here; the binding class wires it only as a click target.
     */
    @OnClick({R.id.rl_accountInfo, R.id.rl_wallet_recharge, R.id.rp_accountInfo, R.id.rl_getDeposit, R.id.rl_tradeDetail, R.id.rl_secureSetting, R.id.rl_mybank, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wallet_recharge:
                // Request code 6 is the one onActivityResult matches to add the returned amount to
                // the shown balance.
                if (CheckData(status)) {
                    RechargeWalletActivity.start(this, 6);
                }
                break;
            case R.id.rl_getDeposit:
                if (CheckData(status)) {
                    DepositToWalletActivity.start(this, 0);
                }
                break;
            case R.id.rp_accountInfo:
                MyRpgActivity.start(this);
                break;
            case R.id.rl_accountInfo:
                WalletAcountInfoActivity.start(this, 0);
                break;
            case R.id.rl_tradeDetail:
                WalletTradeDetailsActivity.start(this, 0);
                break;
            case R.id.rl_secureSetting:
                if (CheckData(status)) {
                    Intent intent = new Intent();
                    intent.setClass(this, WalletSecureSetActivity.class);
                    // onActivityResult ignores request code 0; the status refresh in onStart picks
                    // up any change made on the settings screen.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.rl_mybank:
                if (CheakName(status)) {
                    WalletAddBackActivity.start(this, 0);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs the same checks as CheckData. A null status shows a failure toast, and is_realname
     * equal to 2 shows a toast and opens WalletAcountInfoActivity. It returns true only when
     * neither case applies.
     */
    private boolean CheakName(PayStatus status) {
        if (status == null) {
            ToastData("获取账户信息失败");
            return false;
        }
        if (status.getData().getIs_realname() == 2) {
            ToastData("请先完成实名认证");
            WalletAcountInfoActivity.start(this, 0);
            return false;
        }
        return true;
    }

    /**
     * Gate for recharge, withdraw and security settings. It returns false with a toast when the
     * status fetch failed, and sends the user to WalletAcountInfoActivity when is_realname equals
     * 2.
     */
    private boolean CheckData(PayStatus status) {
        if (status == null) {
            ToastData("获取账户信息失败");
            return false;
        }
        if (status.getData().getIs_realname() == 2) {
            ToastData("请先完成实名认证");
            WalletAcountInfoActivity.start(this, 0);
            return false;
        }
        return true;
    }

    private boolean CheckC(PayStatus status) {
        if (status.getData().getIs_pay_pwd() == 2) {
            ToastData("请先完成绑定交易密码");
            WalletSecureSetActivity.start(this, 0);
            return false;
        }

        return true;
    }

    /**
     * Sends Account|userAccount synchronously. On status 1 it publishes is_pay_pwd, the withdrawal
     * config, time and money into DefaultConfiguration and shows the balance prefixed with ¥. It
     * also writes the status field directly, so a parsed response with a status other than 1 stays
     * in the field until the caller assigns the null return.
     */
    private PayStatus isOpenPwdPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|userAccount");
        String data = NetWorkUserData.BasicHttp(map);
        Log.e("TAG", "println is open" + data);
        if (!TextUtils.isEmpty(data)) {
            status = GsonData(data, PayStatus.class);
            if (status.getStatus() == 1) {
                // Concatenating with an empty string turns the numeric flag into its decimal text;
                // for example, 1 becomes "1".
                DefaultConfiguration.isPayPwd = "" + status.getData().getIs_pay_pwd();
                DefaultConfiguration.withdraw_config = status.getData().getWithdraw_config();
                DefaultConfiguration.withdraw_time = status.getData().getWithdraw_time();
                DefaultConfiguration.withdraw_money = status.getData().getWithdraw_money();
                tv_change.setText("¥ " + status.getData().getAccount());

                return status;
            }
        }
        return null;
    }

    /**
     * Copies the ID card number and real name into DefaultConfiguration only when JsonStatus
     * returns 1. A null field leaves any earlier value in place.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "UserCenter|userInfo");

        String data = NetWorkUserData.BasicHttp(map);
        UserData user = JsonUtil.JsonObject(data, UserData.class);
        int success = JsonUtil.JsonStatus(data);
        if (success == 1) {
            if (user.getData().getId_card() != null) {
                DefaultConfiguration.idCard = user.getData().getId_card();
            }
            if (user.getData().getReal_name() != null) {
                DefaultConfiguration.userName = user.getData().getReal_name();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent leaves the shown balance unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 6) {
            String RechargeMoney = data.getStringExtra("RechargeMoney");
            // Both values are parsed as whole numbers. For example, RechargeMoney "50" and account
            // "120" show "¥ 170". A decimal string makes new Integer throw NumberFormatException.
            int a = new Integer(RechargeMoney);
            int b = new Integer(status.getData().getAccount());
            tv_change.setText("¥ " + (a + b));

        }
    }

    @Override
    protected void onStart() {
        // Fetches the status again each time the screen becomes visible. Returning from the
        // recharge, withdraw or settings screens therefore shows the server's balance, and the
        // checks use fresh data.
        super.onStart();
        status = isOpenPwdPay();
    }
}
