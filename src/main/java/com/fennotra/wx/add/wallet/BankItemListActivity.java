/*
 * Shows a selectable list of bank lines fetched from the server and returns the chosen one to the
 * caller. init requests the data with method Account|bankLine and parses it into BankData. If data
 * is present, it builds a WalletAdapter sized to the list. The adapter calls back onBackWallet to
 * fill each row and onClickView on a tap. The tap puts the bank's name, line id and code into a
 * result intent and finishes.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.wallet.SecureHistory.WalletAdapter;
import com.fennotra.wx.add.wallet.SecureHistory.WalletCallBack;
import com.fennotra.wx.add.wallet.SecureHistory.WalletClickListener;
import com.fennotra.wx.add.wallet.SecureHistory.WalletViewHolder;
import com.fennotra.wx.add.wallet.been.BankData;
import com.fennotra.wx.add.wallet.been.BankList;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;
import java.util.List;

public class BankItemListActivity extends BaseActivity implements WalletCallBack, WalletClickListener {
    private final String TAG = getClass().getName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Filled only when the response parses with non-null data; both adapter callbacks index into
     * it by position.
     */
    private List<BankList> list;
    @BindView(R.id.bankItme)
    TitleBar titleBar;

    public static void start(Activity activity, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, BankItemListActivity.class);
        // Launched for a result, so the caller receives the chosen bank in onActivityResult under
        // the given request code.
        activity.startActivityForResult(intent, code);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bank_item_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("选择银行卡行别");
        initData();
        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "Account|bankLine");
        String str = NetWorkUserData.BasicHttp(param);
        Log.e(TAG, "println size is:" + str);
        BankData bankData = GsonData(str, BankData.class);
        // A null parse result toasts a fixed network-empty message, and a parsed response with
        // null data toasts its server message. In either case no adapter is set and list stays
        // null.
        if (bankData == null || bankData.getData() == null) {
            ToastData(bankData == null ? "网络请求数据为空" : bankData.getMessage());
            return;
        }
        list = bankData.getData();
        initAdapter();
    }


    private void initAdapter() {
        // The adapter is given only the row count and this activity as callback. Row content is
        // supplied through onBackWallet, which reads list by position.
        WalletAdapter walletAdapter = new WalletAdapter(this, R.layout.widget_bank_list, list.size());
        walletAdapter.setWalletCallBack(this);
        walletAdapter.setWalletClickListener(this);
        recyclerView.setAdapter(walletAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onBackWallet(WalletViewHolder holder, int position) {
        holder.setText(R.id.textView19, list.get(position).getBank_name());
        holder.setImage(this, list.get(position).getLogo(), R.id.imageView19, R.mipmap.icon_creat_bank, R.mipmap.icon_creat_bank);
    }

    @Override
    public void onClickView(int i, View view) {
        Intent intent = new Intent();
        intent.putExtra("bankName", list.get(i).getBank_name());
        intent.putExtra("bankID", list.get(i).getLine_id());
        intent.putExtra("bankCode", list.get(i).getBank_code());
        // Result code 0 is returned with the extras bankName, bankID and bankCode for the tapped
        // position.
        setResult(0, intent);
        finish();
    }
}
