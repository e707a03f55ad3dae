/*
 * Converts custom attachments to and from JSON, using each class's position in TYPES, counted from
 * 1, as its type number. packData and parse both read the same list, so reordering TYPES changes
 * which class every stored type number maps to.
 */
package com.fennotra.wx.session.extension;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.Arrays;
import java.util.List;

/**
 * 自定义消息的解析：{"type":类型,"data":{字段}}，类型 1 红包、2 戳一戳、3 名片
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final List<Class<? extends MsgAttachment>> TYPES =
            Arrays.asList(RedPacketAttachment.class, PokeAttachment.class, BusinessCardAttachment.class);

    @Override
    public MsgAttachment parse(String json) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        // Type n selects TYPES.get(n - 1), and Gson fills that class from the data object. For
        // example, type 2 yields a PokeAttachment.
        return new Gson().fromJson(object.get("data"), TYPES.get(object.get("type").getAsInt() - 1));
    }

    static String packData(MsgAttachment attachment) {
        // The type is indexOf plus one, so RedPacketAttachment at index 0 is written as type 1.
        // Gson writes the private fields under their own names.
        return "{\"type\":" + (TYPES.indexOf(attachment.getClass()) + 1) + ",\"data\":" + new Gson().toJson(attachment) + "}";
    }
}
