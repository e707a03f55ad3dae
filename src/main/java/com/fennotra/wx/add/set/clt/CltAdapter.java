/*
 * Shows saved items in a RecyclerView, taking the list from the Ction reply given to the
 * constructor. Each row is inflated from the layout id passed in. A row shows either the item's
 * text or an image that Glide loads from its content, plus a line with the sender name and time. A
 * tap on a row reports the row's position through the CallBack set with setCallBack.
 */
package com.fennotra.wx.add.set.clt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.been.Ction;

import java.util.List;

public class CltAdapter extends RecyclerView.Adapter<CltAdapter.ViewHoldler> {
    private List<Ction.DataBean.ListBean> listItem;
    private Context mContext;
    private int mResourceId;

    interface CallBack {
        void onBack(int position);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CltAdapter(Context context, int resourceId, Ction mreply) {
        mContext = context;
        mResourceId = resourceId;
        // getItemCount reads this list's size on each call, so the row count follows the list that
        // the reply's data returns.
        listItem = mreply.getData().getList();
    }

    @Override
    public ViewHoldler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mResourceId, parent, false);
        return new ViewHoldler(view);
    }

    @Override
    public void onBindViewHolder(ViewHoldler holder, int position) {
        /*判断消息类型，0-文字，1-网络图片*/
        if (listItem.get(position).getType() == 0) {
            holder.contentTxt.setText(listItem.get(position).getContent());
            holder.contentTxt.setVisibility(View.VISIBLE);
            holder.contentImg.setVisibility(View.GONE);
        } else if (listItem.get(position).getType() == 1) {
            Glide.with(mContext).load(listItem.get(position).getContent()).into(holder.contentImg);
            holder.contentImg.setVisibility(View.VISIBLE);
            holder.contentTxt.setVisibility(View.GONE);
        }
        // This runs for every type. For a type other than 0 or 1, neither content view is touched,
        // so a reused holder keeps the content and visibility of the row it showed before.
        holder.desTxt.setText(listItem.get(position).getSend_name() + "  " + listItem.get(position).getCreate_time());
        holder.all_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // position passed to onBindViewHolder after items move.
                callBack.onBack(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Looks up its four views once, when the holder is created, so binding a row does no view
     * lookup.
     */
    class ViewHoldler extends RecyclerView.ViewHolder {
        ImageView contentImg;
        TextView contentTxt;
        TextView desTxt;
        LinearLayout all_page;

        public ViewHoldler(View itemView) {
            super(itemView);
            contentImg = itemView.findViewById(R.id.collection_img);
            contentTxt = itemView.findViewById(R.id.collection_text);
            desTxt = itemView.findViewById(R.id.collection_sendUser);
            all_page = itemView.findViewById(R.id.all_page);
        }
    }
}
