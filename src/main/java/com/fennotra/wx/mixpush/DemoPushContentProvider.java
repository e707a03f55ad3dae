/*
 * Supplies push content and payload for outgoing messages. The content is null for every message.
 * The payload carries the session type's enum name and the session id; for example, a team message
 * yields sessionType "Team" with the team's id as sessionID.
 */
package com.fennotra.wx.mixpush;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("sessionType", message.getSessionType().name());
        payload.put("sessionID", message.getSessionId());
        return payload;
    }
}
