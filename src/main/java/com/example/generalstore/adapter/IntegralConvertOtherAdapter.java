/*
 * Binds a goods row for OtherGoodsModel items in the same points-or-cash layout as the other
 * integral adapter. goods_consum_type must be non-null, since equals is called on it directly; 1
 * selects points, and anything else selects cash in hundredths. A null sold count blanks the count
 * line instead of printing it.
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
import com.example.generalstore.model.OtherGoodsModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class IntegralConvertOtherAdapter extends BaseQuickAdapter<OtherGoodsModel, BaseViewHolder> {

    public IntegralConvertOtherAdapter(int layoutResId, List<OtherGoodsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherGoodsModel item) {
        if (item.getGoods_head_picture() != null) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_picturn));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_picturn));
        }


        if (item.getGoods_chennel() != null) {
            // helper.setVisible toggles the tag for a known channel, while a null channel sets
            // GONE on the view directly.
            if (item.getGoods_chennel().equals(1)) {//自营
                helper.setVisible(R.id.ziying, true);
            } else {
                helper.setVisible(R.id.ziying, false);
            }
        } else {
            ((TextView) helper.getView(R.id.ziying)).setVisibility(View.GONE);

        }


        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_desc, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_desc, "");
        }
        if (item.getGoods_consum_type().equals(1)) {//积分
            // intValue() drops any fraction of the points price, and no points suffix is added
            // here.
            helper.setText(R.id.tv_jifen, "" + item.getGoods_price().intValue());

            if (item.getOriginal_price() != null) {
                helper.setVisible(R.id.iv_qian2, true);
                helper.setVisible(R.id.tv_jifen2, true);
                // The points original price is printed as it is, with no scaling and no suffix,
                // then struck through.
                helper.setText(R.id.tv_jifen2, item.getOriginal_price() + "");
                ((TextView) helper.getView(R.id.tv_jifen2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                helper.setVisible(R.id.iv_qian2, false);
                helper.setVisible(R.id.tv_jifen2, false);
            }
            // Without this check, string concatenation would print the word null inside the count
            // text; a null count clears the line instead.
            if(item.getSalle_out_count()!=null) {
                helper.setText(R.id.tv_duihuan, "已兑换" + item.getSalle_out_count() + "件");
            } else {
                helper.setText(R.id.tv_duihuan, "");
            }
        } else {//金额

            // Cash prices divide by 100, so 4550 reads 45.5; a null price makes Double.parseDouble
            // throw.
            helper.setText(R.id.tv_jifen, Double.parseDouble(String.valueOf(item.getGoods_price())) / 100 + "");
            // The struck original price and its icon show only when an original price exists;
            // otherwise both are hidden, so a reused row drops them.
            if (item.getOriginal_price() != null) {
                helper.setVisible(R.id.iv_qian2, true);
                helper.setVisible(R.id.tv_jifen2, true);
                helper.setText(R.id.tv_jifen2, "" + Double.parseDouble(String.valueOf(item.getOriginal_price())) / 100);
                ((TextView) helper.getView(R.id.tv_jifen2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                helper.setVisible(R.id.iv_qian2, false);
                helper.setVisible(R.id.tv_jifen2, false);
            }
            // Cash rows use the sold wording; a null count likewise empties the line.
            if(item.getSalle_out_count()!=null) {
                helper.setText(R.id.tv_duihuan, "已销售" + item.getSalle_out_count() + "件");
            } else {
                helper.setText(R.id.tv_duihuan, "");
            }
        }
    }
}
