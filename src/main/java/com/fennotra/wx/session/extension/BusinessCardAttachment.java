/*
 * Custom message body for a contact card that holds an image, a name, and an ID as strings. toJson
 * ignores the send flag and packs the object through CustomAttachParser, where a card is type 3.
 * It serializes as {"type":3,"data":{...}}, with the fields named as declared; Gson leaves null
 * fields out.
 */
package com.fennotra.wx.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 名片消息：头像、昵称和账号
 */
public class BusinessCardAttachment implements MsgAttachment {
    private String personImage;
    private String personName;
    private String personID;

    public String getPersonImage() {
        return personImage;
    }

    public void setPersonImage(String personImage) {
        this.personImage = personImage;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(this);
    }
}
