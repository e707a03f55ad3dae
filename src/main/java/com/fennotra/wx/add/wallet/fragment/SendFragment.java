/*
 * Lists sent red-packet records (type "2") under a header that shows the totals and the user's
 * name. init sets up load-more and refresh, builds the header, requests page 1, then builds the
 * adapter. selectHistory keeps the last successful reply in rpBasics for UserList's totals, so the
 * order of those calls matters. Later pages go to the same MyRpAdapter, and refresh only closes
 * its indicator.
 */
package com.fennotra.wx.add.wallet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseFragment;
import com.fennotra.wx.add.basicsAdapter.LilyRecyclerAdapter;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.wallet.Adapter.MyRpAdapter;
import com.fennotra.wx.add.wallet.been.RpBasics;
import com.fennotra.wx.add.wallet.been.RpDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendFragment extends BaseFragment {

    /**
     * The header built in initView and added above the rows in UserList.
     */
    private View sendView;
    /**
     * This is the 1-based page counter. It is decremented again when the first page is null or a
     * load-more page is null or empty.
     */
    private int sendTag = 1;

    @BindView(R.id.rp_recycler_send)
    RecyclerView rp_recycler_send;
    @BindView(R.id.send_refresh)
    SmartRefreshLayout refresh;

    private TextView sendMoney;
    private TextView sendNum;
    private TextView sendName;
    /**
     * Replaced on every successful selectHistory call. UserList reads sum_money and sum_num from
     * it.
     */
    private RpBasics rpBasics;
    private MyRpAdapter rpAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.widget_send;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onLoadmore ");
                // Raise the page before the request. A null or empty result lowers it again, so,
                // for example, 4 goes back to 3 and the next pull retries page 4.
                sendTag++;
                List<RpDetails> rpDetails = selectHistory("2", sendTag);
                Log.e(TAG, "Expenditure details is:onLoadmore :" + sendTag + "  " + (rpDetails == null ? 0 : rpDetails.size()));
                if (rpDetails != null && rpDetails.size() > 0) {
                    // The rows go to the inner MyRpAdapter held in rpAdapter, not to the header
                    // wrapper.
                    rpAdapter.UpData(rpDetails);
                } else {
                    sendTag--;
                }
                // Ends the footer's loading state whether or not a page was added.
                refresh.finishLoadmore();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onRefresh ");
                // No data is requested. This only closes the refresh indicator after 1500 ms.
                refresh.finishRefresh(1500);
            }
        });
        // The header views must exist before UserList writes into them and adds sendView.
        initView();
        List<RpDetails> userDetails = selectHistory("2",sendTag);
        // A null first page leaves the counter at 0, so the first load-more requests page 1. An
        // empty list keeps it at 1.
        if (userDetails == null) {
            sendTag--;
        }
        // Called even for a null first page, so the header still shows above an empty list.
        UserList(userDetails);
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the params set next decide the header's width and height.
        sendView = View.inflate(getContext(), R.layout.widget_send_view, null);
        sendView.setLayoutParams(layoutParams);
        sendMoney = (TextView) sendView.findViewById(R.id.rp_send_money);
        sendNum = (TextView) sendView.findViewById(R.id.rp_send_number);
        sendName = (TextView) sendView.findViewById(R.id.rp_send_name);
    }

    /**
     * Requests one page of the given type (red_type 2, 10 per page) and returns its list. It
     * returns null after a toast when the reply is empty or its status is not 1.
     */
    private List<RpDetails> selectHistory(String type, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "RedPacket|redPacketList");
        map.put("type", type);
        map.put("red_type", "2");
        map.put("page", page + "");
        map.put("pagesize", "10");
        String Base = NetWorkUserData.BasicHttp(map);
        Log.e(TAG, "println is to:" + Base);
        if (TextUtils.isEmpty(Base)) {
            ToastHelper.showToast(getContext(), "网络请求数据为空");
        } else {
            // The status is checked on the raw JSON before the full parse into RpBasics.
            if (JsonUtil.JsonStatus(Base) == 1) {
                // Storing the parsed reply keeps the totals of the latest successful page for
                // UserList.
                rpBasics= JsonUtil.JsonObject(Base, RpBasics.class);
                return rpBasics.getData().getList();
            } else {
                ToastHelper.showToast(getContext(),JsonUtil.JsonMessage(Base));
            }
        }
        return null;
    }

    /**
     * Creates the adapter for the first page, wraps it with the header, and fills the header's
     * totals and name.
     */
    private void UserList(List<RpDetails> rpBasics) {
        // A null list is swapped for an empty one. The false flag differs from ReceiveFragment's
        // true.
        rpAdapter = new MyRpAdapter(getContext(), rpBasics == null ? new ArrayList<>() : rpBasics, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LilyRecyclerAdapter wrapAdapter = new LilyRecyclerAdapter(rpAdapter);
        // Until a request succeeds rpBasics is null, so the totals keep their layout text.
        if (this.rpBasics != null) {
            sendMoney.setText(this.rpBasics.getData().getSum_money());
            sendNum.setText(this.rpBasics.getData().getSum_num());
        }
        // The name is copied from the static field once, here.
        sendName.setText(DefaultConfiguration.name);
        wrapAdapter.addHeaderView(sendView);
        rp_recycler_send.setAdapter(wrapAdapter);
        rp_recycler_send.setLayoutManager(layoutManager);
    }


}
