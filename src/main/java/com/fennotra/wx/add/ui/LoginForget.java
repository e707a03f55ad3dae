/*
 * Password reset screen with four fields: phone, code, new password and repeated password. The
 * focused field lights up its matching icon and underline. Tapping the code button with a phone
 * entered requests a code of type "3" and starts a 60-second countdown, whose ticks reach handler
 * and disable the button. Submitting needs all four fields filled and both passwords equal, then
 * posts the reset. The server message is toasted in every case; on success the phone is stored and
 * the screen jumps to LoginedToActivity.
 */
package com.fennotra.wx.add.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.function.Verification;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.StartTimer;

import java.util.HashMap;
import java.util.Map;

public class LoginForget extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Index-aligned with views and with the fields in onFocusChange: 0 phone, 1 code, 2 new
     * password, 3 repeated password.
     */
    @BindViews({R.id.icon_phone, R.id.imageView2, R.id.imageView3, R.id.imageView4})
    ImageView[] imageViews;
    @BindViews({R.id.view, R.id.view2, R.id.view3, R.id.view4})
    View[] views;
    private final String TAG = getClass().getName();
    @BindView(R.id.edit_input_accent)
    EditText accent;
    /**
     * Holds the verification code; it is sent as the "code" parameter in ResetPws.
     */
    @BindView(R.id.edit_input_password)
    EditText inputVerification;
    @BindView(R.id.textView2)
    TextView getVerification;
    @BindView(R.id.editText2)
    EditText inputNewPsw;
    @BindView(R.id.editTextAgin)
    EditText inputAginPsw;
    /**
     * Submit button; its id is one of the two that onClick handles.
     */
    @BindView(R.id.btn_login)
    Button login;
    @BindView(R.id.title)
    TextView title;

    @Override
    public int getContentViewResId() {
        return R.layout.layout_forget;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        accent.setOnFocusChangeListener(this);
        inputVerification.setOnFocusChangeListener(this);
        inputNewPsw.setOnFocusChangeListener(this);
        inputAginPsw.setOnFocusChangeListener(this);
        title.setText("忘记密码");
    }


    @OnClick({R.id.btn_login, R.id.textView2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = accent.getText().toString();
                String verif = inputVerification.getText().toString();
                String newPsw = inputNewPsw.getText().toString();
                String aginPsw = inputAginPsw.getText().toString();
                // Every field must be non-empty before the passwords are compared. For example,
                // "abc123" and "abc124" give the mismatch toast and send nothing.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verif) && !TextUtils.isEmpty(newPsw) && !TextUtils.isEmpty(aginPsw)) {
                    if(aginPsw.equals(newPsw)){
                        ResetPws(phone, verif, newPsw,aginPsw);
                    }else {
                        Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "您有数据尚未填写", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textView2:
                if(TextUtils.isEmpty(accent.getText().toString())){
                    Toast.makeText(this, "请先输入电话号码", Toast.LENGTH_SHORT).show();
                }else {
                    // Requests a code with type "3"; LoginMessage uses "2" for its login codes.
                    Verification.GetVerification(accent.getText().toString(),"3");
                    // The countdown starts right after the request, whatever the request returns.
                    StartTimer.LaunchTimer(60,handler);
                }
                break;
        }
    }

    /**
     * Receives countdown ticks with the seconds left in msg.arg1. Above zero it shows, for
     * example, "45 s", greys the button and disables it so no new code can be asked for. At zero
     * it restores the label, colour and clickability.
     */
    private Handler handler = new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.arg1;
            // Skips ticks that arrive after the binding has set the field to null.
            if(getVerification == null)
                return;
            if(time > 0){
                getVerification.setText(time +" s");
                getVerification.setTextColor(getResources().getColor(R.color.colorLine));
                getVerification.setEnabled(false);
            }else {
                getVerification.setText("获取验证码");
                getVerification.setTextColor(getResources().getColor(R.color.color_select));
                getVerification.setEnabled(true);
            }
        }
    };


    /**
     * Both password values are sent; the caller has already checked that they are equal. A JSON
     * status of 1 is treated as success.
     */
    private void ResetPws(String accent, String verification, String newPsw, String aginPsw) {
        String result = null;
        Map<String,String> map = new HashMap<>();
        map.put("method", "UserCenter|forgetPassword");
        map.put("code",verification);
        map.put("mobile",accent);
        map.put("password",newPsw);
        map.put("password_confirm",aginPsw);
        result = GetPost.post(DefaultConfig.AddMap(map));
        if (JsonUtil.JsonStatus(result) == 1){
            ToastData(JsonUtil.JsonMessage(result));
            // Stores the phone number under the key "phone" only when the reset succeeds.
            new SaveUserData(this).Input("phone",accent);
            SmipleJumpClass(new Intent(),"com.fennotra.wx.add.ui.LoginedToActivity");
        }else {
            ToastData(JsonUtil.JsonMessage(result));
        }
        // Logs the raw reply whatever its status.
        Log.e(TAG, "result is:" + result);
    }

    /**
     * Each field sets the same-index icon and underline to its focus state, so the selected
     * drawables mark the active field.
     */
    @Override
    public void onFocusChange(View view, boolean focused) {
        switch (view.getId()) {
            case R.id.edit_input_accent:
                if (focused) {
                    imageViews[0].setSelected(true);
                    views[0].setSelected(true);
                } else {
                    imageViews[0].setSelected(false);
                    views[0].setSelected(false);
                }
                break;
            case R.id.edit_input_password:
                if (focused) {
                    imageViews[1].setSelected(true);
                    views[1].setSelected(true);
                } else {
                    imageViews[1].setSelected(false);
                    views[1].setSelected(false);
                }
                break;
            case R.id.editText2:
                if (focused) {
                    imageViews[2].setSelected(true);
                    views[2].setSelected(true);
                } else {
                    imageViews[2].setSelected(false);
                    views[2].setSelected(false);
                }
                break;
            case R.id.editTextAgin:
                if (focused) {
                    imageViews[3].setSelected(true);
                    views[3].setSelected(true);
                } else {
                    imageViews[3].setSelected(false);
                    views[3].setSelected(false);
                }
                break;
        }
    }
}
