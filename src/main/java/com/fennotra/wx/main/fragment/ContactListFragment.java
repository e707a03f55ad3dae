/*
 * Contacts tab that lists friends by display name and has a new-friends entry that opens
 * SystemMessageActivity. accounts and the adapter are kept in parallel: onResume refills both from
 * the friend service in the same order, so a tapped position maps back to the account whose
 * one-to-one chat should open. onResume relies on the adapter created in onInit.
 */
package com.fennotra.wx.main.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.main.activity.SystemMessageActivity;
import com.fennotra.wx.main.model.MainTab;
import com.fennotra.wx.session.SessionHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：好友列表，新的朋友
 */
public class ContactListFragment extends MainTabFragment {

    private final List<String> accounts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public ContactListFragment() {
        // The container id comes from the contact entry of MainTab.
        setContainerId(MainTab.CONTACT.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
    }

    @Override
    protected void onInit() {
        ((TextView) getView().findViewById(R.id.title)).setText(R.string.main_tab_contact);
        getView().findViewById(R.id.new_friend).setOnClickListener(v -> SystemMessageActivity.start(getContext()));
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ListView listView = getView().findViewById(R.id.contacts_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> SessionHelper.startP2PSession(getContext(), accounts.get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared and reloaded on every resume, so friends accepted on the new-friends screen
        // appear on return.
        accounts.clear();
        accounts.addAll(NIMClient.getService(FriendService.class).getFriendAccounts());
        adapter.clear();
        for (String account : accounts) {
            // Adapter index i holds the title for accounts.get(i); the click handler depends on
            // this.
            adapter.add(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        }
    }
}
