/*
 * Logs the user out by clearing the NimUIKit session, then DemoCache, then NIMRedPacketClient
 * state.
 */
package com.fennotra.wx.login;

import com.netease.nim.uikit.api.NimUIKit;
import com.fennotra.wx.DemoCache;
import com.fennotra.wx.redpacket.NIMRedPacketClient;

public class LogoutHelper {
    
    public static void logout() {
        // 清理缓存&注销监听
        NimUIKit.logout();
        DemoCache.clear();
        NIMRedPacketClient.clear();
    }
}
