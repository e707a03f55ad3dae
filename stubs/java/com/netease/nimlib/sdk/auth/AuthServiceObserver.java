// Stand-in for the IM SDK's connection-state events.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        List<Observer<StatusCode>> list = NimServerSide.get().statusObservers;
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }
}
