/*
 * Binds a category list and highlights one row. convert compares each row's adapter position with
 * selectedPosition: the match gets red text and the lbg_eft_recycler background, and every other
 * row gets white and text_nature. setSelectedPosition moves the highlight.
 */
package com.example.generalstore.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.LeftParentModel;

import java.util.List;

public class CategoryLeftAdapter extends BaseQuickAdapter<LeftParentModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private Integer selectedPosition = 0;

    public CategoryLeftAdapter(int layoutResId, List<LeftParentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftParentModel item) {
        TextView tv_item=helper.getView(R.id.tv_item);
        tv_item.setText(item.getName());
        if (helper.getAdapterPosition() == selectedPosition) {
            tv_item.setTextColor(mContext.getResources().getColor(R.color.red));
            helper.getView(R.id.ll_item).setBackgroundColor(mContext.getResources().getColor(R.color.lbg_eft_recycler));
        } else {
            helper.getView(R.id.ll_item).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_item.setTextColor(mContext.getResources().getColor(R.color.text_nature));
        }

    }

    private void click() {

    }

    public void setSelectedPosition(int postion) {
        this.selectedPosition = postion;
        // Redraws every row rather than only the old and new ones, so both rows' colors change
        // together.
        notifyDataSetChanged();
    }

}
