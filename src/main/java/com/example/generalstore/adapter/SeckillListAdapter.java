/*
 * Binds a flash-sale list row: name, current and original price, a buy button styled by stock, and
 * the head picture. When goods_consum_type is 1, prices are shown as points with the 积分 suffix and
 * both iv_qian icons are hidden. Any other type shows prices divided by 100 and both icons. The
 * visibility of the original-price text follows whether original_price is null.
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
import com.example.generalstore.model.RspSeckillModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class SeckillListAdapter extends BaseQuickAdapter<RspSeckillModel, BaseViewHolder> {
    public SeckillListAdapter(int layoutResId, @Nullable List<RspSeckillModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspSeckillModel item) {
        if (!StringUtils.isEmpty(item.getGoods_name()))
            helper.setText(R.id.tv_commodity_des, item.getGoods_name());

        ImageView ivQian2 = (ImageView) helper.getView(R.id.iv_qian2);
        ImageView ivQian = (ImageView) helper.getView(R.id.iv_qian);
        TextView tvYuanjia = (TextView) helper.getView(R.id.tv_yuanjia);
        // Points prices are concatenated as they come, so 300 shows as "300积分" with no decimal
        // part.
        if (item.getGoods_consum_type().equals(1)) {//积分
            helper.setText(R.id.tv_zhekou, item.getGoods_price() + "积分");
            if (item.getOriginal_price() != null) {
                ivQian.setVisibility(View.GONE);
                tvYuanjia.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_yuanjia, item.getOriginal_price() + "积分");
                TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_yuanjia);
                // setFlags replaces the paint flags, so anti-aliasing is passed together with
                // strike-through to keep it.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                ivQian2.setVisibility(View.GONE);
                tvYuanjia.setVisibility(View.GONE);
            }
            // These run last in the points branch, so both icons end up hidden whatever the branch
            // above set.
            ivQian.setVisibility(View.GONE);
            ivQian2.setVisibility(View.GONE);
        } else {//人民币
            // Money prices are scaled by 100 as doubles: 1999 shows as "19.99".
            helper.setText(R.id.tv_zhekou, Double.parseDouble(String.valueOf(item.getGoods_price())) / 100 + "");
            if (item.getOriginal_price() != null) {
                helper.setVisible(R.id.iv_qian2, true);
                helper.setVisible(R.id.tv_yuanjia, true);
                helper.setText(R.id.tv_yuanjia, Double.parseDouble(String.valueOf(item.getOriginal_price())) / 100 + "");
                TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_yuanjia);
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            } else {
                helper.setVisible(R.id.iv_qian2, false);
                helper.setVisible(R.id.tv_yuanjia, false);
            }
            // These run last in the money branch, so they decide the final visibility of both
            // icons in money rows.
            ivQian.setVisibility(View.VISIBLE);
            ivQian2.setVisibility(View.VISIBLE);
        }

        // goods_stock has to be a decimal integer string; Integer.parseInt throws
        // NumberFormatException for null or non-numeric text.
        Integer stock = Integer.parseInt(item.getGoods_stock());
        TextView tvQg = (TextView) helper.getView(R.id.tv_qg);
        if (stock != null) {
            // A stock above zero gets 立即抢购 with color_seckill and bg_seckill1; 0 or a negative
            // count gets 已抢光 with color_seckill2 and bg_seckill2.
            if (stock > 0) {
                tvQg.setText("立即抢购");
                tvQg.setTextColor(mContext.getResources().getColor(R.color.color_seckill));
                tvQg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill1));
            } else {
                tvQg.setText("已抢光");
                tvQg.setTextColor(mContext.getResources().getColor(R.color.color_seckill2));
                tvQg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill2));
            }
        } else {
            tvQg.setText("已抢光");
            tvQg.setTextColor(mContext.getResources().getColor(R.color.color_seckill2));
            tvQg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill2));
        }
        // An empty picture skips loading, so the previous image stays in place.
        if (!StringUtils.isEmpty(item.getGoods_head_picture())) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_commodity));
        }
    }
}
