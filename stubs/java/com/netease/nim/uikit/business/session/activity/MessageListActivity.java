// Part of the IM UIKit stand-in: a plain screen listing the messages one query gives, newest last.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

abstract class MessageListActivity extends UI implements RequestCallback<List<IMMessage>> {
    ListView list;

    abstract InvocationFuture<List<IMMessage>> query();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        query().setCallback(this);
    }

    @Override
    public void onSuccess(List<IMMessage> messages) {
        List<String> rows = new ArrayList<>();
        for (IMMessage m : messages) {
            rows.add(m.getFromNick() + "：" + m.getContent());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
