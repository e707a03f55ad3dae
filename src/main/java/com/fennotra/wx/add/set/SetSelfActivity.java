/*
 * Shows and edits the signed-in user's profile screen. init fills the rows from the static
 * DefaultConfiguration values and the NIM user cache, then fetches the QR code data. Each row tap
 * opens an editor screen with its own request code, and onActivityResult copies the returned extra
 * back into the matching row and, for some rows, into DefaultConfiguration. Changing the avatar
 * picks and crops an image, uploads it through NosService, sends the URL to the backend and to the
 * NIM user record, then reloads the head view. The upload future is shared by the upload callback,
 * the dialog's cancel listener and the timeout task, and onUpdateDone clears it so that later
 * cancels do nothing.
 */
package com.fennotra.wx.add.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennotra.wx.R;
import com.fennotra.wx.add.ChoosePictureDialog;
import com.fennotra.wx.add.SelfItemView;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.BasicisData;
import com.fennotra.wx.add.been.XlMiddle;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.contact.helper.UserUpdateHelper;

import java.io.File;
import java.util.HashMap;

public class SetSelfActivity extends BaseActivity {

    @BindView(R.id.menu_image_zero)
    ImageView back;
    @BindView(R.id.title)
    TextView textView;
    /**
     * Array order fixes the indices used below: 0 is selfItem2, 1 the nickname row selfItem3, 2
     * the number row selfItem4, 3 the QR row selfItem5, 4 the gender row selfItem6 and 5 the email
     * row selfItem7.
     */
    @BindViews({R.id.selfItem2, R.id.selfItem3, R.id.selfItem4, R.id.selfItem5
            , R.id.selfItem6,R.id.selfItem7})
    SelfItemView[] selfItemViews;

    @BindView(R.id.user_head)
    HeadImageView user_head;

    private String TAG = SetSelfActivity.class.getName();

    /**
     * Filled by getUserInfo after an avatar update, either from the provider's cache or from the
     * async fetch.
     */
    private NimUserInfo userInfo;

    /**
     * Set in init from DefaultConfiguration.uid; getUserInfo and updateUI look the user up by it.
     */
    private String account;

    /**
     * Request code for the image picker; it differs from the codes 0, 1, 2, 6 and 7 used for the
     * editor screens, so onActivityResult can tell the results apart.
     */
    private final static int PICK_AVATAR_REQUEST = 14;

    private File file;
    private ChoosePictureDialog pictureDialog;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_self;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //数据初始化
        textView.setText("个人信息");
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
        // The first row only shows the phone number, so its icon is removed.
        selfItemViews[0].HideIcon(View.GONE);
        account = DefaultConfiguration.uid;
        // A status of "1" hides the number row's icon; onClick checks the same value before
        // opening the number editor, and initChangSl applies it again.
        if ("1".equals(DefaultConfiguration.sl_status)) {
            selfItemViews[2].HideIcon(View.GONE);
        }
        initData();
        initPicture();
    }

    private void initData() {
        Log.d(TAG, "initData: "+DefaultConfiguration.headUrl);
        // The default head icon is shown when the stored URL fails to load.
        Glide.with(this).load(DefaultConfiguration.headUrl)
                .error(getResources().getDrawable(R.drawable.icon_head))
                .into(user_head);
        // getUserInfo returns the locally cached entry, or null while the user is not cached yet;
        // then the email and gender rows stay as they are.
        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(DefaultConfiguration.uid);
        String email=nimUserInfo==null?null:nimUserInfo.getEmail();
        // -1 marks a user that is not cached; it matches none of the branches below, so the gender
        // row keeps its layout text.
        Integer sex=nimUserInfo==null?-1:nimUserInfo.getGenderEnum().getValue();
        if(DefaultConfiguration.phone!=null){
            selfItemViews[0].setText(DefaultConfiguration.phone);
        }

        // A non-empty cached email is also written back to DefaultConfiguration.email.
        if(!TextUtils.isEmpty(email)){
            DefaultConfiguration.email=email;
            selfItemViews[5].setText(email);
        }
        if(!TextUtils.isEmpty(DefaultConfiguration.name)){
            selfItemViews[1].setText(DefaultConfiguration.name);
        }

        if(!TextUtils.isEmpty(DefaultConfiguration.sl_nummber)){
            selfItemViews[2].setText(DefaultConfiguration.sl_nummber);
        }
          // Maps the NIM gender value to the row text: 1 shows 男, 2 shows 女 and 0 shows 未知. For
          // example, a cached female user gives 2 and the row reads 女.
          if(sex==1){
              selfItemViews[4].setText("男");
          }else if(sex==2){
              selfItemViews[4].setText("女");
          }else if(sex==0){
              selfItemViews[4].setText("未知");
          }

    }

    /**
     * Posts the UserCenter|myQrcode request with the app token. When JsonUtil reports status 1, it
     * stores the QR code URL and the user name in DefaultConfiguration; any other status leaves
     * both unchanged.
     */
    private void initPicture() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "UserCenter|myQrcode");
        hashMap.put("token", DefaultConfiguration.app_token);
        String respone = GetPost.post(DefaultConfig.AddMap(hashMap));
        Log.e(TAG, "Self qr data:" + respone);
        if (JsonUtil.JsonStatus(respone) == 1) {
            final BasicisData basicisData = JsonUtil.JsonObject(respone, BasicisData.class);
            DefaultConfiguration.qrUrl = basicisData.getData().getQrcode();
            DefaultConfiguration.name=basicisData.getData().getUser_name();
        }
    }

    /**
     * Each editor jump passes the number that onActivityResult switches on: 2 for nickname, 1 for
     * number, 6 for gender and 7 for email. The QR screen uses 0, which has no case there.
     */
    @OnClick({R.id.selfItem2, R.id.selfItem3, R.id.selfItem4, R.id.selfItem5
            , R.id.menu_image_zero, R.id.selfItem_relative, R.id.selfItem6, R.id.selfItem7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_image_zero:
                finish();
                break;
            case R.id.selfItem_relative:
                  // Asks the NIM picker for one image cropped to 720 by 720 pixels. The result
                  // comes back under PICK_AVATAR_REQUEST with the file path in the "file_path"
                  // extra.
                  PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                  option.titleResId = R.string.set_head_image;
                  option.crop = true;
                  option.multiSelect = false;
                  option.cropOutputImageWidth = 720;
                  option.cropOutputImageHeight = 720;
                  PickImageHelper.pickImage(SetSelfActivity.this, PICK_AVATAR_REQUEST, option);
                break;
            case R.id.selfItem3:
                String s=selfItemViews[1].getText().toString();
                Intent intent =new Intent();
                intent.putExtra("nickName",s);
                SmipleJumpClass(intent,"com.fennotra.wx.add.set.SetNickNameActivity",2);
                break;
            case R.id.selfItem4:
                // While the status is "1" the tap does nothing, matching the hidden icon.
                if (!"1".equals(DefaultConfiguration.sl_status))
                    SmipleJumpClass(new Intent(),"com.fennotra.wx.add.set.SetSuLiaoNumberActivity",1);
                break;
            case R.id.selfItem5:
                SmipleJumpClass(new Intent(),"com.fennotra.wx.add.set.SetQrCodeActivity",0);
                break;
            case R.id.selfItem6:
                SmipleJumpClass(new Intent(),"com.fennotra.wx.add.set.SetSexActivity",6);
                break;
            case R.id.selfItem7:
                SmipleJumpClass(new Intent(),"com.fennotra.wx.add.set.SetEmailActivity",7);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without a result intent gives null data, so no row changes; only the
        // presence of data is checked, not resultCode.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case PICK_AVATAR_REQUEST:
                try {
                    String path = data.getStringExtra("file_path");
                    updateAvatar(path);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    String data2 = data.getStringExtra("sl_number");
                    // An empty or missing number keeps both the current row text and the stored
                    // value.
                    if(!TextUtils.isEmpty(data2)){
                        selfItemViews[2].setText(data2);
                        DefaultConfiguration.sl_nummber=data2;
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                break;
            case 2:
                try {
                    String data2 = data.getStringExtra("nickName");
                    if(!TextUtils.isEmpty(data2)){
                        selfItemViews[1].setText(data2);
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                break;
            case 6:
                try {
                    // Gender comes back as display text (男 or 女) and is stored as-is in
                    // DefaultConfiguration.sex, which SetSexActivity reads to preselect its
                    // choice.
                    String data2 = data.getStringExtra("sex");
                    if(!TextUtils.isEmpty(data2)){
                        DefaultConfiguration.sex = data2;
                        selfItemViews[4].setText(data2);
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                break;
            case 7:
                try {
                   String email=data.getStringExtra("email");
                    selfItemViews[5].setText(email);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Sends the uploaded avatar URL to the backend through the UserCenter|editAvatar method. It
     * runs before the NIM user record is updated, and its outcome is not checked here.
     */
    private void UpdateImage(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "UserCenter|editAvatar");
        hashMap.put("avatar", url);
        NetWorkUserData.BasicHttp(hashMap);

    }

    private void updateAvatar(final String path) {

        // An empty path from the picker means there is nothing to upload, so no dialog or timer is
        // started.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Cancelling the progress dialog, including by touching outside it, aborts the upload
        // through cancelUpload.
        DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                cancelUpload(R.string.user_info_update_cancel);
            }
        }).setCanceledOnTouchOutside(true);
        LogUtil.i(TAG, "start upload avatar, local file path=" + file.getAbsolutePath());
        // After 30 * 1000 = 30000 ms the timeout task calls cancelUpload. If the upload has
        // already finished, the future is null by then and the task does nothing.
        new Handler().postDelayed(outimeTask, 30 * 1000);  // 设置超时Runnable
        uploadAvatarFuture = NIMClient.getService(NosService.class)
                .upload(file, "image/jpeg");

        uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {

            @Override
            public void onResult(int code, final String url, Throwable exception) {
                // Both a success code and a non-empty URL are required; an empty URL counts as a
                // failure.
                if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                    LogUtil.i(TAG, "upload avatar success, url =" + url);
                    UpdateImage(url);
                    // The same URL is then written to the NIM user's avatar field.
                    // DefaultConfiguration.headUrl is replaced only on success, so initData loads
                    // the new head next time.
                    UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {

                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            if (code == ResponseCode.RES_SUCCESS) {
                                ToastHelper.showToast(SetSelfActivity.this, R.string.head_update_success);
                                DefaultConfiguration.headUrl=url;
                                onUpdateDone();
                            } else {
                                ToastHelper.showToast(SetSelfActivity.this, R.string.head_update_failed);
                            }
                        }
                    });
                } else {
                    ToastHelper.showToast(SetSelfActivity.this, R.string.user_info_update_failed);
                    onUpdateDone();
                }
            }
        });
    }

    /**
     * Does nothing once onUpdateDone has cleared the future, so a cancel or timeout after
     * completion shows no toast and repeats no cleanup.
     */
    private void cancelUpload(int resId) {
        if (uploadAvatarFuture != null) {
            uploadAvatarFuture.abort();
            ToastHelper.showToast(this, resId);
            onUpdateDone();
        }
    }

    /**
     * Non-null only while an upload is in flight: it is set in updateAvatar and cleared in
     * onUpdateDone.
     */
    AbortableFuture<String> uploadAvatarFuture;
    private Runnable outimeTask = new Runnable() {

        @Override
        public void run() {
            cancelUpload(R.string.user_info_update_failed);
        }
    };

    /**
     * Common end of the handled upload outcomes: it clears the future, closes the progress dialog
     * and refreshes the user so the head view shows the new avatar.
     */
    private void onUpdateDone() {
        uploadAvatarFuture = null;
        DialogMaker.dismissProgressDialog();
        getUserInfo();
    }

    /**
     * Takes the user from the UIKit provider's cache when present. Otherwise it fetches the user
     * asynchronously, updates the head only on success and shows the error code on failure.
     */
    private void getUserInfo() {
        userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<NimUserInfo>() {

                @Override
                public void onResult(boolean success, NimUserInfo result, int code) {
                    if (success) {
                        userInfo = result;
                        updateUI();
                    } else {
                        ToastHelper.showToast(SetSelfActivity.this, "getUserInfoFromRemote failed:" + code);
                    }
                }
            });
        } else {
            updateUI();
        }
    }

    private void updateUI() {
        // Loads the head image for the account through the NIM head view, not from
        // DefaultConfiguration.headUrl.
        user_head.loadBuddyAvatar(account);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from an editor, so the number and its status are
        // fetched again each time.
        initChangSl();
    }

    /**
     * Fetches the number and status for DefaultConfiguration.uid, stores both, and hides the
     * number row's icon when the status is "1". Any exception, such as a null parse result failing
     * on getData, is caught and leaves the previous values in place.
     */
    private void initChangSl(){
        try {
            XlMiddle middle = JsonUtil.JsonObject(NetWorkUserData.ObtainXlNumber(DefaultConfiguration.uid), XlMiddle.class);
            DefaultConfiguration.sl_nummber=middle.getData().getSl_id();
            DefaultConfiguration.sl_status=middle.getData().getSl_status()+"";
            if(DefaultConfiguration.sl_status.equals("1")){
                selfItemViews[2].HideIcon(View.GONE);
            }
        }catch (Exception e){

        }
    }
}
