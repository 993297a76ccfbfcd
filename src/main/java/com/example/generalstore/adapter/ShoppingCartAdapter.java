/*
 * Binds a cart line to a row with picture, name, original and current price, a selection check
 * icon and an AmountView for the quantity. Prices arrive in hundredths and are shown divided by
 * 100. Taps on the check icon and on the two quantity buttons are registered as child clicks. The
 * owner of the adapter handles selection and count changes through BaseQuickAdapter's item-child
 * click listener.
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
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.widget.AmountView;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCarModel, BaseViewHolder> {


    public ShoppingCartAdapter(int layoutResId, @Nullable List<ShoppingCarModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarModel item) {


        // A null picture skips loading and keeps whatever the reused view showed.
        if (item.getGoods_head_picture() != null) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_commodity));
        }
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_commodity_des, item.getGoods_name());
        }

        if (item.getOriginal_price() != null){
            helper.setVisible(R.id.tv_yuanjia, true);
            helper.setVisible(R.id.iv_qian2, true);
            TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_yuanjia);
            // setFlags replaces all paint flags, so anti-aliasing has to be turned back on right
            // after.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
            tvOriginalPrice.setText(Double.parseDouble(String.valueOf(item.getOriginal_price()))/100 + "");
        }else {
            helper.setVisible(R.id.tv_yuanjia, false);
            helper.setVisible(R.id.iv_qian2, false);
        }
        if (item.getGoods_price() != null){
            TextView tvDiscountPrice = (TextView) helper.getView(R.id.tv_zhekou);
            // A price of 1999 is shown as "19.99"; a null price leaves the old text.
            tvDiscountPrice.setText(Double.parseDouble(String.valueOf(item.getGoods_price())) /100 + "");
        }
        // The check icon is chosen from the model's selected flag on every bind.
        if (item.isSelected()) {
            helper.setImageDrawable(R.id.iv_check,mContext.getResources().getDrawable(R.drawable.icon_selected));
        }else {
            helper.setImageDrawable(R.id.iv_check,mContext.getResources().getDrawable(R.drawable.icon_no_selected));
        }
        if (item.getCar_count()!=null){
            ((AmountView)helper.getView(R.id.amount_view)).setCurrentAmount(item.getCar_count());
        }

        // These ids are registered again on each bind; their clicks reach the item-child click
        // listener together with the row position.
        helper.addOnClickListener(R.id.iv_check);
        helper.addOnClickListener(R.id.btnIncrease);
        helper.addOnClickListener(R.id.btnDecrease);
    }
}
