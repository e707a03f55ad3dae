/*
 * Fragment that pages through wallet transactions requested with type "2". It follows the
 * all-history fragment apart from its view ids and layout. init loads page 1 inline, and a
 * returned list becomes the backing list of a new RpAdapter. Load-more appends later pages into
 * that same list and rolls tagPage back when a page is empty or fails. Refresh only dismisses its
 * header after 1500 ms. rp stays null until a page loads, and initAdapter checks this before
 * switching to the empty-history view.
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

public class Expenditure extends BaseFragment implements WalletCallBack {
    @BindView(R.id.expenditure_list)
    RecyclerView expenditure_list;
    @BindView(R.id.repaymented_refresh)
    SmartRefreshLayout repaymented_refresh;
    @BindView(R.id.expenditure_noHistory)
    ConstraintLayout expenditure_noHistory;
    /**
     * Shared with the adapter, so rows appended by load-more are also visible to onBackWallet.
     */
    private List<SecureItem> listItem;
    /**
     * Null until the first successful fetch; this is the signal initAdapter uses for the
     * empty-history view.
     */
    private RpAdapter rp;
    /**
     * Last page that returned rows, starting at 1.
     */
    private int tagPage = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        listItem = initAdapter(tagPage);
        if (listItem != null) {
            // The adapter wraps the returned list itself, so later UpData calls extend listItem
            // too.
            rp = new RpAdapter(getContext(), listItem);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            expenditure_list.setAdapter(rp);
            expenditure_list.setLayoutManager(linearLayoutManager);
        }
        repaymented_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onLoadmore ");
                // Example: with tagPage at 3, a pull requests page 4. An empty or failed page
                // resets tagPage to 3, so the next pull retries page 4.
                tagPage++;
                List<SecureItem> items = initAdapter(tagPage);
                Log.e(TAG, "Expenditure details is:onLoadmore :" + tagPage + "  " + (items == null ? 0 : items.size()));
                if (items != null && items.size() > 0) {
                    rp.UpData(items);
                } else {
                    tagPage--;
                }
                // Called whatever the outcome, so the footer never stays in its loading state.
                repaymented_refresh.finishLoadmore();
            }
        });
        repaymented_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header through the listener's refreshlayout argument after 1500 ms;
                // no page is refetched.
                refreshlayout.finishRefresh(1500);
            }
        });
    }


    @Override
    public void onBackWallet(WalletViewHolder holder, int position) {
        // position is used as a list index and must be below listItem.size(); listItem is null if
        // the first fetch failed.
        SecureItem item = listItem.get(position);
        holder.setText(R.id.recharge_desc, item.getFrom_type());
        holder.setText(R.id.recharge_time, item.getAddtime());
        // The sign prefix is "-" for expense and "+" for income; any other type leaves the amount
        // text unset.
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
     * Requests page number page with pagesize 10 and type "2". It returns the server list on
     * status 1 even when the list is empty, in which case it shows a "no more records" toast. It
     * returns null on an empty response or any other status.
     */
    private List<SecureItem> initAdapter(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|transactionInfo");
        map.put("page", page + "");
        map.put("pagesize", "10");
        map.put("type", "2");
        String JsonData = NetWorkUserData.BasicHttp(map);
        if (!TextUtils.isEmpty(JsonData)) {
            Log.e(TAG, "Expenditure details is:" + page + "  " + JsonData);
            BankSecure secure = GsonData(JsonData, BankSecure.class);
            // Only status 1 counts as success; any other status shows the server message before
            // the null path below.
            if (secure.getStatus() == 1) {
                List<SecureItem> listItem = secure.getData().getList();
                if (listItem.size() > 0) {
                    // A non-empty page makes the list visible again and hides the empty-history
                    // view.
                    repaymented_refresh.setVisibility(View.VISIBLE);
                    expenditure_noHistory.setVisibility(View.GONE);
                } else {
                    ToastData("未查找到更多记录");
                }
                return listItem;
            } else {
                ToastData(secure.getMessage());
            }
        }
        // A failure before any page has loaded, including a non-1 status after its toast, hides
        // the list and shows the empty-history view.
        if (rp == null) {
            repaymented_refresh.setVisibility(View.GONE);
            expenditure_noHistory.setVisibility(View.VISIBLE);
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_expenditure_history;
    }
}
