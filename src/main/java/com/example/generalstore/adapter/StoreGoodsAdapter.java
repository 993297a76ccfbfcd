/*
 * Binds a store goods item to a grid cell with picture, name and price. tv_need_money is cleared
 * before the price check. Only rows with goods_consum_type 2 and a non-null price show text there,
 * scaled by 100.
 */
package com.example.generalstore.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.GoodsDetailsModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class StoreGoodsAdapter extends BaseQuickAdapter<GoodsDetailsModel, BaseViewHolder> {
    public StoreGoodsAdapter(int layoutResId, @Nullable List<GoodsDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsModel item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_picturn);
        // A null picture clears the previous image.
        if (item.getGoods_head_picture() != null) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_picturn));
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_desc, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_desc, "");
        }

        // Clearing first keeps a reused cell from showing another item's price when this row has
        // none to show.
        helper.setText(R.id.tv_need_money, "");
        if (item.getGoods_consum_type().equals(2)) {//人民币
            // For example, 1250 gives "12.5".
            if (item.getGoods_price() != null)
                helper.setText(R.id.tv_need_money, "" + Double.parseDouble(String.valueOf(item.getGoods_price())) / 100);
        }
    }
}
