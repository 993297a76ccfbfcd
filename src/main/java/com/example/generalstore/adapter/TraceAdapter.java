/*
 * RecyclerView adapter for a delivery trace. Each row is inflated from item_trace and bound to one
 * LogisticsModel.ListBean: its time, its text and a dot. Every bind sets the colour of all three
 * views, so a recycled row never keeps the previous step's colour.
 */
package com.example.generalstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.model.LogisticsModel;

import java.util.List;

/**
 * The delivery timeline, one step per row. A row of type 0 is the latest step and is drawn in red;
 * the others are grey.
 */
public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list as given, so later changes show only after the owner notifies the
     * adapter.
     */
    private List<LogisticsModel.ListBean> mList;

    public TraceAdapter(Context context, List<LogisticsModel.ListBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogisticsModel.ListBean item = mList.get(position);
        holder.tvTime.setText(item.getTime());
        holder.tvContext.setText(item.getContext());
        // One colour is looked up per row and applied to the dot background and to both texts; any
        // type other than 0 gets no_choose.
        int color = mContext.getResources().getColor(item.getType() == 0 ? R.color.red : R.color.no_choose);
        holder.dot.setBackgroundColor(color);
        holder.tvContext.setTextColor(color);
        holder.tvTime.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so binding never reads it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Finds the dot and the two texts once per inflated row, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View dot;
        TextView tvTime;
        TextView tvContext;

        ViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.v_dot);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContext = itemView.findViewById(R.id.tv_context);
        }
    }
}
