/*
 * Binds one goods row for a list that mixes points and cash items: picture, a channel tag, the
 * name, the price, a struck-through original price and a count line. A goods_consum_type of 1
 * prints prices as plain values with a points suffix and an exchanged count. Any other value, or
 * null, divides prices by 100 and prints a sold count. Each price branch sets the visibility of
 * iv_qian, iv_qian2 and tv_jifen2, so a row recycled from the other kind never keeps the wrong
 * icons.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.GoodsInfoModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class IntegralConvertAdapter extends BaseQuickAdapter<GoodsInfoModel, BaseViewHolder> {
    public IntegralConvertAdapter(int layoutResId, List<GoodsInfoModel> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoModel item) {
        // A null picture still goes through Glide into the same view, so the request on a reused
        // row is replaced rather than leaving the previous item's image.
        if (item.getGoods_head_picture() != null) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_picturn));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_picturn));
        }

        TextView settleGoodsTypeView = (TextView) helper.getView(R.id.ziying);

        // The tag shows only when the channel equals 1; any other value or null hides it with
        // GONE, which also frees its space in the row.
        if (item.getGoods_chennel() != null) {
            if (item.getGoods_chennel().equals(1)) {//自营
                settleGoodsTypeView.setVisibility(View.VISIBLE);
            } else {
                settleGoodsTypeView.setVisibility(View.GONE);
            }
        } else {
            ((TextView) helper.getView(R.id.ziying)).setVisibility(View.GONE);

        }
     
        // An empty name writes "" instead of skipping the view, so a reused row cannot show the
        // name of an earlier item.
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_desc, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_desc, "");
        }
        if (item.getGoods_consum_type() != null) {
            // Points prices are printed unscaled, so a goods_price of 500 reads "500积分".
            if (item.getGoods_consum_type().equals(1)) {//积分
                helper.setText(R.id.tv_jifen, "" + item.getGoods_price() + "积分");

                if (item.getOriginal_price() != null) {
                    ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_jifen2)).setVisibility(View.GONE);
                    helper.setText(R.id.tv_jifen2, "" + item.getOriginal_price() + "积分");
                    ((TextView) helper.getView(R.id.tv_jifen2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_jifen2)).setVisibility(View.GONE);
                }
                // Points items show the count with the exchanged wording; the cash branches below
                // use the sold wording.
                helper.setText(R.id.tv_duihuan, "已兑" + item.getSalle_out_count() + "件");
            } else {//金额
                // Cash prices are stored in hundredths: 1999 becomes 1999.0 / 100 = 19.99. A null
                // price turns into the string "null", which makes Double.parseDouble throw
                // NumberFormatException.
                helper.setText(R.id.tv_jifen, Double.parseDouble(String.valueOf(item.getGoods_price())) / 100 + "");

                // With an original price, both currency icons and the struck value show; setFlags
                // replaces all paint flags with strike-through plus anti-aliasing.
                if (item.getOriginal_price() != null) {
                    ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_jifen2)).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_jifen2, "" + Double.parseDouble(String.valueOf(item.getOriginal_price())) / 100);
                    ((TextView) helper.getView(R.id.tv_jifen2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_jifen2)).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_duihuan, "已售" + item.getSalle_out_count() + "件");
            }
        } else {
            // A missing consume type is treated exactly like cash, with the same scaling, icons
            // and sold count as the branch above.
            helper.setText(R.id.tv_jifen, Double.parseDouble(String.valueOf(item.getGoods_price())) / 100 + "");

            if (item.getOriginal_price() != null) {
                ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_jifen2)).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_jifen2, "" + Double.parseDouble(String.valueOf(item.getOriginal_price())) / 100);
                ((TextView) helper.getView(R.id.tv_jifen2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                ((ImageView) helper.getView(R.id.iv_qian)).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.iv_qian2)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_jifen2)).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_duihuan, "已售" + item.getSalle_out_count() + "件");
        }

    }
}
