/*
 * Row for a friend-request system message with agree and reject buttons. The list framework asks
 * for the row layout, and inflate caches the text views and wires both buttons. refresh binds each
 * item and stores it in the message field, so a click reports whichever message the row currently
 * shows. setListener must be called before any click, because the handlers call the listener
 * directly.
 */
package com.fennotra.wx.main.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * 好友申请
 */
public class SystemMessageViewHolder extends TViewHolder {

    public interface SystemMessageListener {
        void onAgree(SystemMessage message);

        void onReject(SystemMessage message);
    }

    /**
     * Replaced on every refresh because recycled rows get rebound. The click lambdas read this
     * field when the click happens, not when they were created.
     */
    private SystemMessage message;
    private SystemMessageListener listener;
    private TextView fromAccountText;
    private TextView contentText;
    private TextView operatorResult;
    private View operatorLayout;

    public void setListener(SystemMessageListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResId() {
        return R.layout.system_message_item;
    }

    @Override
    protected void inflate() {
        fromAccountText = findView(R.id.from_account_text);
        contentText = findView(R.id.content_text);
        operatorResult = findView(R.id.operator_result);
        operatorLayout = findView(R.id.operator_layout);
        findView(R.id.agree).setOnClickListener(v -> listener.onAgree(message));
        findView(R.id.reject).setOnClickListener(v -> listener.onReject(message));
    }

    @Override
    protected void refresh(Object item) {
        message = (SystemMessage) item;
        fromAccountText.setText(UserInfoHelper.getUserTitleName(message.getFromAccount(), SessionTypeEnum.P2P));
        contentText.setText(message.getContent());
        // Only the init status counts as pending. A pending request shows the buttons and hides
        // the result; any other status does the reverse.
        boolean pending = message.getStatus() == SystemMessageStatus.init;
        operatorLayout.setVisibility(pending ? View.VISIBLE : View.GONE);
        operatorResult.setVisibility(pending ? View.GONE : View.VISIBLE);
        // Any status other than passed reads as rejected. While the request is pending this text
        // is still set, but it stays hidden.
        operatorResult.setText(message.getStatus() == SystemMessageStatus.passed ? "已同意" : "已拒绝");
    }
}
