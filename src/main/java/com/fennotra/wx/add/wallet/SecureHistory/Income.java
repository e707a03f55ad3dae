/*
 * Shows a paged list of account transactions in a fragment. init requests page 1 through
 * initAdapter, wraps the rows in an RpAdapter and attaches it with a vertical layout manager.
 * Load-more asks for the next page and hands it to the same adapter. initAdapter both fetches and
 * switches between the list and the empty-history view, so it needs the bound views to be set
 * before it runs. onBackWallet fills a row from listItem, the list returned for page 1.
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

public class Income extends BaseFragment implements WalletCallBack {

    @BindView(R.id.repaymented_refresh)
    SmartRefreshLayout repaymented_refresh;

    @BindView(R.id.income_list)
    RecyclerView income_list;
    /**
     * Shown in place of the refresh layout while no page has loaded.
     */
    @BindView(R.id.income_noHistory)
    ConstraintLayout income_noHistory;

    private RpAdapter rp;
    private WalletAdapter walletAdapter;

    /**
     * Current 1-based page. It is raised before each load-more request and lowered again when that
     * page is null or empty, so the same page is asked for next time. For example, 2 becomes 3,
     * the reply is empty, and it goes back to 2.
     */
    private int tagPage = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_income_history;
    }

    /**
     * The list returned for page 1, read by position in onBackWallet. It stays null when that
     * first request fails.
     */
    private List<SecureItem> listItem;

    @Override
    protected void init(Bundle savedInstanceState) {
        // On failure the null result skips adapter setup, leaving rp null, which keeps
        // initAdapter's failure branch showing the empty view.
        listItem = initAdapter(tagPage);
        if (listItem != null) {
            rp = new RpAdapter(getContext(), listItem);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            income_list.setAdapter(rp);
            income_list.setLayoutManager(layoutManager);

        }
        repaymented_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.e(TAG, "Expenditure details is:onLoadmore ");
                // Advance first so the request asks for the next page. The else branch undoes this
                // when nothing usable comes back.
                tagPage++;
                List<SecureItem> itemList = initAdapter(tagPage);
                Log.e(TAG, "Expenditure details is:onLoadmore :" + tagPage + "  " + (itemList == null ? 0 : itemList.size()));
                if (itemList != null && itemList.size() > 0) {
                    rp.UpData(itemList);
                } else {
                    tagPage--;
                }
                // Ends the footer's loading state in every case, whether or not rows were
                // appended.
                repaymented_refresh.finishLoadmore();
            }
        });
        repaymented_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads nothing. It only ends the refresh indicator after a 1500
                // ms delay.
                refreshlayout.finishRefresh(1500);
            }
        });
    }

    @Override
    public void onBackWallet(WalletViewHolder holder, final int position) {
        // The position is used directly as an index into the page-1 list.
        SecureItem item = listItem.get(position);
        holder.setText(R.id.recharge_desc, item.getFrom_type());
        holder.setText(R.id.recharge_time, item.getAddtime());
        // The type label picks the sign put before the amount. Any other label leaves the amount
        // view holding whatever text it had before.
        if (item.getType().equals("支出")) {
            holder.setText(R.id.recharge_number, "-" + item.getMoney());
        } else if (item.getType().equals("收入")) {
            holder.setText(R.id.recharge_number, "+" + item.getMoney());
        }
        // Status 1 and 2 each map to a fixed result label. Other values leave the status view
        // unchanged.
        if (item.getStatus() == 1) {
            holder.setText(R.id.recharge_status, "交易成功");
        } else if (item.getStatus() == 2) {
            holder.setText(R.id.recharge_status, "交易失败");
        }
    }



    /**
     * Fetches one page of transactions (type 1, 10 per page) and returns its list. It returns null
     * when the reply string is empty or its status is not 1. A status-1 reply with an empty list
     * is returned as empty after a toast, so callers treat both null and empty as no new rows.
     */
    private List<SecureItem> initAdapter(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|transactionInfo");
        map.put("page", page + "");
        map.put("pagesize", "10");
        map.put("type", "1");
        // The reply body is this call's return value, so the method waits for it here.
        String s = NetWorkUserData.BasicHttp(map);
        if (!TextUtils.isEmpty(s)) {
            Log.e(TAG, "Expenditure details is:" +page+"  "+ s);
            BankSecure bankSecure = GsonData(s, BankSecure.class);
            if (bankSecure.getStatus()==1){
                List<SecureItem> bankSecureData = bankSecure.getData().getList();
                // Any non-empty page shows the list and hides the empty view, which undoes an
                // earlier failure that had shown it.
                if (bankSecureData.size()>0){
                    repaymented_refresh.setVisibility(View.VISIBLE);
                    income_noHistory.setVisibility(View.GONE);
                }else {
                    ToastData("未查找到更多记录");
                }
                return bankSecureData;
            }else {
                ToastData(bankSecure.getMessage());
            }
        }
        // This point is reached only on failure; the list is hidden only while no page has been
        // loaded.
        if (rp == null) {
            repaymented_refresh.setVisibility(View.GONE);
            income_noHistory.setVisibility(View.VISIBLE);
        }
        return null;
    }
}
