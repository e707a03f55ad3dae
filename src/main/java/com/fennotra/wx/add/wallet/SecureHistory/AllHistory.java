/*
 * Fragment that lists all wallet transactions, requested with type "0", one page at a time with
 * pull-to-load-more. init fetches page 1 inline through initAdapter. Only when that returns a list
 * does it create an RpAdapter over it. Later pages are fetched on load-more and appended through
 * the adapter into that same list. tagPage tracks the last page that brought rows and is rolled
 * back when a page brings none. Pull-to-refresh only closes its header after a delay and fetches
 * nothing.
 */
package com.fennotra.wx.add.wallet.SecureHistory;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseFragment;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.wallet.Adapter.RpAdapter;
import com.fennotra.wx.add.wallet.been.BankSecure;
import com.fennotra.wx.add.wallet.been.SecureItem;

import java.util.HashMap;
import java.util.List;

public class AllHistory extends BaseFragment implements WalletCallBack {
    @BindView(R.id.all_list)
    RecyclerView all_list;
    @BindView(R.id.repaymented_refresh)
    SmartRefreshLayout repaymented_refresh;
    @BindView(R.id.all_noHistory)
    ConstraintLayout all_noHistory;
    /**
     * Same list instance the adapter appends to, so onBackWallet indexes the rows the adapter
     * shows.
     */
    private List<SecureItem> listItem;
    /**
     * Stays null until the first page loads; initAdapter checks this before switching to the
     * empty-history view.
     */
    private RpAdapter rp;
    /**
     * Page number of the last page that returned rows; starts at 1.
     */
    private int tagPage = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fetch runs inline before any listener is registered. A null result means an empty
        // response or a non-1 status.
        listItem = initAdapter(tagPage);
        if (listItem != null) {
            rp = new RpAdapter(getContext(), listItem);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            all_list.setAdapter(rp);
            all_list.setLayoutManager(linearLayoutManager2);
        }
        repaymented_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onLoadmore ");
                // Example: after page 1, load-more asks for page 2. If that returns null or an
                // empty list, tagPage drops back to 1, so the next pull asks for page 2 again.
                tagPage++;
                List<SecureItem> items = initAdapter(tagPage);
                Log.e(TAG, "Expenditure details is:onLoadmore :" + tagPage + "  " + (items == null ? 0 : items.size()));
                if (items != null && items.size() > 0) {
                    rp.UpData(items);
                } else {
                    tagPage--;
                }
                // Reached on every path, so the load-more footer always stops.
                repaymented_refresh.finishLoadmore();
            }
        });
        repaymented_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onRefresh ");
                // Only closes the refresh header after 1500 ms; nothing is refetched.
                repaymented_refresh.finishRefresh(1500);
            }
        });
    }

    @Override
    public void onBackWallet(WalletViewHolder holder, int position) {
        // Binds a row by position from listItem. The amount gets "-" for expense and "+" for
        // income, and any other type leaves it unset.
        SecureItem item = listItem.get(position);
        holder.setText(R.id.recharge_desc, item.getFrom_type());
        holder.setText(R.id.recharge_time, item.getAddtime());
        if (item.getType().equals("支出")) {
            holder.setText(R.id.recharge_number, "-" + item.getMoney());
        } else if (item.getType().equals("收入")) {
            holder.setText(R.id.recharge_number, "+" + item.getMoney());
        }
        if (item.getStatus() == 1) {
            holder.setText(R.id.recharge_status, "交易成功");
        } else if (item.getStatus() == 2) {
            holder.setText(R.id.recharge_status, "交易失败");
        }
    }

    /**
     * Requests one page of 10 transactions with type "0". It returns the server list on status 1
     * and null otherwise. A non-empty page shows the list and hides the empty view. An empty page
     * shows a "no more records" toast and is still returned, which load-more treats as no new
     * data.
     */
    private List<SecureItem> initAdapter(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|transactionInfo");
        map.put("page", page + "");
        map.put("pagesize", "10");
        map.put("type", "0");
        String JsonData = NetWorkUserData.BasicHttp(map);
        if (!TextUtils.isEmpty(JsonData)) {
            Log.e(TAG, "Expenditure details is:" + page + "  " + JsonData);
            BankSecure secure = GsonData(JsonData, BankSecure.class);
            // Status 1 is the only success value; any other shows the server's message as a toast
            // and falls through to null.
            if (secure.getStatus() == 1) {
                List<SecureItem> listItem = secure.getData().getList();
                if (listItem.size() > 0) {
                    repaymented_refresh.setVisibility(View.VISIBLE);
                    all_noHistory.setVisibility(View.GONE);
                } else {
                    ToastData("未查找到更多记录");
                }
                return listItem;
            } else {
                ToastData(secure.getMessage());
            }
        }
        // Reached on empty response or a non-1 status: the empty-history view is shown only while
        // no page has been loaded.
        if (rp == null) {
            repaymented_refresh.setVisibility(View.GONE);
            all_noHistory.setVisibility(View.VISIBLE);
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_all_history;
    }
}
