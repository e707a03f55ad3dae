/*
 * Custom message body holding only the poke text. toJson ignores the send flag and packs it as
 * type 2, for example {"type":2,"data":{"pokeText":"..."}}.
 */
package com.fennotra.wx.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 戳一戳消息
 */
public class PokeAttachment implements MsgAttachment {
    private String pokeText;

    public String getPokeText() {
        return pokeText;
    }

    public void setPokeText(String pokeText) {
        this.pokeText = pokeText;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(this);
    }
}
