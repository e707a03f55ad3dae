// Stand-in for the IM SDK's system notice service, over the notices kept by the in-memory far end.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemMessageService {
    public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        List<SystemMessage> list = new ArrayList<>(NimServerSide.get().systemMessages);
        Collections.reverse(list);
        return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
    }

    public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessage m : NimServerSide.get().systemMessages) {
            if (m.getMessageId() == messageId) {
                m.setStatus(status);
            }
        }
    }
}
