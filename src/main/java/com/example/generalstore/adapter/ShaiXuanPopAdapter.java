/*
 * Binds one brand in the filter popup to a chip, showing its name and a background chosen from the
 * item's own selected flag. The selection is stored in the model, so a changed flag shows once the
 * adapter rebinds the row.
 */
package com.example.generalstore.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.RspShaiXuanModel;

import java.util.List;

public class ShaiXuanPopAdapter extends BaseQuickAdapter<RspShaiXuanModel.BrandListBean, BaseViewHolder> {
    public ShaiXuanPopAdapter(int layoutResId, @Nullable List<RspShaiXuanModel.BrandListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspShaiXuanModel.BrandListBean item) {
        // A null name leaves the text from the previous bind.
        if (item.getGoodsBrandName() != null)
            helper.setText(R.id.tv,item.getGoodsBrandName());
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected);
        } else {
            helper.setBackgroundRes(R.id.tv, R.drawable.bg_circle_selected_natural);
        }
    }
}
