/*
 * Lets the user switch message notifications, ring and vibration on and off. Each state is shown
 * by the selected state of an icon in imageView, where index 0 is notifications, 1 is ring and 2
 * is vibration. init copies the saved UserPreferences values into the icons. A tap flips the icon
 * and applies the new state: ring and vibration are saved at once, while notifications go through
 * an asynchronous MixPushService request. That request's callback keeps or reverses the icon, and
 * on success it saves the preference and toggles NIM notifications.
 */
package com.fennotra.wx.add.set;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.config.preference.UserPreferences;

public class SetMessageNoticeActivity extends BaseActivity {

    private String TAG = getClass().getName();

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.menu_image_zero)
    ImageView image_zero;

    @BindViews({R.id.data_notice, R.id.voice_notice, R.id.vibration_notice})
    ImageView[] imageView;

    @BindViews({R.id.set_data_notice, R.id.set_voice_notice, R.id.set_vibration_notice})
    RelativeLayout[] relativeLayouts;

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("新消息通知");
        image_zero.setVisibility(View.VISIBLE);
        image_zero.setImageResource(R.drawable.icon_left_back);

        boolean notificationSwitch = UserPreferences.getNotificationToggle();
        imageView[0].setSelected(notificationSwitch);

        boolean vibrate = UserPreferences.getVibrateToggle();
        imageView[2].setSelected(vibrate);

        boolean ring = UserPreferences.getRingToggle();
        imageView[1].setSelected(ring);

        Log.e(TAG, "init set config details is:" + notificationSwitch + "  " + vibrate + "  " + ring);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_message_notice_set;
    }

    @OnClick({R.id.menu_image_zero, R.id.set_data_notice, R.id.set_voice_notice, R.id.set_vibration_notice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_image_zero:
                // Returns result code 1 to the caller before closing.
                setResult(1);
                finish();
                break;
            case R.id.set_data_notice:
                if (imageView[0].isSelected()) {
                    imageView[0].setSelected(false);
                } else {
                    imageView[0].setSelected(true);
                }
                // The icon is flipped first as optimistic UI; setMessageNotify then keeps it on
                // success and turns it back when the request fails.
                setMessageNotify(imageView[0].isSelected());
                break;
            case R.id.set_voice_notice:

                // Ring and vibration have no request to wait for, so their new state is final once
                // the icon is flipped.
                if (imageView[1].isSelected()) {
                    imageView[1].setSelected(false);
                } else {
                    imageView[1].setSelected(true);
                }

                OpenVoice(imageView[1].isSelected());

                break;
            case R.id.set_vibration_notice:

                if (imageView[2].isSelected()) {
                    imageView[2].setSelected(false);
                } else {
                    imageView[2].setSelected(true);
                }

                OpenVibration(imageView[2].isSelected());

                break;

            default:
                break;
        }
    }


    /**
     * checkState is the state the user asked for; the toast, icon confirmation and saved
     * preference in onSuccess happen only once the request succeeds.
     */
    private void setMessageNotify(final boolean checkState) {
        NIMClient.getService(MixPushService.class).enable(checkState).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastHelper.showToast(SetMessageNoticeActivity.this, R.string.user_info_update_success);
                imageView[0].setSelected(checkState);
                setToggleNotification(checkState);
            }

            @Override
            public void onFailed(int code) {
                // The icon goes back to its earlier state on every failure except code 2.
                imageView[0].setSelected(!checkState);
                // Code 2 is handled like a success without the toast: icon and preference both
                // take the requested state. For example, turning notifications on and getting code
                // 2 ends with the icon selected and the preference true. Code 416 or any other
                // code leaves the icon unselected and the preference unchanged.
                if (code == 2) {
                    imageView[0].setSelected(checkState);
                    setToggleNotification(checkState);
                } else if (code == 416) {
                    ToastHelper.showToast(SetMessageNoticeActivity.this, R.string.operation_too_frequent);
                } else {
                    ToastHelper.showToast(SetMessageNoticeActivity.this, R.string.user_info_update_failed);
                }
            }

            @Override
            public void onException(Throwable exception) {
                imageView[0].setSelected(!checkState);
                ToastHelper.showToast(SetMessageNoticeActivity.this, R.string.user_info_update_failed);
            }
        });
    }

    /**
     * The preference is saved before NIMClient.toggleNotification, so if the toggle throws, the
     * exception is only printed and the saved value stays changed.
     */
    private void setToggleNotification(boolean checkState) {
        try {
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNotificationToggle(boolean on) {
        UserPreferences.setNotificationToggle(on);
    }

    /**
     * Saves the choice, then writes it into the stored status-bar config and hands that config to
     * NIMClient so the SDK uses the new vibrate value.
     */
    private void OpenVibration(boolean status) {

        Log.e(TAG, "init set config details is OpenVibration:" + status);

        UserPreferences.setVibrateToggle(status);
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        config.vibrate = status;
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    /**
     * Only the ring preference is saved here; unlike OpenVibration, no status-bar config is passed
     * to NIMClient.
     */
    private void OpenVoice(boolean status) {

        Log.e(TAG, "init set config details is OpenVoice:" + status);

        UserPreferences.setRingToggle(status);
    }
}
