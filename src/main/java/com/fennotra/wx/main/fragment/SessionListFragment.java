/*
 * Shows the chat tab's recent-contact list and opens the session that is tapped. The constructor
 * sets the container id from RECENT_CONTACTS. onActivityCreated calls onCurrent, which builds the
 * adapter and list in onInit. onResume reloads the list and starts watching incoming messages, and
 * onPause stops watching. Each incoming batch triggers refresh, which depends on onInit having
 * already created the adapter; the fragment lifecycle runs onActivityCreated before onResume, so
 * that holds.
 */
package com.fennotra.wx.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.main.model.MainTab;
import com.fennotra.wx.session.SessionHelper;
import com.fennotra.wx.session.extension.BusinessCardAttachment;
import com.fennotra.wx.session.extension.PokeAttachment;
import com.fennotra.wx.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 聊天：最近会话（单聊和群聊），每行是会话名、最后一条消息和它的时间
 */
public class SessionListFragment extends MainTabFragment {

    /**
     * Created in onInit and read by refresh and by the row click listener.
     */
    private ArrayAdapter<RecentContact> adapter;

    /**
     * Held in a final field so that the same observer instance is registered in onResume and
     * unregistered in onPause. The received messages are ignored and the whole list is reloaded
     * instead.
     */
    private final Observer<List<IMMessage>> incoming = messages -> refresh();

    /**
     * Must be set before onCreateView, which gives this id to the root FrameLayout.
     */
    public SessionListFragment() {
        setContainerId(MainTab.RECENT_CONTACTS.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is built here rather than earlier because onInit looks up its views through
        // getView(), which needs the created view.
        onCurrent();
    }

    @Override
    protected void onInit() {
        ((TextView) getView().findViewById(R.id.title)).setText(R.string.main_tab_session);
        adapter = new ArrayAdapter<RecentContact>(getContext(), R.layout.layout_search_message_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the ListView passes one. No view holder is cached,
                // so findViewById runs on every bind.
                View row = convertView != null ? convertView : View.inflate(getContext(), R.layout.layout_search_message_item, null);
                RecentContact contact = getItem(position);
                ((TextView) row.findViewById(R.id.message_name)).setText(UserInfoHelper.getUserTitleName(contact.getContactId(), contact.getSessionType()));
                ((TextView) row.findViewById(R.id.message_content)).setText(digest(contact));
                ((TextView) row.findViewById(R.id.message_time)).setText(TimeUtil.getTimeShowString(contact.getTime(), false));
                return row;
            }
        };
        ListView listView = getView().findViewById(R.id.session_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RecentContact contact = adapter.getItem(position);
            // Team sessions open a team chat. Every other session type opens a one-to-one chat
            // with the contact id.
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                SessionHelper.startTeamSession(getContext(), contact.getContactId());
            } else {
                SessionHelper.startP2PSession(getContext(), contact.getContactId());
            }
        });
    }

    /**
     * Picks the preview text from the last message's type. Image and audio get fixed labels, and
     * file gets the file string in brackets. For custom messages the attachment class decides,
     * checked in the order red packet, card, then poke; for example, a PokeAttachment shows
     * poke_str in brackets, while a red packet shows rp_push_content without brackets. Any other
     * type shows the raw content.
     */
    private String digest(RecentContact contact) {
        switch (contact.getMsgType()) {
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case file:
                return "[" + getString(R.string.input_panel_file) + "]";
            case custom:
                if (contact.getAttachment() instanceof RedPacketAttachment) return getString(R.string.rp_push_content);
                if (contact.getAttachment() instanceof BusinessCardAttachment) return "[" + getString(R.string.user_card) + "]";
                if (contact.getAttachment() instanceof PokeAttachment) return "[" + getString(R.string.poke_str) + "]";
                return "[消息]";
            default:
                return contact.getContent();
        }
    }

    private void refresh() {
        // Clears and refills the adapter; ArrayAdapter notifies the list after each call by
        // default. The blocking query holds the calling thread until the recent contacts are read.
        adapter.clear();
        adapter.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // Registered after the first refresh so the list is current before updates arrive. Passing
        // true registers the observer; onPause passes false to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    @Override
    public void onPause() {
        // The observer is removed before super.onPause, so no refresh runs while the fragment is
        // paused.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onPause();
    }
}
