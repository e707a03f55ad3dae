/*
 * Implements UserInfo by bridging screens to the NIM SDK and the app's own server. Async NIM
 * queries report through the CallBackToString and tag stored by setCallBackToString, which must
 * run first. Friend and team actions instead show toasts, dialogs and follow-up screens
 * themselves. Server calls put a method name and DefaultConfiguration.app_token in a map, pass it
 * through DefaultConfig.AddMap and return GetPost.post's response text. Friend adding runs dialog,
 * then InsertWangYiService, then a NetWorkUserData report; team lookup runs SearchTeamID, then
 * UpdateTeamInfo, then the join screen.
 */
package com.fennotra.wx.add.save;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennotra.wx.DemoCache;
import com.fennotra.wx.R;
import com.fennotra.wx.add.network.AddFriendType;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.NetWorkConfig;
import com.fennotra.wx.contact.activity.UserProfileActivity;
import com.fennotra.wx.team.activity.AdvancedTeamJoinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserConfiguration implements UserInfo {
    CallBackToString callBackToString;
    private int tag;

    /**
     * The tag is echoed back unchanged in each callback so one listener can tell requests apart;
     * SearchListFriendID ignores it and always sends 1.
     */
    public void setCallBackToString(CallBackToString callBackToString, int tag) {
        this.callBackToString = callBackToString;
        this.tag = tag;
    }

    /**
     * Fetches up to limit local messages of typeEnum, anchored at message, and passes the list to
     * onBackToSuccess. A failure code arrives as its decimal text, and an exception as its
     * message.
     */
    @Override
    public void SelectLocalHistory(MsgTypeEnum typeEnum, IMMessage message, int limit) {
        NIMClient.getService(MsgService.class).queryMessageListByType(typeEnum, message, limit)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        callBackToString.onBackToSuccess(param, tag);
                    }

                    @Override
                    public void onFailed(int code) {
                        callBackToString.onBackToFailed(code + "", tag);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callBackToString.onBackToError(exception.getMessage(), tag);
                    }
                });
    }

    /**
     * Clears local history for one contact or team with no callback, so completion is never
     * reported.
     */
    @Override
    public void DeleteCartHistory(String contactString, SessionTypeEnum typeEnum) {
        NIMClient.getService(MsgService.class).clearChattingHistory(contactString, typeEnum);
    }

    /**
     * Pushes the field map to the NIM profile. Success reports an empty string rather than data,
     * so listeners recognise it by tag, not payload.
     */
    @Override
    public void UpdateUserInfo(Map<UserInfoFieldEnum, Object> fieldEnumObjectHashMap) {
        NIMClient.getService(UserService.class).updateUserInfo(fieldEnumObjectHashMap)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        callBackToString.onBackToSuccess("", tag);
                    }

                    @Override
                    public void onFailed(int code) {
                        callBackToString.onBackToFailed(code + "", tag);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callBackToString.onBackToError(exception.getMessage(), tag);
                    }
                });
    }

    /**
     * Posts the seven query fields as given, unvalidated, to the NIM server's team-history query
     * (the im_server_url setting) through NetWorkConfig.PostData and returns its response text.
     */
    @Override
    public String SelectCartRecord(String tid, String accid, String begintime, String endtime, String limit, String reverse, String type) {

        HashMap<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("accid", accid);
        map.put("begintime", begintime);
        map.put("endtime", endtime);
        map.put("limit", limit);
        map.put("reverse", reverse);
        map.put("type", type);
        return NetWorkConfig.PostData(map, DemoCache.getContext().getString(R.string.im_server_url) + "history/queryTeamMsg.action");
    }


    /**
     * Asks for a verification note of at most 32 characters. Send closes the dialog and forwards
     * the text with the same account and addDirectly flag; cancelling sends nothing.
     */
    @Override
    public void InsertWangYiServiceVerify(final String account, final boolean addDirectly, final Context context) {
        final EasyEditDialog requestDialog = new EasyEditDialog(context);
        requestDialog.setEditTextMaxLength(32);
        requestDialog.setTitle(context.getString(R.string.add_friend_verify_tip));
        requestDialog.addNegativeButtonListener(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });
        requestDialog.addPositiveButtonListener(R.string.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
                final String msg = requestDialog.getEditMessage();

                InsertWangYiService(account,msg,addDirectly,context);
            }
        });
        requestDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        requestDialog.show();
    }

    /**
     * Guards run in order, network first and then self-add, so neither a progress dialog nor a
     * request happens when one fails. The dialog is dismissed in all three callbacks.
     */
    @Override
    public void InsertWangYiService(final String account, String msg, boolean addDirectly, final Context context) {
        if (!NetworkUtil.isNetAvailable(context)) {
            ToastHelper.showToast(context, R.string.network_is_not_available);
            return;
        }

        // An empty account skips the self-add check and goes to the SDK as is.
        if (!TextUtils.isEmpty(account) && account.equals(DemoCache.getAccount())) {
            ToastHelper.showToast(context, "不能加自己为好友");
            return;
        }
        // DIRECT_ADD befriends at once; VERIFY_REQUEST sends msg as the note and waits for the
        // other side.
        final VerifyType verifyType = addDirectly ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
        DialogMaker.showProgressDialog(context, "", true);

        Log.e("TAG","add Friends account:"+account+"  msg:"+msg);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, verifyType, msg))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        DialogMaker.dismissProgressDialog();
                        // The app server is told only after the SDK succeeds, with the add type
                        // matching the verify type used.
                        if (VerifyType.DIRECT_ADD == verifyType) {
                            ToastHelper.showToast(context, "添加好友成功");
                            NetWorkUserData.AddFriendNoVerification(account, AddFriendType.ADD_DIRECTLY);
                        } else {
                            ToastHelper.showToast(context, "添加好友请求发送成功");
                            NetWorkUserData.AddFriendNoVerification(account, AddFriendType.ADD_REQUEST);
                        }

                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // A timeout shows the no-network text and any other code is shown raw; an
                        // exception only closes the dialog.
                        if (code == ResponseCode.RES_ETIMEOUT) {
                            ToastHelper.showToast(context, R.string.network_is_not_available);
                        } else {
                            ToastHelper.showToast(context, "on failed:" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                    }
                });


        Log.i("UserConfiguration", "onAddFriendByVerify");
    }

    /**
     * Returns [type, id] when the scan text contains both the endpoint prefix and key=shuliao and
     * names both type and id, in any order, otherwise null: "...type=2&id=9&key=shuliao" gives
     * [2, 9].
     */
    @Override
    public List<String> JsonQrCodeData(String content) {
        Log.e("SetFragment", "扫描结果为：" + content);
        if (content.indexOf("http://app.example/api") != -1 && content.indexOf("key=shuliao") != -1) {
            Uri uri = Uri.parse(content);
            String type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            if (type == null || id == null) {
                return null;
            }
            List<String> list = new ArrayList<>();
            list.add(type);
            list.add(id);
            return list;
        }
        return null;
    }

    /**
     * Looks the account up through the UIKit user-info provider behind a non-cancelable progress
     * dialog. A found user opens the profile screen; a successful lookup with no user shows a
     * one-button notice; failures map to toasts by code.
     */
    @Override
    public void SearchFriendID(final String account, final Context context) {

        DialogMaker.showProgressDialog(context, null, false);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<NimUserInfo>() {
            @Override
            public void onResult(boolean success, NimUserInfo param, int code) {
                DialogMaker.dismissProgressDialog();
                if (success) {
                    if (param == null) {
                        EasyAlertDialogHelper.showOneButtonDiolag(context, R.string.user_not_exsit,
                                R.string.user_tips, R.string.ok, false, null);
                    } else {
                        UserProfileActivity.start(context, account);
                    }
                } else {
                    if (code == ResponseCode.RES_ETIMEOUT) {
                        ToastHelper.showToast(context, R.string.network_is_not_available);
                    } else if (code == ResponseCode.RES_EXCEPTION) {
                        ToastHelper.showToast(context, "on exception");
                    } else {
                        ToastHelper.showToast(context, "on failed:" + code);
                    }
                }
            }
        });
    }

    /**
     * Copies the returned users into a new list and reports it, or the text "Failed", with tag 1;
     * context is not used.
     */
    @Override
    public void SearchListFriendID(List<String> accounts, final Context context) {
        final List list = new ArrayList<>();
        NimUIKit.getUserInfoProvider().getUserInfoAsync(accounts, new SimpleCallback<List>() {
            @Override
            public void onResult(boolean success, List param, int code) {
                if (success) {
                    for (NimUserInfo nimUserInfo : (List<NimUserInfo>) param) {
                        list.add(nimUserInfo);
                    }
                    callBackToString.onBackToSuccess(list, 1);
                } else {
                    callBackToString.onBackToFailed("Failed", 1);
                }
            }
        });
    }

    /**
     * Exact team-number search. Success hands the Team to UpdateTeamInfo; failure code 803 shows
     * the team-not-exist message, and other codes are shown raw.
     */
    @Override
    public void SearchTeamID(final String teamID, final Context context) {
        NIMClient.getService(TeamService.class).searchTeam(teamID).setCallback(new RequestCallback<Team>() {

            @Override
            public void onSuccess(Team param) {
                UpdateTeamInfo(param, teamID, context);
            }

            @Override
            public void onFailed(int code) {
                if (code == 803) {
                    ToastHelper.showToast(context, R.string.team_number_not_exist);
                } else {
                    ToastHelper.showToast(context, "search team failed: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(context, "search team exception：" + exception.getMessage());
            }
        });
    }

    /**
     * Opens the join screen only when the found team's id equals the searched id; a mismatch does
     * nothing.
     */
    @Override
    public void UpdateTeamInfo(Team param, String teamId, final Context context) {
        if (param.getId().equals(teamId)) {
            AdvancedTeamJoinActivity.start(context, param.getId());
        }
    }

    /**
     * Members go out in ArrayList.toString form, so a list of u1 and u2 is sent as the text "[u1,
     * u2]"; the raw response is returned.
     */
    @Override
    public String CreateTeamAndInvitation(ArrayList<String> memberList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Member|creategroup");
        map.put("members", memberList.toString());
        map.put("token", DefaultConfiguration.app_token);
        return GetPost.post(DefaultConfig.AddMap(map));
    }

    /**
     * Sends the given number text unchanged as the data field under UserCenter|mallList and
     * returns the raw response.
     */
    @Override
    public String MatchingAddressBook(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "UserCenter|mallList");
        map.put("data", number);
        map.put("token", DefaultConfiguration.app_token);
        return GetPost.post(DefaultConfig.AddMap(map));
    }

}
