// Stand-in for the IM UIKit's entry point: keeps its options and providers, signs in through the IM SDK stand-in.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NimUIKit {
    private static Context context;
    private static UIKitOptions options;
    private static String account;
    static LocationProvider locationProvider;
    static CustomPushContentProvider customPushContentProvider;
    static OnlineStateContentProvider onlineStateContentProvider;
    private static SessionCustomization p2pCustomization, teamCustomization;
    private static final TeamProvider teamProvider = new TeamProvider();
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();

    public static void init(Context c, UIKitOptions o) {
        context = c.getApplicationContext();
        options = o;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static String getAccount() {
        return account;
    }

    public static void setLocationProvider(LocationProvider p) {
        locationProvider = p;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider p) {
        customPushContentProvider = p;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider p) {
        onlineStateContentProvider = p;
    }

    public static AbortableFuture<LoginInfo> login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(info);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void logout() {
        // Only the account is cleared in this stub; the UIKit's logout also clears its data
        // caches.
        account = null;
    }

    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(context, option, requestCode);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        MsgViewHolderFactory.register(attach, holder);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        teamCustomization = customization;
    }

    public static void startP2PSession(Context context, String account) {
        P2PMessageActivity.start(context, account, p2pCustomization);
    }

    public static void startTeamSession(Context context, String tid) {
        MessageActivity.start(context, tid, SessionTypeEnum.Team, teamCustomization);
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static class TeamProvider {
        public Team getTeamById(String id) {
            return NimServerSide.get().teams.get(id);
        }

        public TeamMember getTeamMember(String tid, String account) {
            for (TeamMember m : NimServerSide.get().members.get(tid)) {
                if (m.getAccount().equals(account)) {
                    return m;
                }
            }
            return null;
        }
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static class UserInfoProvider {
        public NimUserInfo getUserInfo(String account) {
            return NimServerSide.get().users.get(account);
        }

        public void getUserInfoAsync(String account, SimpleCallback<NimUserInfo> callback) {
            // Answers at once with success, even for an unknown account whose info is null; the
            // UIKit fetches an uncached account from the server before calling back.
            callback.onResult(true, NimServerSide.get().users.get(account), ResponseCode.RES_SUCCESS);
        }

        public void getUserInfoAsync(List<String> accounts, SimpleCallback<List> callback) {
            List<NimUserInfo> list = new ArrayList<>();
            for (String a : accounts) {
                NimUserInfo u = NimServerSide.get().users.get(a);
                if (u != null) {
                    list.add(u);
                }
            }
            callback.onResult(true, list, ResponseCode.RES_SUCCESS);
        }
    }
}
