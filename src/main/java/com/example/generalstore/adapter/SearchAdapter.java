/*
 * Binds a goods search result to a row: name, sold count, current price, struck-through original
 * price and head picture. Prices arrive in hundredths and are shown divided by 100.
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
import com.example.generalstore.model.GoodsInfo;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public SearchAdapter(int layoutResId, @Nullable List<GoodsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        if (!StringUtils.isEmpty(item.getGoods_name()))
            helper.setText(R.id.tv_commodity_des,item.getGoods_name());
        else
            helper.setText(R.id.tv_commodity_des,"");
        // The sold count sits between 已售 and 件, so 12 gives "已售12件".
        helper.setText(R.id.tv_yishou,"已售" + item.getSalle_out_count()+"件");
        // goods_price is converted with no null check, so it has to be present here; 1999 shows as
        // "19.99".
        helper.setText(R.id.tv_zhekou,Double.parseDouble(String.valueOf(item.getGoods_price()))/100 + "");
        // With no original price, iv_qian2 is hidden and tv_yuanjia is cleared.
        if (item.getOriginal_price() != null){
            helper.setVisible(R.id.iv_qian2,true);
            TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_yuanjia);
            // The flag is OR-ed in, so the paint flags already set, such as anti-aliasing, stay
            // on.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvOriginalPrice.setText(Double.parseDouble(String.valueOf(item.getOriginal_price()))/100 + "");
        } else {
            helper.setVisible(R.id.iv_qian2,false);
            helper.setText(R.id.tv_yuanjia,"");
        }

        // An empty picture loads null into the view, which clears any image left in a reused row.
        if (!StringUtils.isEmpty(item.getGoods_head_picture()))
            Glide.with(mContext).load(item.getGoods_head_picture()).into((ImageView) helper.getView(R.id.iv_commodity));
        else
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_commodity));
    }
}
