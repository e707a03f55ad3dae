/*
 * Lists received red-packet records (type "1") under a header that shows the totals and the user's
 * name. init sets up load-more and refresh, builds the header, then requests page 1 and builds the
 * adapter. selectHistory stores each successful reply in rpBasics, and UserList reads its totals
 * from there, so the fetch must come before UserList. Load-more passes later pages to the same
 * MyRpAdapter, while refresh only ends its indicator.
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

public class ReceiveFragment extends BaseFragment {
    /**
     * The header inflated in initView and placed above the rows by UserList.
     */
    private View receiveView;
    /**
     * This is the 1-based page counter. It is rolled back when the first page fails or load-more
     * returns nothing.
     */
    private int reciveTag = 1;

    @BindView(R.id.rp_recycler_receive)
    RecyclerView rp_recycler_receive;
    @BindView(R.id.receive_refresh)
    SmartRefreshLayout receive_refresh;

    /**
     * The last successful reply. Each successful selectHistory call replaces it, and UserList
     * reads its totals.
     */
    private RpBasics rpBasics;
    private TextView receiveMoney;
    private TextView receiveNum;
    private TextView receiveName;
    private MyRpAdapter rpAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.widget_receive;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        receive_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onLoadmore ");
                // Advance before asking, then undo on a null or empty page so the next pull
                // retries that page. For example, 2 becomes 3, the reply is empty, and it goes
                // back to 2.
                reciveTag++;
                List<RpDetails> rpDetails = selectHistory("1", reciveTag);
                Log.e(TAG, "Expenditure details is:onLoadmore :" + reciveTag + "  " + (rpDetails == null ? 0 : rpDetails.size()));
                if (rpDetails != null && rpDetails.size() > 0) {
                    // The new rows go to the inner MyRpAdapter. The header wrapper set in UserList
                    // stays in place.
                    rpAdapter.UpData(rpDetails);
                } else {
                    reciveTag--;
                }
                receive_refresh.finishLoadmore();
            }
        });
        receive_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onRefresh ");
                // Nothing is reloaded here. The indicator simply closes after 1500 ms.
                receive_refresh.finishRefresh(1500);
            }
        });
        // Must run before UserList, which writes into the header's text views and adds
        // receiveView.
        initView();
        List<RpDetails> userDetail = selectHistory("1",reciveTag);
        // A null first page takes the counter to 0, so the first load-more asks for page 1 again.
        // An empty list keeps it at 1.
        if (userDetail == null) {
            reciveTag--;
        }
        // Runs even when the first page is null, so the header and an empty list still appear.
        UserList(userDetail, "1");

    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the full-width, wrap-height params set next decide the
        // header's size.
        receiveView = View.inflate(getContext(), R.layout.widget_receive_view, null);
        receiveView.setLayoutParams(layoutParams);
        receiveMoney = (TextView) receiveView.findViewById(R.id.rp_receive_money);
        receiveNum = (TextView) receiveView.findViewById(R.id.rp_receive_receiveRpNum);
        receiveName = (TextView) receiveView.findViewById(R.id.rp_receive_name);
    }

    /**
     * Requests one page of records of the given type (red_type 2, 10 per page) and returns its
     * list. It returns null after a toast when the reply is empty or its status is not 1.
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
            // The status is read from the raw JSON first. Only a status of 1 leads to the full
            // parse into RpBasics.
            if (JsonUtil.JsonStatus(Base) == 1) {
                // Keeping the parsed reply in the field keeps the most recent page's totals
                // available to UserList.
                rpBasics= JsonUtil.JsonObject(Base, RpBasics.class);
                return rpBasics.getData().getList();
            } else {
                ToastHelper.showToast(getContext(),JsonUtil.JsonMessage(Base));
            }
        }
        return null;
    }

    /**
     * Builds the adapter for the first page's rows, wraps it so the header sits above them, and
     * fills the header from the last reply and the stored name.
     */
    private void UserList(List<RpDetails> rpBasics,String tag) {
        // A null list becomes an empty one so the adapter always receives a list. The flag passed
        // here is true, while SendFragment passes false.
        rpAdapter = new MyRpAdapter(getContext(), rpBasics == null ? new ArrayList<>() : rpBasics, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The wrapper lets receiveView be added as a header above rpAdapter's rows.
        LilyRecyclerAdapter wrapAdapter = new LilyRecyclerAdapter(rpAdapter);
        // rpBasics stays null until a request succeeds. In that case the total views keep their
        // layout text.
        if (this.rpBasics != null) {
            receiveMoney.setText(this.rpBasics.getData().getSum_money());
            receiveNum.setText(this.rpBasics.getData().getSum_num());
        }
        // The name is read from the static field at this moment and is not updated later.
        receiveName.setText(DefaultConfiguration.name);
        wrapAdapter.addHeaderView(receiveView);
        rp_recycler_receive.setAdapter(wrapAdapter);
        rp_recycler_receive.setLayoutManager(layoutManager);
    }
}
