package com.fennotra.wx.main.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.main.model.MainTab;
import com.fennotra.wx.session.SessionHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：最近会话（单聊和群聊）
 */
public class SessionListFragment extends MainTabFragment {

    private final List<RecentContact> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public SessionListFragment() {
        setContainerId(MainTab.RECENT_CONTACTS.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
    }

    @Override
    protected void onInit() {
        ((TextView) getView().findViewById(R.id.title)).setText(R.string.main_tab_session);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ListView listView = getView().findViewById(R.id.session_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RecentContact contact = contacts.get(position);
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                SessionHelper.startTeamSession(getContext(), contact.getContactId());
            } else {
                SessionHelper.startP2PSession(getContext(), contact.getContactId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        contacts.clear();
        contacts.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        adapter.clear();
        for (RecentContact contact : contacts) {
            adapter.add(UserInfoHelper.getUserTitleName(contact.getContactId(), contact.getSessionType()));
        }
    }
}
