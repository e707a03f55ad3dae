// Stand-in for the IM UIKit's chat-room message list; the plain chat screen has no chat rooms, so none is made.
package com.netease.nim.uikit.business.chatroom.adapter;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;

public class ChatRoomMsgAdapter extends MsgAdapter {
    public ChatRoomMsgAdapter(Container container) {
        super(container);
    }
}
