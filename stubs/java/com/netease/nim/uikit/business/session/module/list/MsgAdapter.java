// Stand-in for the IM UIKit's message list adapter: a row per message, custom attachments drawn by their registered row class.
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {
    private final Container container;
    private final Map<IMMessage, MsgViewHolderBase> holders = new HashMap<>();

    public MsgAdapter(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMMessage m = getItem(position);
        Class<? extends MsgViewHolderBase> cls = MsgViewHolderFactory.getViewHolderByType(m.getAttachment());
        // Any message with no registered row class, built-in types included, gets a plain text
        // line here, where the UIKit draws text, picture and file messages with rows of their own.
        if (cls == null) {
            TextView text = new TextView(parent.getContext());
            text.setText(m.getFromNick() + "：" + (m.getMsgType() == MsgTypeEnum.text ? m.getContent()
                    : m.getMsgType() == MsgTypeEnum.file ? "[文件] " + new File(m.getContent()).getName() : "[" + m.getMsgType() + "]"));
            return text;
        }
        if (!holders.containsKey(m)) {
            try {
                holders.put(m, cls.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this));
            } catch (Exception e) {
                throw new IllegalStateException(cls.getName(), e);
            }
        }
        return holders.get(m).getView(parent.getContext(), m);
    }
}
