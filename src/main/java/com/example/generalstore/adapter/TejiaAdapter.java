/*
 * Binds a special-offer goods row: picture, name, current price, struck-through original price and
 * a sold or redeemed count. The consumption type is read once into points and drives both prices
 * and the count label.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.TJGoodsModel;

import java.util.List;

/**
 * Special-offer goods row. Consumption type 1 prices are points, shown as they are; any other
 * type is cash in cents, shown divided by 100.
 */
public class TejiaAdapter extends BaseQuickAdapter<TJGoodsModel, BaseViewHolder> {

    public TejiaAdapter(int layoutResId, List<TJGoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TJGoodsModel item) {
        if (item.getGoods_head_picture() != null) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into(helper.<ImageView>getView(R.id.iv_picturn));
        } else {
            // Loading null still goes through Glide for this view, so a recycled row drops the
            // previous item's picture.
            Glide.with(mContext).load((String) null).into(helper.<ImageView>getView(R.id.iv_picturn));
        }
        helper.setText(R.id.tv_name, item.getGoods_name() == null ? "" : item.getGoods_name());
        // Comparing through Integer.valueOf(1).equals avoids unboxing, so a null type is treated
        // as cash instead of throwing.
        boolean points = Integer.valueOf(1).equals(item.getGoods_consum_type());
        helper.setText(R.id.tv_price, price(item.getGoods_price(), points));
        TextView tvOriginal = helper.getView(R.id.tv_original_price);
        // OR-ing the flag keeps the paint's other flags, and repeating it on each bind only sets
        // the same bit again.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginal.setText(price(item.getOriginal_price(), points));
        // A null count leaves the text empty; otherwise, for example, 12 reads "已兑换12件" for points
        // or "已售12件" for cash.
        helper.setText(R.id.tv_sale_count, item.getSalle_out_count() == null ? "" : (points ? "已兑换" : "已售") + item.getSalle_out_count() + "件");
    }

    private String price(Integer value, boolean points) {
        if (value == null) {
            return "";
        }
        // For example, 1999 with points gives "1999积分", and without points gives "¥19.99"; 1000
        // cents prints as "¥10.0" because the value is a double.
        return points ? value + "积分" : "¥" + value / 100.0;
    }
}
