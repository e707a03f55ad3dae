/*
 * Edits the current user's nickname. init sets the header and pre-fills the input from the intent
 * extra "nickName". Confirming non-empty text sends a "UserCenter|updateInfo" request through
 * NetWorkUserData.BasicHttp. A status of 1 stores the name in DefaultConfiguration.name, returns
 * it to the caller and closes the screen. A separate update(Serializable) path goes through the
 * NIM SDK: key 7 updates a friend alias for the account held in data, and other keys select a
 * user-info field from a lazily built map. Both paths show a progress dialog that the shared
 * callback dismisses.
 */
package com.fennotra.wx.add.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.contact.helper.UserUpdateHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SetNickNameActivity extends BaseActivity {
    @BindView(R.id.input_nickName)
    EditText nickName;
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.menu_text_three)
    TextView click;
    @BindView(R.id.menu_image_zero)
    ImageView back;
    @BindView(R.id.clear_eidtText)
    ImageView clearText;
    /**
     * Holds the last nickname submitted from the confirm button.
     */
    private String mName;
    /**
     * Built on first use inside update and reused afterwards.
     */
    private Map<Integer, UserInfoFieldEnum> fieldMap;
    /**
     * Selects the branch in update: 7 updates the friend alias, and 1 to 6 pick a field from
     * fieldMap.
     */
    private int key;
    /**
     * Account id passed to updateFriendFields; set from DefaultConfiguration.uid in init.
     */
    private String data;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_nick_name;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        textView.setText("昵称");
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
        click.setText("确定");
        click.setVisibility(View.VISIBLE);
        String nick = getIntent().getStringExtra("nickName");
        // Captured here, so update uses whatever uid was current when the screen opened.
        data = DefaultConfiguration.uid;
        // A missing or empty extra leaves the input as the layout defines it.
        if (!TextUtils.isEmpty(nick)) {
            nickName.setText(nick);
        }
    }

    @OnClick({R.id.menu_image_zero, R.id.menu_text_three, R.id.clear_eidtText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_eidtText:
                nickName.setText("");
                break;
            case R.id.menu_image_zero:
                finish();
                break;
            case R.id.menu_text_three:
                // Only a zero-length string is rejected; text of spaces alone passes and is sent
                // as the nickname.
                if (TextUtils.isEmpty(nickName.getText().toString())) {
                    ToastData("输入昵称不能为空");
                } else {
                    mName = nickName.getText().toString();
                    Update(mName);
                }
                break;
        }
    }

    private void Update(String mName) {
        UpdateNickName(mName);
    }

    /**
     * BasicHttp returns the reply as a string, so the click handler waits for the request to
     * finish before reacting.
     */
    private void UpdateNickName(String nick) {
        HashMap<String,String> map=new HashMap<>();
        map.put("method","UserCenter|updateInfo");
        map.put("nickname",nick);
        String report=NetWorkUserData.BasicHttp(map);
        // An empty reply is reported as no network data, and the screen stays open.
        if (TextUtils.isEmpty(report)){
            ToastHelper.showToast(this, "为请求到网络数据");
        }else {
            if (JsonUtil.JsonStatus(report)==1) {
                DefaultConfiguration.name=nick;
                Intent intent = new Intent();
                intent.putExtra("nickName", nick);
                // Result code 0 with the "nickName" extra lets the caller show the new name
                // without reloading it.
                setResult(0, intent);
                finish();
            }else {
                ToastHelper.showToast(this, JsonUtil.JsonMessage(report));
            }
        }
    }

    private void update(Serializable value) {
        // Every result dismisses the progress dialog first. Success finishes through
        // onUpdateCompleted, a timeout shows the failure text, and any other code only closes the
        // dialog.
        RequestCallbackWrapper<Void> callback = new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                DialogMaker.dismissProgressDialog();
                if (code == ResponseCode.RES_SUCCESS) {
                    onUpdateCompleted();
                } else if (code == ResponseCode.RES_ETIMEOUT) {
                    ToastHelper.showToast(SetNickNameActivity.this, R.string.user_info_update_failed);
                }
            }
        };
        // Alias changes go through FriendService rather than the user-info fields.
        if (key == 7) {
            DialogMaker.showProgressDialog(this, null, true);
            //备注名通过好友服务单独更新
            Map<FriendFieldEnum, Object> fields = new HashMap<>(1);
            fields.put(FriendFieldEnum.ALIAS, value); // 存储修改的备注字段
            NIMClient.getService(FriendService.class).updateFriendFields(data, fields).setCallback(callback); // 更新
        } else {
            // Maps key to field, for example key 4 selects MOBILE and key 2 selects GENDER.
            if (fieldMap == null) {
                fieldMap = new HashMap<>();
                fieldMap.put(1, UserInfoFieldEnum.Name);
                fieldMap.put(4, UserInfoFieldEnum.MOBILE);
                fieldMap.put(6, UserInfoFieldEnum.SIGNATURE);
                fieldMap.put(5, UserInfoFieldEnum.EMAIL);
                fieldMap.put(3, UserInfoFieldEnum.BIRTHDAY);
                fieldMap.put(2, UserInfoFieldEnum.GENDER);
            }
            DialogMaker.showProgressDialog(this, null, true);
            UserUpdateHelper.update(fieldMap.get(key), value, callback); // 更新用户资料
        }
    }

    /**
     * Called only from the success branch of the callback in update.
     */
    private void onUpdateCompleted() {
        ToastHelper.showToast(this, R.string.user_info_update_success);
        finish();
    }
}
