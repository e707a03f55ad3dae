/*
 * Lets the user change an account number, starting from the value in
 * DefaultConfiguration.sl_nummber. The header's confirm text checks the length and sends the
 * number through NetWorkUserData.ChangeXlNumber. It then branches on the reply's status from
 * JsonUtil. On 1 it saves the number in DefaultConfiguration and returns it to the caller; on 0 or
 * -1 it shows a toast and stays open. The back image simply closes the screen.
 */
package com.fennotra.wx.add.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;

public class SetSuLiaoNumberActivity extends BaseActivity {
    @BindView(R.id.menu_image_zero)
    ImageView back;
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.menu_text_three)
    TextView click;
    @BindView(R.id.input_suLiao)
    EditText input_suLiao;

    private final String TAG=this.getClass().getName();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_su_liao_number;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        /*
           设置头部内容和显示状态
         */
        textView.setText("网信号设置");
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
        click.setText("确定");
        click.setVisibility(View.VISIBLE);
        input_suLiao.setText(DefaultConfiguration.sl_nummber);
    }
    @OnClick({R.id.menu_image_zero,R.id.menu_text_three})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.menu_image_zero:
                finish();
                break;
            case R.id.menu_text_three:
                String suliao=input_suLiao.getText().toString();
                if(TextUtils.isEmpty(suliao)){
                    ToastData("请输入闲聊号或电话号码");
                    return;
                }
                // Accepts 8 to 15 characters inclusive: "1234567" is rejected, while "12345678"
                // and a 15-character value pass.
                if(suliao.length()<8||suliao.length()>15){
                    ToastData("输入账号限定8~15位");
                }else{
                    // The call returns the reply text directly, and the switch below reads its
                    // status from that text.
                    String result= NetWorkUserData.ChangeXlNumber(input_suLiao.getText().toString());
                    Log.e(TAG,"Change Xl number result is:"+result+"  "+input_suLiao.getText().toString());
                    // A status other than -1, 0 or 1 matches no case, so nothing is shown and the
                    // screen stays open.
                    switch (JsonUtil.JsonStatus(result)){
                        // A status of -1 means no reply or one that could not be read.
                        case -1:
                            ToastData("未请求到网络数据");
                            break;
                        case 1:
                            DefaultConfiguration.sl_nummber=input_suLiao.getText().toString();
                            JudgeResult();
                            break;
                        case 0:
                            ToastData(JsonUtil.JsonMessage(result));
                            break;
                    }
                }
                break;
        }
    }

    private void JudgeResult() {
        Intent intent=new Intent();
        intent.putExtra("sl_number",input_suLiao.getText().toString());
        // The result code is 1, not RESULT_OK, so the caller has to test for 1 before reading the
        // "sl_number" extra.
        setResult(1,intent);
        finish();
    }
}
