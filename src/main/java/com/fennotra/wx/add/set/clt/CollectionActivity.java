/*
 * Shows the user's collected items in a paged list, fetched from the server with the
 * "Collection|getCollectList" method ten at a time. init calls initData, which shows a loading
 * dialog and fetches page 1 on a worker thread. The handler receives that result on the main
 * thread, closes the dialog, and either shows the empty view or builds the list in initView. The
 * field items holds the list inside the Ction given to the adapter. Load-more appends to it, onBack
 * reads an entry to open CltDetailsActivity, and onActivityResult removes the entry whose position
 * comes back.
 */
package com.fennotra.wx.add.set.clt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennotra.wx.R;
import com.fennotra.wx.add.WeiboDialogUtils;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.Ction;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.tools.JsonUtil;

import java.util.HashMap;
import java.util.List;

public class CollectionActivity extends BaseActivity implements CltAdapter.CallBack {

    private String TAG = getClass().getName();

    @BindView(R.id.collectionList)
    RecyclerView collectionList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.menu_image_zero)
    ImageView backImg;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.no_have_collection)
    View view;

    private CltAdapter adapter;

    /**
     * Last page loaded. Load-more moves it forward and steps it back when a page fails.
     */
    static int page = 1;

    @Override
    public void init(Bundle savedInstanceState) {

        title.setText("我的收藏");

        backImg.setImageResource(R.drawable.icon_left_back);

        backImg.setVisibility(View.VISIBLE);

        initData(page = 1);
    }

    private Dialog dialog ;

    private Ction ction;

    /**
     * Created during activity construction, so it handles messages on the main thread and may
     * touch views. msg.obj is the Ction from initData's worker, or null when the request failed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            ction = (Ction) msg.obj;

            // The dialog is dismissed before either branch, so it never remains open after a
            // failed load.
            dialog.dismiss();

            // A null result comes from an empty reply or a status other than 1. It hides the list
            // and shows the no-collection view instead.
            if(ction == null) {

                refreshLayout.setVisibility(View.GONE);

                view.setVisibility(View.VISIBLE);

            } else {

                initView();
            }
        }
    };

    private List<Ction.DataBean.ListBean> items;

    private void initView() {

        // Kept so later pages are appended here, and so onBack and onActivityResult index this
        // same list.
        items = ction.getData().getList();

        adapter = new CltAdapter(this, R.layout.layout_collection_page, ction);

        adapter.setCallBack(this);

        collectionList.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        collectionList.setLayoutManager(manager);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Example: with pages 1 and 2 shown, page becomes 3. If page 3 yields null or has
                // no list, page returns to 2, so the next pull asks for page 3 again.
                page++;

                Ction action = backData(page);

                // no further page could be loaded
                if (action == null) {

                    page--;

                    refreshLayout.finishLoadmore();

                    return;
                }

                List<Ction.DataBean.ListBean> pageItems = action.getData().getList();

                if (pageItems == null) {

                    page--;

                    refreshLayout.finishLoadmore();

                    return;
                }

                // New rows go after the existing ones, and notifyDataSetChanged redraws the whole
                // list.
                items.addAll(pageItems);

                adapter.notifyDataSetChanged();

                refreshLayout.finishLoadmore();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                Log.e(TAG, "Expenditure details is:" + "onRefresh ");

                // Closes the refresh indicator after a 1500 ms delay. Nothing is fetched here.
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    private void initData(final int page) {

        dialog = WeiboDialogUtils.createLoadingDialog(this, "数据加载中...");
        dialog.show();
        // Touches outside the dialog do not close it, so it stays until the handler dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        // The request runs off the main thread, and its result is handed to handler because views
        // can only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Ction action = backData(page);

                Message message = new Message();

                message.obj = action;

                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Sends page, pagesize "10" and the method name, so page 2 sends page "2". Returns null on an
     * empty reply or when JsonStatus is not 1; otherwise returns the reply parsed into a Ction.
     */
    private Ction backData(int page) {

        String p = "" + page;

        HashMap<String, String> parameter = new HashMap<>();

        parameter.put("method", "Collection|getCollectList");

        parameter.put("page", p);

        parameter.put("pagesize", "10");

        String result = NetWorkUserData.BasicHttp(parameter);

        Log.e(TAG, "collection result is:" + result + "  " + p);

        if (TextUtils.isEmpty(result))
            return null;

        if (JsonUtil.JsonStatus(result) == 1) {

            return JsonUtil.JsonObject(result, Ction.class);
        } else
            return null;
    }

    @OnClick({R.id.menu_image_zero})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_image_zero:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_collection;
    }

    /**
     * Builds the title from the send name and tname. Both present gives "A - B", only tname gives
     * " - B", and neither gives an empty string. The title, type, content, create time, collect id
     * as text and the position are then passed to CltDetailsActivity.start.
     */
    @Override
    public void onBack(int position) {

        StringBuilder title = new StringBuilder();

        if (items.get(position).getSend_name() == null ||
                TextUtils.isEmpty(items.get(position).getSend_name())) {
        } else {

            title.append(items.get(position).getSend_name());
        }

        if (items.get(position).getTname() == null ||
                TextUtils.isEmpty(items.get(position).getTname())) {
        } else {

            title.append(" - " + items.get(position).getTname());
        }


        CltDetailsActivity.start(this, items.get(position).getType(), items.get(position).getContent(),
                title.toString(), items.get(position).getCreate_time(),
                items.get(position).getCollect_id() + "", position);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No result data means nothing is removed.
        if (data == null)
            return;

        int position = data.getIntExtra("POSITION", -1);

        System.out.println("System.out.index:"+position);

        // -1 is the default when the POSITION extra is missing. Any other value must still be a
        // valid index into items, since that entry is removed and the adapter animates the removal.
        if (position != -1) {

            items.remove(position);

            adapter.notifyItemRemoved(position);
        }
    }
}
