/*
 * Wraps three red-packet server calls, each a map with a RedPacket operation name posted through
 * NetWorkUserData.BasicHttp, which adds the token. Constructing an instance also registers an
 * observer with the NIMClient user service. That observer keeps selfInfo pointed at the latest
 * profile of the account DemoCache reports. selfInfo stays null until an update for that account
 * arrives.
 */
package com.fennotra.wx.add.network;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennotra.wx.DemoCache;

import java.util.HashMap;
import java.util.List;

public class OperationRedpackage {
    //当前信息用户
    public NimUserInfo selfInfo;
    //在线观察自己用户信息更改
    private Observer<List<NimUserInfo>> userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> nimUserInfos) {
            // Stops at the first entry for the current account; a batch of updates for other
            // accounts leaves selfInfo unchanged.
            for (NimUserInfo u : nimUserInfos) {
                if (u.getAccount().equals(DemoCache.getAccount())) {
                    selfInfo = u;
                    return;
                }
            }
        }
    };

    public OperationRedpackage() {
        // Passing true registers the observer; each new instance registers its own.
        NIMClient.getService(UserServiceObserve.class)
                .observeUserInfoUpdate(userInfoUpdateObserver, true);
    }

    /**
     * 拆开单个红包
     * red_id
     */
    public String OpenPackage(String red_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "RedPacket|openSingRedPacket");
        map.put("red_id", red_id);
        return NetWorkUserData.BasicHttp(map);
    }

    /**
     * 领取单个红包
     * red_id
     */
    public String ObtainPackage(String red_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "RedPacket|recevieSingRedPacket");
        map.put("red_id", red_id);
        return NetWorkUserData.BasicHttp(map);
    }

    /**
     * 发送红包
     * type--红包类型
     * money--红包金额
     * title--红包标题
     * pay_pwd--支付密码
     */
    public String SendPackage(String type, String money, String title, String paypwd) {
        // Every value goes out as given, including the payment password under pay_pwd.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "RedPacket|sendSingRedPacket");
        map.put("type", type);
        map.put("money", money);
        map.put("title", title);
        map.put("pay_pwd", paypwd);
        return NetWorkUserData.BasicHttp(map);
    }
}
