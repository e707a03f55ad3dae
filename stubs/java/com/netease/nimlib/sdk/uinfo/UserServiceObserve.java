// Stand-in for the IM SDK's user-profile events.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class UserServiceObserve {
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        List<Observer<List<NimUserInfo>>> list = NimServerSide.get().userInfoObservers;
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }
}
