/*
 * Binds one goods line of an order to a list row, filling the picture, name, two prices and
 * quantity. The order_type given at construction decides how both prices are written for every
 * row. Type 1 shows the raw value with a 积分 suffix and hides both iv_qian icons. Any other type
 * divides by 100 and shows the icons. A missing price blanks its text and hides its icon, so a
 * reused row does not keep another item's values.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<MyOrderModel.GoodsBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind; it must be non-null because convert
     * calls equals on it.
     */
    private Integer order_type;

    public OrderDetailsAdapter(int layoutResId, @Nullable List<MyOrderModel.GoodsBean> data,Integer order_type) {
        super(layoutResId, data);
        this.order_type = order_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderModel.GoodsBean item) {
        // A null picture clears the ImageView.
        if (item.getGoods_head_picture() != null) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.icon));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.icon));
        }
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_desc, item.getGoods_name());
        } else {
            // A missing name shows the placeholder 暂无 rather than the text left in a reused row.
            helper.setText(R.id.tv_desc, "暂无");
        }

        if (order_type.equals(1)){//积分
            if (item.getOriginal_price() != null){
                ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.GONE);
                TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_price);
                // Parsing through String.valueOf gives a double with no scaling, so 500 is shown
                // as "500.0积分".
                helper.setText(R.id.tv_price, Double.parseDouble(String.valueOf(item.getOriginal_price())) + "积分");
                // The strike-through flag is OR-ed into the current paint flags, so anti-aliasing
                // and any other flags already set stay on.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.GONE);
                helper.setText(R.id.tv_price, "");
            }
            if (item.getGoods_price() != null){
                ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);
                helper.setText(R.id.tv_price2, Double.parseDouble(String.valueOf(item.getGoods_price())) + "积分");
            }else {
                ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);
                helper.setText(R.id.tv_price2, "");
            }
        }else {
            if (item.getOriginal_price() != null){
                ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.VISIBLE);
                TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_price);
                // Non-points prices are divided by 100 as doubles: 1999 becomes "19.99" and 100
                // becomes "1.0".
                helper.setText(R.id.tv_price, Double.parseDouble(String.valueOf(item.getOriginal_price())) /100 + "");
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.GONE);
                helper.setText(R.id.tv_price, "");
            }
            if (item.getGoods_price() != null){
                ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price2, Double.parseDouble(String.valueOf(item.getGoods_price())) /100 + "");
            }else {
                ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);
                helper.setText(R.id.tv_price2, "");
            }
        }

        // The count is prefixed with "x", so 3 shows as "x3".
        helper.setText(R.id.tv_num, "x" + item.getGoods_num());

    }
}
