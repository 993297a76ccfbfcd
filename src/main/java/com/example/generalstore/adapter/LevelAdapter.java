/*
 * Binds each LeveModel to a two-text row, writing its level into tv_leven and its description into
 * tv_desc, with no null handling or formatting.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.LeveModel;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<LeveModel, BaseViewHolder> {
    public LevelAdapter(int layoutResId, List<LeveModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeveModel item) {
        helper.setText(R.id.tv_leven, item.getLevel());
        helper.setText(R.id.tv_desc, item.getDesc());
    }
}
