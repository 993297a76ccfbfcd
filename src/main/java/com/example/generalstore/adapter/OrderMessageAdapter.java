/*
 * Binds an order-message entry to a row: picture, goods name, creation time and price. Both
 * tv_yuanjia and tv_zhekou are filled from goods_price divided by 100. When that price is null,
 * tv_yuanjia and its iv_qian2 icon are hidden.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.RspOrderModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class OrderMessageAdapter extends BaseQuickAdapter<RspOrderModel.DataBean, BaseViewHolder> {

    public OrderMessageAdapter(int layoutResId, @Nullable List<RspOrderModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspOrderModel.DataBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_icon);
        // Empty picture, name or time clear the row's previous content.
        if (!StringUtils.isEmpty(item.getGoods_pic())) {
            Glide.with(mContext).load(item.getGoods_pic()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_commodity_des, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_commodity_des, "");
        }

        if (!StringUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_time, item.getCreate_time());
        } else {
            helper.setText(R.id.tv_time, "");
        }

        if (item.getGoods_price() != null){
            helper.setVisible(R.id.tv_yuanjia, true);
            helper.setVisible(R.id.iv_qian2, true);
            TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_yuanjia);
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing has to be switched back on in the next step.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
            // The value is scaled by 100 as a double, so 2550 shows as "25.5".
            tvOriginalPrice.setText(Double.parseDouble(String.valueOf(item.getGoods_price()))/100 + "");
        }else {
            helper.setVisible(R.id.tv_yuanjia, false);
            helper.setVisible(R.id.iv_qian2, false);
        }

        // A null price leaves tv_zhekou with whatever text it last held.
        if (item.getGoods_price() != null){

            TextView tvDiscountPrice = (TextView) helper.getView(R.id.tv_zhekou);
            tvDiscountPrice.setText(Double.parseDouble(String.valueOf(item.getGoods_price())) /100 + "");
        }
    }
}
