/*
 * Binds a recommended-goods cell from a TuiJianModel. The price text is chosen in three cases: a
 * null price, a points price or a cash price.
 */
package com.example.generalstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.TuiJianModel;

import java.util.List;

/**
 * Recommended-goods grid cell: picture, name and price (points for consumption type 1, otherwise
 * cash in cents shown divided by 100).
 */
public class TuiJianAdapter extends BaseQuickAdapter<TuiJianModel, BaseViewHolder> {

    public TuiJianAdapter(int layoutResId, List<TuiJianModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJianModel item) {
        if (item.getGoods_head_picture() != null) {
            // A null picture skips the load entirely, leaving the ImageView as it was.
            Glide.with(mContext).load(item.getGoods_head_picture()).into(helper.<ImageView>getView(R.id.iv_picturn));
        }
        helper.setText(R.id.tv_name, item.getGoods_name() == null ? "" : item.getGoods_name());
        // A null price shows nothing; type 1 gives, for example, "300积分"; any other type treats
        // the value as cents, so 250 gives "¥2.5".
        if (item.getGoods_price() == null) {
            helper.setText(R.id.tv_price, "");
        } else if (Integer.valueOf(1).equals(item.getGoods_consum_type())) {
            helper.setText(R.id.tv_price, item.getGoods_price() + "积分");
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getGoods_price() / 100.0);
        }
    }
}
