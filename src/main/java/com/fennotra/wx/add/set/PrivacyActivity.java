/*
 * Shows two privacy switches, one for phone-number search and one for search by id, and keeps them
 * in step with the server. On init it posts a UserCenter|getSecret request with the session token,
 * parses the reply into PrivacyBeen and pre-checks the switches from its flags. Each later toggle
 * posts a UserCenter|secret request and toasts the server's message. The phone switch also sets
 * the static NimUIKitImpl.setPhoneVisiable flag, both on load and on every change.
 */
package com.fennotra.wx.add.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;

import java.util.HashMap;

public class PrivacyActivity extends BaseActivity implements SwitchButton.OnChangedListener {

    @BindView(R.id.menu_image_zero)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @BindViews({R.id.setting_item_phone,R.id.setting_item_sl})
    SwitchButton[] switchButtons;

    /**
     * Launches this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("隐私设置");
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
        // The status request runs here, inside init, before any switch listener is attached.
        String data = initStatusData();
        Log.e("TAG", "println init status data is:" + data);
        if (TextUtils.isEmpty(data)) {
            ToastData("请求结果为空");
            return;
        }else {
            PrivacyBeen privacyBeen = JsonUtil.JsonObject(data, PrivacyBeen.class);
            // Status 0 means the server refused the request, so only its message is shown; status
            // 1 carries the data used below.
            if (privacyBeen.getStatus() == 0) {
                ToastData(privacyBeen.getMessage());
                return;
            }else if (privacyBeen.getStatus() == 1){
                int is_search_phone = privacyBeen.getData().getIs_search_phone();
                int is_search_id = privacyBeen.getData().getIs_search_id();
                // A value of 1 checks the phone switch and sets the flag true, 0 sets the flag
                // false, and any other value leaves both untouched.
                if (is_search_phone == 1) {
                    switchButtons[0].setCheck(true);
                    NimUIKitImpl.setPhoneVisiable = true;
                }else if (is_search_phone == 0){
                    NimUIKitImpl.setPhoneVisiable = false;
                }
                // Only a value of 1 checks the id switch; otherwise it is not touched.
                if (is_search_id == 1) {
                    switchButtons[1].setCheck(true);
                }
            }
        }
        // Listeners are attached only after the initial setCheck calls, and this point is reached
        // only for a non-empty reply whose status is not 0.
        switchButtons[0].setOnChangedListener(this);
        switchButtons[1].setOnChangedListener(this);
    }

    /**
     * Returns the raw reply of the getSecret call, or null when it is empty; the parameter map
     * passes through DefaultConfig.AddMap before GetPost.post sends it.
     */
    private String initStatusData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "UserCenter|getSecret");
        hashMap.put("token", DefaultConfiguration.app_token);
        String post = GetPost.post(DefaultConfig.AddMap(hashMap));
        if (TextUtils.isEmpty(post)) {
            return null;
        }
        return post;
    }

    @OnClick({R.id.menu_image_zero})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_image_zero:
                finish();
                break;
        }
    }

    /**
     * Sends one switch change: search_type "2" is the phone switch and "1" the id switch, and
     * is_open is "1" for on and "2" for off; the reply's message is then shown as a toast.
     */
    private void UpdatePrivacyStatus(String serchType, String isOpen) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "UserCenter|secret");
        hashMap.put("search_type", serchType);
        hashMap.put("is_open", isOpen);
        hashMap.put("token", DefaultConfiguration.app_token);
        String post = GetPost.post(DefaultConfig.AddMap(hashMap));
        if (TextUtils.isEmpty(post)) {
            ToastData("请求结果为空");
        }else {
            Log.e("TAG", "println init status data is:" + post);
            ToastData(JsonUtil.JsonMessage(post));
        }
    }

    @Override
    public void OnChanged(View v, boolean checkState) {
        // Routes by view id, not array index, and mirrors the new state onto the switch before
        // sending it. For example, turning the phone switch off sets setPhoneVisiable to false and
        // posts search_type 2 with is_open 2.
        switch (v.getId()) {
            case R.id.setting_item_phone:
                switchButtons[0].setCheck(checkState);
                if (checkState) {
                    NimUIKitImpl.setPhoneVisiable = true;
                    UpdatePrivacyStatus("2", "1");
                }else {
                    NimUIKitImpl.setPhoneVisiable = false;
                    UpdatePrivacyStatus("2", "2");
                }
                break;
            case R.id.setting_item_sl:
                switchButtons[1].setCheck(checkState);
                if (checkState) {
                    UpdatePrivacyStatus("1", "1");
                }else {
                    UpdatePrivacyStatus("1", "2");
                }
                break;
        }
    }
}
