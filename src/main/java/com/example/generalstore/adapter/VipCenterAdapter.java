/*
 * Binds a VIP benefit tile from a VIPModel, with empty text when the name is null.
 */
package com.example.generalstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.VIPModel;

import java.util.List;

/**
 * A VIP benefit tile: its icon and name.
 */
public class VipCenterAdapter extends BaseQuickAdapter<VIPModel, BaseViewHolder> {

    public VipCenterAdapter(int layoutResId, List<VIPModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPModel item) {
        if (item.getIntroduce_photo() != null) {
            Glide.with(mContext).load(item.getIntroduce_photo()).into(helper.<ImageView>getView(R.id.iv_icon));
        } else {
            // Loading null through Glide for this view makes a recycled tile drop the icon of its
            // previous item.
            Glide.with(mContext).load((String) null).into(helper.<ImageView>getView(R.id.iv_icon));
        }
        helper.setText(R.id.tv_name, item.getIntroduce_name() == null ? "" : item.getIntroduce_name());
    }
}
