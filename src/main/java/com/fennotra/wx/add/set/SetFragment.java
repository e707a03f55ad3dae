/*
 * Shows the MainTab.ME tab. It wires each settings row to the screen it opens and fills the
 * avatar, display name and number from the shared DefaultConfiguration fields. When no name is
 * cached, it fetches one from the NIM user service. Setup runs from onInit into initView, which
 * needs the fragment's view to exist. The fragment is its own click listener and its own callback
 * for the name fetch, and a successful fetch writes the name back into DefaultConfiguration.
 * Returning activities drive onActivityResult: request code 1 carries a scanned QR code that
 * becomes a friend or team lookup, and any other code re-reads the cached profile into the views.
 */
package com.fennotra.wx.add.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.fennotra.wx.R;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.UserConfiguration;
import com.fennotra.wx.add.save.UserInfo;
import com.fennotra.wx.add.set.clt.CollectionActivity;
import com.fennotra.wx.add.wallet.MyWalletToActivity;
import com.fennotra.wx.main.fragment.MainTabFragment;
import com.fennotra.wx.main.model.MainTab;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class SetFragment extends MainTabFragment implements View.OnClickListener, RequestCallback<List<NimUserInfo>> {

    private String TAG = getClass().getName();

    /**
     * Takes its container id from MainTab.ME.
     */
    public SetFragment() {
        Log.e("SetFragment", "CHAT ROOM:" + MainTab.ME.fragmentId);
        setContainerId(MainTab.ME.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();

    }

    @Override
    protected void onInit() {
        addContactFragment();
    }

    private void addContactFragment() {
        initView();
    }

    /**
     * Needs getView() to be non-null. This fragment handles the click of every row except the
     * wallet row, which has its own listener.
     */
    private void initView() {
        getView().findViewById(R.id.self_set).setOnClickListener(this);
        getView().findViewById(R.id.user_qr).setOnClickListener(this);
        getView().findViewById(R.id.self_help).setOnClickListener(this);
        getView().findViewById(R.id.self_card).setOnClickListener(this);
        getView().findViewById(R.id.select_collect).setOnClickListener(this);
        getView().findViewById(R.id.online_help).setOnClickListener(this);

        ((TextView) getView().findViewById(R.id.title)).setText("我");

        // Assigned before SetIcon below, which loads into it.
        imageView = getView().findViewById(R.id.imageView6);

        getView().findViewById(R.id.select_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletToActivity.start(getContext());
            }
        });

        SetIcon(DefaultConfiguration.headUrl);

        // Assigned before the name fetch below, whose onSuccess writes into textView4.
        textView4 = getView().findViewById(R.id.textView4);
        textView6 = getView().findViewById(R.id.textView6);

        // An empty cached name starts an asynchronous fetch for the one uid; otherwise the cached
        // name is shown with no request.
        if (TextUtils.isEmpty(DefaultConfiguration.name)) {
            List<String> list = new ArrayList<>();
            list.add(DefaultConfiguration.uid);
            NIMClient.getService(UserService.class).fetchUserInfo(list).setCallback(this);
        } else {
            textView4.setText(DefaultConfiguration.name);
        }

        if (!TextUtils.isEmpty(DefaultConfiguration.sl_nummber)) {
            textView6.setText(DefaultConfiguration.sl_nummber);
        }
    }

    private ImageView imageView;

    private TextView textView4;

    private TextView textView6;

    /**
     * Glide loads the url asynchronously and shows icon_head if loading fails.
     */
    private void SetIcon(String url) {
        Glide.with(getContext()).load(url).error(getResources().getDrawable(R.drawable.icon_head)).into(imageView);
    }

    @Override
    public void onClick(View v) {

        // Only the QR scanner uses request code 1; help and self card use 0, which makes
        // onActivityResult refresh the profile. Settings and collection are started with no result
        // request, so returning from them refreshes nothing.
        switch (v.getId()) {
            case R.id.self_set:
                startActivity(new Intent(getContext(), SetDetailsActivity.class));
                break;
            case R.id.user_qr:
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), 1);
                break;
            case R.id.self_help:
                startActivityForResult(new Intent(getContext(), SetHelpActivity.class), 0);
                break;
            case R.id.self_card:
                startActivityForResult(new Intent(getContext(), SetSelfActivity.class), 0);
                break;
            case R.id.select_collect:
                Intent intent = new Intent();
                intent.setClass(getContext(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.online_help:
                ConsultSource source = new ConsultSource("http://consult-entry.example/", "自定义入口", null);
                source.sessionLifeCycleOptions = new SessionLifeCycleOptions();
                Unicorn.openServiceActivity(getContext(),"在线客服",source);
                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (data != null) {
                UserInfo info = new UserConfiguration();
                // A null list ends handling. Otherwise index 0 is the type and index 1 the id, so
                // type "1" with id "u42" searches for friend u42, and any other type searches for
                // team u42.
                List<String> list = info.JsonQrCodeData(data.getStringExtra("codedContent"));
                if (null == list) {
                    return;
                }

                if (!TextUtils.isEmpty(list.get(1))) {
                    if (list.get(0).equals("1")) {
                        info.SearchFriendID(list.get(1), getActivity());
                    } else {
                        info.SearchTeamID(list.get(1), getActivity());
                    }
                }

                Log.e("SetFragment", "扫描结果为 type：" + list.get(0) + "   uid:" + list.get(1));
            }
        } else {
            // Any request code other than 1 re-reads avatar, name and number from
            // DefaultConfiguration; unlike initView, this sets the name even when it is empty.
            SetIcon(DefaultConfiguration.headUrl);
            textView4.setText(DefaultConfiguration.name);
            if (!TextUtils.isEmpty(DefaultConfiguration.sl_nummber)) {
                textView6.setText(DefaultConfiguration.sl_nummber);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads only the first entry, matching the single uid requested, and caches its name so later
     * setups with a non-empty name skip the fetch.
     */
    @Override
    public void onSuccess(List<NimUserInfo> param) {
        DefaultConfiguration.name = param.get(0).getName();
        textView4.setText(param.get(0).getName());
    }

    /**
     * Failure and exception change nothing, so the name cache stays empty and the next initView
     * fetches again.
     */
    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
