// Stand-in for the IM UIKit's chat-screen module proxy: what the chat screen offers its actions.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    boolean sendMessage(IMMessage message);
}
