/*
 * Renders a short list of summary cards in which the position, not the item, picks the title,
 * subtitle, colors and background; the item string is printed unchanged as the card's amount.
 * Positions 0 and 1 get their own styling, and every later position reuses the third style.
 */
package com.example.generalstore.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;

import java.util.List;

public class MyBalanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyBalanceAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        LinearLayout root = (LinearLayout) helper.getView(R.id.root);


        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder isn't bound to
        // a position, which also falls through to the third style.
        if (helper.getAdapterPosition() == 0) {
            tv1.setText("我的余额");
            tv2.setText(item);
            tv3.setText("当前所得余额");

            // Colors and background are reset on every bind because a recycled card may have been
            // styled for another position.
            tv1.setTextColor(mContext.getResources().getColor(R.color.white));
            tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            tv3.setTextColor(mContext.getResources().getColor(R.color.white));

            root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_balance1));
        } else if (helper.getAdapterPosition() == 1) {
            tv1.setText("分享红包");
            tv2.setText(item);
            tv3.setText("当前所得红包");

            // The second card tints its label lines with color_tv2 while the amount stays white.
            tv1.setTextColor(mContext.getResources().getColor(R.color.color_tv2));
            tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            tv3.setTextColor(mContext.getResources().getColor(R.color.color_tv2));

            root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_balance2));
        } else {
            tv1.setText("我的积分");
            tv2.setText(item);
            tv3.setText("当前所得积分");

            tv1.setTextColor(mContext.getResources().getColor(R.color.color_tv3));
            tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            tv3.setTextColor(mContext.getResources().getColor(R.color.color_tv3));

            root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_balance3));
        }
    }
}
