// Stand-in for the IM UIKit's registry of message rows: which row class draws which attachment class.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        holders.put(attach, holder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(MsgAttachment attach) {
        return attach == null ? null : holders.get(attach.getClass());
    }
}
