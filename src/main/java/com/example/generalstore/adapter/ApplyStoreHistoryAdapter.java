/*
 * Lists store applications with their review status; convert maps is_examine to a label and
 * chooses which timestamp to show.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.StoreModel;

import java.util.List;

public class ApplyStoreHistoryAdapter extends BaseQuickAdapter<StoreModel, BaseViewHolder> {
    public ApplyStoreHistoryAdapter(int layoutResId, List<StoreModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreModel item) {

        // A value of 0 means pending and shows the creation time. A value of 1 (approved) and any
        // other value (not approved) show the examine time.
        if (item.getIs_examine().equals(0)) {
            helper.setText(R.id.tv_state, "正在审核");
            helper.setText(R.id.tv_time, item.getCreate_time());

        } else if (item.getIs_examine().equals(1)) {
            helper.setText(R.id.tv_state, "审核通过");
            helper.setText(R.id.tv_time, item.getExamine_time());

        } else {
            helper.setText(R.id.tv_state, "审核未通过");
            helper.setText(R.id.tv_time, item.getExamine_time());

        }
    }
}
