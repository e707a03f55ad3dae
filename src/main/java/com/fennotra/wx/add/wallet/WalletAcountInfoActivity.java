/*
 * Shows either a real-name verification form or a masked view of an already verified user, chosen
 * by whether DefaultConfiguration.idCard is empty. The form path checks both inputs and sends an
 * Account|realAuthen request. On status 1 it writes the name and ID number into
 * DefaultConfiguration and closes, so the next init takes the masked path. The masked path reads
 * DefaultConfiguration.userName and idCard, hides most of their characters, and shows them in the
 * info panel.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

public class WalletAcountInfoActivity extends BaseActivity {
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_idCardNum) TextView tv_idCardNum;
    @BindView(R.id.showAccountInfo) LinearLayout showInfo;

    @BindView(R.id.setAccountInfo) LinearLayout setInfo;
    @BindView(R.id.set_idCardNum) EditText set_idCardNum;
    @BindView(R.id.set_name) EditText set_name;
    @BindView(R.id.accountInfo) TitleBar titleBar;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, WalletAcountInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Exactly one of the two panels is made visible; an empty or null idCard means the user is
        // not yet verified.
        if (TextUtils.isEmpty(DefaultConfiguration.idCard)) {
            titleBar.setTitle("实名认证");
            setInfo.setVisibility(View.VISIBLE);
            showInfo.setVisibility(View.GONE);
        }else {
            String name = DefaultConfiguration.userName;
            // Keeps only the last character of the name; for example, a three-character name is
            // shown as "**" followed by its last character.
            String finalName=  name.substring(name.length()-1,name.length());
            StringBuilder sb = new StringBuilder();
            // A length of 2 gets one asterisk, and lengths 3 to 5 get two.
            switch (name.length()){
                case 2:
                    sb.append("*"+finalName);
                    break;
                case 3:
                    sb.append("**"+finalName);
                    break;
                case 4:
                    sb.append("**"+finalName);
                    break;
                case 5:
                    sb.append("**"+finalName);
                    break;
            }
            String idCardNum = DefaultConfiguration.idCard;
            StringBuilder midCardNum = new StringBuilder();
            // Shows the first and last characters with fifteen asterisks between them; an
            // 18-character number becomes 17 characters, first + 15 stars + last.
            midCardNum.append(idCardNum.substring(0,1)+"***************"+idCardNum.substring(idCardNum.length()-1,idCardNum.length()));


            tv_name.setText(sb);
            tv_idCardNum.setText(midCardNum);
            titleBar.setTitle("用户信息");
            showInfo.setVisibility(View.VISIBLE);
            setInfo.setVisibility(View.GONE);
        }

        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.updata_message)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updata_message:
                // The name is checked before the ID number, so only the first missing field is
                // reported.
                if (TextUtils.isEmpty(set_name.getText().toString())) {
                    ToastData("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(set_idCardNum.getText().toString())) {
                    ToastData("请输入真实身份证号码");
                    return;
                }
                ApproveMessage(set_name.getText().toString(),set_idCardNum.getText().toString());
                break;
        }
    }

    private void ApproveMessage(String name,String idNum){
        HashMap<String,String> map = new HashMap<>();
        map.put("method","Account|realAuthen");
        map.put("user_realname",name);
        map.put("user_card_no",idNum);
        String string = NetWorkUserData.BasicHttp(map);
        Log.d("WalletAcountInfo", "ApproveMessage: "+string);
        ToastData(JsonUtil.JsonMessage(string));
        // Only status 1 updates the DefaultConfiguration values that init reads to choose the
        // masked view.
        if (JsonUtil.JsonStatus(string)==1){
            DefaultConfiguration.idCard=idNum;
            DefaultConfiguration.userName=name;
            finish();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wallet_acount_info;
    }
}
