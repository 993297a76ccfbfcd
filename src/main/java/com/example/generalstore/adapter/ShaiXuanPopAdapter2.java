/*
 * Binds one channel in the filter popup to a chip, showing its name and a background chosen from
 * the item's own selected flag. The selection is stored in the model, so a changed flag shows once
 * the row is rebound.
 */
package com.example.generalstore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.RspShaiXuanModel;

import java.util.List;

public class ShaiXuanPopAdapter2 extends BaseQuickAdapter<RspShaiXuanModel.GoodsChennelListBean, BaseViewHolder> {

    public ShaiXuanPopAdapter2(int layoutResId, @Nullable List<RspShaiXuanModel.GoodsChennelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspShaiXuanModel.GoodsChennelListBean item) {
        // A null channel name leaves the text from the previous bind.
        if (item.getChennelName() != null)
            helper.setText(R.id.tv,item.getChennelName());
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected);
        } else {
            helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected_natural);
        }
    }
}
