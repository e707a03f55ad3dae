/*
 * Sends a business card: a click opens the card picker for a result, and the picker's image url,
 * name and id are packed into a BusinessCardAttachment and sent as a custom message to the current
 * session, with history turned off.
 */
package com.fennotra.wx.session.action;

import android.content.Intent;
import android.util.Log;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennotra.wx.R;
import com.fennotra.wx.session.extension.BusinessCardAttachment;
import com.fennotra.wx.session.parser.SelectUserCardActivity;

/**
 * 发送个人名片
 */
public class SelfAction extends BaseAction {
    private static final int CREATE_BUSINESS_CARD = 10;
    public SelfAction() {
        super(R.drawable.icon_user_card, R.string.user_card);
    }

    @Override
    public void onClick() {
        // makeRequestCode tags the constant for this action, while the check in onActivityResult
        // compares against the bare constant, so it relies on the code arriving back untagged.
        int requestCode = makeRequestCode(CREATE_BUSINESS_CARD);
        Log.e("TAG", "request oce si:" + getAccount());
        SelectUserCardActivity.start(getActivity(), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==CREATE_BUSINESS_CARD){
            // getStringExtra yields null for any extra the picker did not set, and that null is
            // passed straight into the attachment.
            String url  =  data.getStringExtra("url");
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            SendNotification(url,name,id);
        }


    }

    private void SendNotification(String url, String name, String id) {
        BusinessCardAttachment businessCardAttachment = new BusinessCardAttachment();
        businessCardAttachment.setPersonImage(url);
        businessCardAttachment.setPersonName(name);
        businessCardAttachment.setPersonID(id);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "发送了一张名片", businessCardAttachment, config);
        sendMessage(message);
    }

}
