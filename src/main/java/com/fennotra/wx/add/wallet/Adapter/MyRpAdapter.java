/*
 * RecyclerView adapter that shows RpDetails records in the wallet item layout and opens a detail
 * screen when a row is tapped. Each row shows a title, time, amount and an expiry label. In
 * receive mode, rows whose from_type is 2 get a pin icon to the right of the title. The adapter
 * keeps the caller's list rather than a copy, so UpData appends into that same list and notifies
 * one insertion per item.
 */
package com.fennotra.wx.add.wallet.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.radpackge.RadPackageDetailsActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.wallet.been.RpDetails;

import java.util.List;

public class MyRpAdapter extends RecyclerView.Adapter<MyRpAdapter.ViewHolder> {
    private Context mContext;
    private List<RpDetails> listItme;
    private boolean isReceive = false;//表示是否是我的收包记录，true:收包记录 false:发包记录

    public MyRpAdapter(Context mContext, List<RpDetails> listItme, boolean isReceive) {
        this.mContext = mContext;
        this.listItme = listItme;
        this.isReceive = isReceive;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.layout_wallet_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRpAdapter.ViewHolder holder, int position) {
        RpDetails details = listItme.get(position);
        holder.desc.setText(details.getTitle());
        if(details.getFrom_type()==2&&isReceive)
        {
            // The bounds are set by hand because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, uses the drawable's own bounds, and empty bounds draw
            // nothing.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_pin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.desc.setCompoundDrawables(null,null,drawable,null);
        } else {
            // The icon must be cleared because holders are recycled, and a row reused from a
            // pinned item would otherwise keep the icon.
            holder.desc.setCompoundDrawables(null, null, null, null);
        }
        holder.time.setText(details.getAddtime());
        holder.number.setText(details.getAmount());
        if (details.getIs_overdue() == 1) {
            holder.status.setText("已过期 ");
        } else if (details.getIs_overdue() == 2) {
            holder.status.setText("未过期");
        }
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures this position's details and opens its red id, turned into a
            // string by concatenation, with the current DefaultConfiguration uid and the fixed
            // "1".
            RadPackageDetailsActivity.start(mContext, details.getRed_id() + "", DefaultConfiguration.uid, "1");

        });
    }

    /**
     * Appends to the shared list and notifies each insertion at the new last index. For example, 3
     * items added to 10 rows notify positions 10, 11 and then 12.
     */
    public void UpData(List<RpDetails> items) {
        for (RpDetails item : items) {
            listItme.add(item);
            notifyItemInserted(listItme.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return listItme.size();
    }

    /**
     * Holds the four text views of layout_wallet_item so that binding does not repeat
     * findViewById.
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
