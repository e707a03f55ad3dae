// Stand-in for the IM UIKit's message row: the chat screen's row frame, with the content a subclass draws.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    private final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    protected FrameLayout contentContainer;
    private LinearLayout view;
    private TextView nameView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseMultiItemFetchLoadAdapter getAdapter() {
        return adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected void test() {
    }

    protected boolean isReceivedMessage() {
        return !message.getFromAccount().equals(NimServerSide.get().online);
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** The row of a message: its sender's name over the content, on the left when received. */
    public View getView(Context context, IMMessage message) {
        // The frame is built once per holder and shows only the sender's name over the content,
        // while the UIKit row also has an avatar, a time and a send status.
        if (view == null) {
            this.context = context;
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            nameView = new TextView(context);
            view.addView(nameView);
            contentContainer = new FrameLayout(context);
            view.addView(contentContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            contentContainer.setOnClickListener(v -> onItemClick());
            inflateContentView();
        }
        this.message = message;
        boolean received = isReceivedMessage();
        view.setGravity(received ? Gravity.LEFT : Gravity.RIGHT);
        nameView.setText(message.getFromNick());
        int background = received ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        }
        test();
        bindContentView();
        return view;
    }
}
