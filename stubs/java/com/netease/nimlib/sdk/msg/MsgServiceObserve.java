// Stand-in for the IM SDK's message events: incoming messages, as the in-memory far end delivers them.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgServiceObserve {
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        List<Observer<List<IMMessage>>> list = NimServerSide.get().receiveObservers;
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }
}
