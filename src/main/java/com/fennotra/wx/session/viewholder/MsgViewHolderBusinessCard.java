/*
 * Renders a chat message with a business-card attachment as one of two prebuilt layouts, a sent
 * card or a received card, and opens that person's profile on tap. inflateContentView looks the
 * views up once and stores them in fields. That call must come before bindContentView, which reads
 * the attachment, shows one card, hides the other and fills in its avatar and name.
 */
package com.fennotra.wx.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.fennotra.wx.R;
import com.fennotra.wx.contact.activity.UserProfileActivity;
import com.fennotra.wx.session.extension.BusinessCardAttachment;

public class MsgViewHolderBusinessCard extends MsgViewHolderBase {

    private RelativeLayout sendView;//发送的名片消息
    private ImageView sendImage;
    private TextView sendName;

    private RelativeLayout gainView;
    private ImageView gainImage;
    private TextView gainName;

    public MsgViewHolderBusinessCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // 初始化
        sendView = findViewById(R.id.businessCard_send);
        sendImage = findViewById(R.id.businessCard_send_head);
        sendName = findViewById(R.id.businessCard_send_name);

        gainView = findViewById(R.id.businessCard_gain);
        gainImage = findViewById(R.id.businessCard_gain_head);
        gainName = findViewById(R.id.businessCard_gain_name);

    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if this holder gets a message whose attachment is not
        // a BusinessCardAttachment.
        BusinessCardAttachment businessCardAttachment = (BusinessCardAttachment) message.getAttachment();
        // Both visibilities are set on every bind because a recycled holder may have last shown
        // the other direction; setting only one would leave the old card visible.
        if(!isReceivedMessage()){
            //发送方
            gainView.setVisibility(View.GONE);
            sendView.setVisibility(View.VISIBLE);
            // If the image fails to load, Glide shows the default head drawable instead.
            Glide.with(context).load(businessCardAttachment.getPersonImage()).error(R.drawable.icon_head).into(sendImage);
            sendName.setText(businessCardAttachment.getPersonName());
        }else{
            //接收方
            sendView.setVisibility(View.GONE);
            gainView.setVisibility(View.VISIBLE);
            Glide.with(context).load(businessCardAttachment.getPersonImage()).error(R.drawable.icon_head).into(gainImage);
            gainName.setText(businessCardAttachment.getPersonName());
        }
    }

    @Override
    protected void onItemClick() {
        // The profile opened is the one whose ID is stored in the card attachment, whichever side
        // sent the message.
        BusinessCardAttachment businessCardAttachment = (BusinessCardAttachment) message.getAttachment();
        //进入详情
        UserProfileActivity.start(context,businessCardAttachment.getPersonID());
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_business_card;
    }

    @Override
    protected int leftBackground() {
        // Both sides return the same transparent color, so sent and received cards share one
        // background.
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }
}
