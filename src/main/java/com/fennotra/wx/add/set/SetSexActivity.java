/*
 * Lets the user pick male or female and saves the choice. init preselects from
 * DefaultConfiguration.sex, and the two rows switch the visible check mark and the static setBool.
 * The Done button builds the result intent, sends the gender code to the backend and hands the NIM
 * gender field to UserConfiguration. UserConfiguration reports back through the CallBackToString
 * methods: on success the intent goes back to the caller and the screen closes, while failure or
 * error only shows a toast.
 */
package com.fennotra.wx.add.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.CallBackToString;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.UserConfiguration;

import java.util.HashMap;
import java.util.Map;

public class SetSexActivity extends BaseActivity implements CallBackToString {
    @BindView(R.id.menu_image_zero)
    ImageView back;
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.menu_text_three)
    TextView click;
    @BindViews({R.id.select_man, R.id.select_woman})
    ImageView[] imageViews;
    @BindViews({R.id.man, R.id.woman})
    RelativeLayout[] relativeLayouts;
    /**
     * Static, so it outlives a single screen; init always resets it through HideAll before any
     * Done tap reads it.
     */
    private static boolean setBool = true;
    private final String TAG = getClass().getName();
    /**
     * Kept as a field because onBackToSuccess returns it to the caller later.
     */
    private Intent intent;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_sex;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        textView.setText("性别设置");
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);

        click.setText("完成");
        click.setVisibility(View.VISIBLE);

        // No stored gender defaults to male; any value other than 男, including 未知, selects female.
        if (TextUtils.isEmpty(DefaultConfiguration.sex)) {
            HideAll(true);
        } else {
            if (DefaultConfiguration.sex.equals("男")) {
                HideAll(true);
            } else {
                HideAll(false);
            }
        }

    }

    @OnClick({R.id.man, R.id.woman, R.id.menu_image_zero, R.id.menu_text_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.man:
                HideAll(true);
                break;
            case R.id.woman:
                HideAll(false);
                break;
            case R.id.menu_image_zero:
                finish();
                break;
            case R.id.menu_text_three:
                intent = new Intent();
                if (setBool) {
                    intent.putExtra("sex", "男");
                } else {
                    intent.putExtra("sex", "女");
                }
                // The gender codes match the NIM values that SetSelfActivity maps, 1 for 男 and 2
                // for 女, and the same code goes to the backend as a string.
                Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
                if (setBool) {
                    fields.put(UserInfoFieldEnum.GENDER, 1);
                    UpdateGender("1");
                } else {
                    fields.put(UserInfoFieldEnum.GENDER, 2);
                    UpdateGender("2");
                }
                UserConfiguration configuration = new UserConfiguration();
                // This activity receives the callbacks; 0 is the code passed back to them, and
                // none of the three methods reads it.
                configuration.setCallBackToString(this, 0);
                configuration.UpdateUserInfo(fields);
                break;
        }
    }

    /**
     * Shows only the chosen check mark and records the choice: true means male at index 0, false
     * means female at index 1.
     */
    private void HideAll(boolean bool) {
        imageViews[0].setVisibility(View.GONE);
        imageViews[1].setVisibility(View.GONE);

        if (bool) {
            imageViews[0].setVisibility(View.VISIBLE);
            setBool = true;
        } else {
            imageViews[1].setVisibility(View.VISIBLE);
            setBool = false;
        }
    }

    @Override
    public void onBackToSuccess(Object object, int code) {
        // Result code 0 is enough for SetSelfActivity, which only checks that the data is non-null
        // before reading the "sex" extra.
        setResult(0, intent);
        finish();
    }

    @Override
    public void onBackToFailed(String s, int code) {
        ToastData("数据设置失败,请重新设置" + "  failed:" + s);
    }

    @Override
    public void onBackToError(String s, int code) {
        ToastData("数据设置失败,请重新设置" + "  error:" + s);
        Log.e(TAG, "Println error:" + s);
    }

    private void UpdateGender(String gender) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "UserCenter|updateInfo");
        hashMap.put("gender", gender);
        NetWorkUserData.BasicHttp(hashMap);
    }

}
