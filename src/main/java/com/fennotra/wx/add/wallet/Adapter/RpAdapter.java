/*
 * RecyclerView adapter that shows SecureItem transaction records in the same wallet item layout.
 * Each row shows from_type as the description, plus the time, amount and a success or failure
 * label. It holds the caller's list, which the history fragments also keep, so UpData grows that
 * shared list in place.
 */
package com.fennotra.wx.add.wallet.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.wallet.been.SecureItem;

import java.util.List;

public class RpAdapter extends RecyclerView.Adapter<RpAdapter.ViewHolder> {
    private Context mContext;
    private List<SecureItem> listItme;

    public RpAdapter(Context mContext, List<SecureItem> listItme) {
        this.mContext = mContext;
        this.listItme = listItme;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.layout_wallet_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RpAdapter.ViewHolder holder, int position) {
        // from_type is passed to setText as the model returns it.
        holder.desc.setText(listItme.get(position).getFrom_type());
        holder.time.setText(listItme.get(position).getAddtime());
        // getType() must be non-null, because equals is called on it. It is matched against the
        // literal expense ("支出") and income ("收入") labels.
        if (listItme.get(position).getType().equals("支出")) {
            holder.number.setText(listItme.get(position).getMoney());
        } else if (listItme.get(position).getType().equals("收入")) {
            holder.number.setText(listItme.get(position).getMoney());
        }
        // Status 1 shows "transaction succeeded" and status 2 shows "transaction failed".
        if (listItme.get(position).getStatus() == 1) {
            holder.status.setText("交易成功");
        } else if (listItme.get(position).getStatus() == 2) {
            holder.status.setText("交易失败");
        }
    }

    /**
     * Appends in place and notifies each insertion at the index that is then last. For example, 2
     * items onto 10 rows notify 10 and then 11.
     */
    public void UpData(List<SecureItem> items) {
        for (SecureItem item : items) {
            listItme.add(item);
            notifyItemInserted(listItme.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return listItme.size();
    }

    /**
     * Holds the row's four text views, looked up once per inflated item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView desc;
        TextView number;
        TextView status;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.recharge_desc);
            number = (TextView) itemView.findViewById(R.id.recharge_number);
            status = (TextView) itemView.findViewById(R.id.recharge_status);
            time = (TextView) itemView.findViewById(R.id.recharge_time);
        }
    }
}
