/*
 * Binds cart items in the order confirmation list. convert shows the picture, the name, a
 * struck-through original price, the current price, the delivery fee and the quantity. Prices and
 * the fee are stored in hundredths and divided by 100 for display.
 */
package com.example.generalstore.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ShoppingCarModel, BaseViewHolder> {

    public ConfirmOrderAdapter(int layoutResId, List<ShoppingCarModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarModel item) {
        if (item.getGoods_head_picture() != null) {
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.icon));
        }
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_desc, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_desc, "暂无");
        }
        if (item.getOriginal_price() != null) {
            TextView tv = helper.getView(R.id.tv_price);
            // For example, an original_price of 2999 shows as 29.99, and the strike-through flag
            // is added to the view's existing paint flags.
            helper.setText(R.id.tv_price, "" + (Double.parseDouble(String.valueOf(item.getOriginal_price())) / 100.0));
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            TextView tv = helper.getView(R.id.tv_price);
            // Clearing the flag removes a strike-through left on a reused row; the price text is
            // not written in this branch.
            tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (item.getGoods_price() != null) {
            helper.setText(R.id.tv_price2, "" + (Double.parseDouble(String.valueOf(item.getGoods_price())) / 100.0));
        }

        if (!StringUtils.isEmpty(item.getGoods_logistics())) {
            // goods_logistics is a string, and empty text shows the 暂无 placeholder instead of
            // being parsed.
            helper.setText(R.id.tv_peisongfei, "" + Double.parseDouble(item.getGoods_logistics()) / 100.0);

        } else {
            helper.setText(R.id.tv_peisongfei, "暂无");

        }

        // For example, a car_count of 3 shows as x3.
        helper.setText(R.id.tv_num, "x" + item.getCar_count());
    }
}
