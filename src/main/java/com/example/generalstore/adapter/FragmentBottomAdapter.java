/*
 * Binds a GoodsInfoModel to a goods card: its picture, a badge when the channel is 1, its name,
 * current and original prices, and a sold or redeemed count. The consumption type picks between
 * two display modes. Type 2 shows prices as currency, dividing the stored values by 100. Any other
 * type shows the raw values with a points suffix and hides the currency icons. A null original
 * price or a null count hides the views that would show it.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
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

public class FragmentBottomAdapter extends BaseQuickAdapter<GoodsInfoModel, BaseViewHolder> {
    private final double STANDARD_SCALE = 1.1;
    private final float SCALE = 4.0f / 3.0f;

    public FragmentBottomAdapter(int layoutResId, List<GoodsInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsInfoModel item) {

        final ImageView imageView = helper.getView(R.id.iv_picturn);
        // The image is loaded from the picture URL; a null URL clears the previous picture.
        Glide.with(mContext).load(item.getGoods_head_picture()).into(helper.<ImageView>getView(R.id.iv_picturn));

        TextView ziying = helper.getView(R.id.ziying);
        // A channel of 1 shows the badge; any other channel hides it with GONE, so it takes no
        // space in the card.
        if (item.getGoods_chennel().equals(1)) {
            ziying.setVisibility(View.VISIBLE);
            helper.setText(R.id.ziying, "自营");
        } else {
            ziying.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_desc, item.getGoods_name());
        }
        if (item.getGoods_consum_type().equals(2)) {//都需要显示
            helper.setVisible(R.id.iv_qian, true);
            helper.setVisible(R.id.ll_qian2, true);

            if (item.getOriginal_price() != null) {
                helper.setVisible(R.id.tv_need_money2, true);
                helper.setVisible(R.id.iv_qian2, true);
                TextView textView1 = helper.getView(R.id.tv_need_money2);
                TextPaint paint = textView1.getPaint();
                // The strike-through flag is OR-ed into the existing paint flags, so the original
                // price is crossed out and the other flags are kept.
                paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Stored prices are divided by 100 for display: 1999 becomes "19.99" and 2000
                // becomes "20.0", since the text is a plain double-to-string conversion.
                textView1.setText("" + Double.parseDouble(String.valueOf(item.getOriginal_price())) / 100);//原价
            } else {
                helper.setVisible(R.id.tv_need_money2, false);
                helper.setVisible(R.id.iv_qian2, false);
            }

            if (item.getGoods_price() != null) {
                helper.setText(R.id.tv_need_money, "" + Double.parseDouble(String.valueOf(item.getGoods_price())) / 100);//现金
            }

            if (item.getSalle_out_count() != null) {
                helper.setVisible(R.id.tv_x, true);
                helper.setVisible(R.id.tv_duihuan, true);
                helper.setText(R.id.tv_x, "已售");
                // The count is followed by a unit suffix, so 35 is shown as "35件".
                helper.setText(R.id.tv_duihuan, item.getSalle_out_count() + "件");

            } else {
                helper.setVisible(R.id.tv_x, false);
                helper.setVisible(R.id.tv_duihuan, false);
            }


        } else {//积分消费方式
            helper.setVisible(R.id.iv_qian, false);
            helper.setVisible(R.id.ll_qian2, false);
            if (item.getOriginal_price() != null) {

                TextView textView1 = helper.getView(R.id.tv_need_money2);
                TextPaint paint = textView1.getPaint();
                paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // In points mode the value is shown undivided with the points suffix, so 500 reads
                // as "500积分".
                textView1.setText(item.getOriginal_price() + "积分");//原价
            } else {
                helper.setVisible(R.id.tv_need_money2, false);
                helper.setVisible(R.id.iv_qian2, false);
            }

            if (item.getGoods_price() != null) {
                helper.setText(R.id.tv_need_money, item.getGoods_price() + "积分");//现金
            }

            if (item.getSalle_out_count() != null) {
                helper.setVisible(R.id.tv_x, true);
                helper.setVisible(R.id.tv_duihuan, true);
                helper.setText(R.id.tv_x, "已兑换");
                // In points mode the label switches to the redeemed wording, while the count
                // format stays the same.
                helper.setText(R.id.tv_duihuan, item.getSalle_out_count() + "件");
            } else {
                helper.setVisible(R.id.tv_x, false);
                helper.setVisible(R.id.tv_duihuan, false);
            }

        }
    }
}
