/*
 * Screen for resetting the payment password. When the update button is pressed, the two text
 * fields are read and checked locally, then sent with the method name Account|changPwd through
 * NetWorkUserData.BasicHttp. The server's message is shown as a toast, and the screen closes only
 * when the reply status is 1.
 */
package com.fennotra.wx.add.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

/**
 * 重置支付密码
 */

public class WalletResetActivity extends BaseActivity {

    @BindView(R.id.input_reset_pws)
    EditText input_reset_pws;
    @BindView(R.id.again_reset_pws)
    EditText again_reset_pws;
    @BindView(R.id.update_reset_pws)
    Button update_reset_pws;
    @BindView(R.id.resettitleBar)
    TitleBar resettitleBar;

    /**
     * Launches the screen with no extras and without asking for a result.
     */
    public static void start(Context c){
        Intent intent=new Intent();
        intent.setClass(c, WalletResetActivity.class);
        c.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The back arrow only closes the screen; nothing typed is kept.
        resettitleBar.setTitle("重置密码");
        resettitleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wallet_reset;
    }

    @OnClick(R.id.update_reset_pws)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.update_reset_pws:
                // Both fields must be non-empty; if either is empty, a toast is shown and nothing
                // is sent.
                if (TextUtils.isEmpty(input_reset_pws.getText().toString())|TextUtils.isEmpty(again_reset_pws.getText().toString())){
                    ToastData("您有数据尚未填写");
                    return;
                }
                String pws1=input_reset_pws.getText().toString();
                String pws2=again_reset_pws.getText().toString();
                // Continues only when the two entries differ, so equal entries such as "123456"
                // and "123456" stop here with a toast.
                if (pws1.equals(pws2)){
                    ToastData("新密码不能与旧密码一致");
                    return;
                }
                // The first field is passed as the old password and the second as the new one.
                updatePws(pws1,pws2);
                break;
        }
    }

    /**
     * 修改密码
     */
    private void updatePws(String oldPassword,String newPassword){
        HashMap<String,String> map=new HashMap<>();
        map.put("method","Account|changPwd");
        map.put("newPassword",newPassword);
        map.put("oldPassword",oldPassword);
        // BasicHttp returns the reply text directly, and JsonUtil then reads the status code and
        // the message from that text.
        String result= NetWorkUserData.BasicHttp(map);
        System.out.println("akhfpofhawopifdjio:"+result);
        int code= JsonUtil.JsonStatus(result);
        ToastData(JsonUtil.JsonMessage(result));
        // Any status other than 1 leaves the screen open so the user can edit the fields and
        // retry.
        if (code==1){
            finish();
        }

    }


}
