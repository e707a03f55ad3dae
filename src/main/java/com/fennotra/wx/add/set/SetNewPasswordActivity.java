/*
 * Changes the login password from three fields: old, new and confirm. Tapping the button checks
 * that all three are filled and that new and confirm match. It then posts a setLoginPassword
 * request with the app token and closes the screen only when the response status is 1. Focus
 * changes highlight the matching icon and underline view.
 */
package com.fennotra.wx.add.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;

import java.util.HashMap;

public class SetNewPasswordActivity extends BaseActivity {

    private String TAG = SetNewPasswordActivity.class.getName();

    @BindView(R.id.menu_image_zero)
    ImageView image_zero;

    @BindView(R.id.title)
    TextView title;

    /**
     * editTexts, views and imageViews are parallel: index 0 is the old password, 1 the new one and
     * 2 the confirmation.
     */
    @BindViews({R.id.set_before_password, R.id.set_new_password, R.id.set_new_agin_password})
    EditText[] editTexts;

    @BindViews({R.id.view2, R.id.view3, R.id.view4})
    View[] views;

    @BindView(R.id.set_login_password_btn)
    Button update;

    @BindViews({R.id.imageView2, R.id.imageView3, R.id.imageView4})
    ImageView[] imageViews;

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("设置登录密码");
        image_zero.setVisibility(View.VISIBLE);
        image_zero.setImageResource(R.drawable.icon_left_back);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_new_password;
    }


    @OnClick({R.id.set_login_password_btn,R.id.menu_image_zero})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.set_login_password_btn:

                String input = editTexts[0].getText().toString();
                String new_password = editTexts[1].getText().toString();
                String confirm_password = editTexts[2].getText().toString();

                // Any empty field stops here with a toast and sends no request.
                if (TextUtils.isEmpty(input) || TextUtils.isEmpty(new_password)
                        || TextUtils.isEmpty(confirm_password)) {
                    ToastData("您有内容尚未填写");
                    return;
                }

                // The comparison is exact and case sensitive. For example, "abc1" and "abc2" stop
                // here, while "abc1" twice goes on to the request.
                if (!new_password.equals(confirm_password)) {
                    ToastData("两次输入密码不一致");
                    return;
                }

                UpdateRequest(input, new_password, confirm_password);

                break;
            case R.id.menu_image_zero:
                // Back returns result code 0 before closing.
                setResult(0);
                finish();
                break;
            default:
                break;
        }
    }

    @OnFocusChange({R.id.set_before_password, R.id.set_new_password, R.id.set_new_agin_password})
    public void onFocusChange(View view, boolean hasFocus) {

        // Each field's icon and underline are selected while that field has focus and cleared when
        // it loses focus.
        switch (view.getId()) {
            case R.id.set_before_password:
                if (hasFocus) {
                    imageViews[0].setSelected(true);
                    views[0].setSelected(true);
                } else {
                    imageViews[0].setSelected(false);
                    views[0].setSelected(false);
                }
                break;
            case R.id.set_new_password:
                if (hasFocus) {
                    imageViews[1].setSelected(true);
                    views[1].setSelected(true);
                } else {
                    imageViews[1].setSelected(false);
                    views[1].setSelected(false);
                }
                break;
            case R.id.set_new_agin_password:
                if (hasFocus) {
                    imageViews[2].setSelected(true);
                    views[2].setSelected(true);
                } else {
                    imageViews[2].setSelected(false);
                    views[2].setSelected(false);
                }
                break;
            default:
                break;
        }

    }

    /**
     * confirm_password is sent as well, after onClick has checked that it equals new_password.
     * DefaultConfig.AddMap is applied to the map before posting, and post returns the response
     * text that both the message and the status are read from.
     */
    private void UpdateRequest(String input, String new_password, String confirm_password) {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "UserCenter|setLoginPassword");
        param.put("password", new_password);
        param.put("password_confirm", confirm_password);
        param.put("old_password", input);
        param.put("token", DefaultConfiguration.app_token);
        String strResult = GetPost.post(DefaultConfig.AddMap(param));
        String strMessage = JsonUtil.JsonMessage(strResult);
        Log.e(TAG, "SetNewPasswordActivity password update request sent");
        Log.e(TAG, "SetNewPasswordActivity result is:" + strResult);

        // The server message is shown whatever the outcome. Only status 1 closes the screen, so on
        // failure the typed values stay for another try.
        ToastData(strMessage);

        if (JsonUtil.JsonStatus(strResult) == 1) {
            finish();
        }

    }

}
