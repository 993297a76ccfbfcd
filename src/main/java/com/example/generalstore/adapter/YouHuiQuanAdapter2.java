/*
 * Binds a coupon for the picker dialog, joining the minimum spend and the discount into one line
 * in tv_cost.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

/**
 * A coupon in the coupon-picker dialog: "满X元减Y元", its name and end time. Amounts are in cents.
 */
public class YouHuiQuanAdapter2 extends BaseQuickAdapter<YHQModel, BaseViewHolder> {

    public YouHuiQuanAdapter2(int layoutResId, List<YHQModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YHQModel item) {
        String value = item.getCoupon_value() == null ? "" : item.getCoupon_value() / 100.0 + "元";
        // For a minimum of 10000 and a value of 500 this shows "满100.0元减5.0元"; a null minimum
        // shows only "5.0元", and both null show "".
        helper.setText(R.id.tv_cost, item.getCoupon_mach() == null ? value : "满" + item.getCoupon_mach() / 100.0 + "元减" + value);
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getCoupon_name()) ? "" : item.getCoupon_name());
        helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getCoupon_end_time()) ? "" : "有效期至" + item.getCoupon_end_time());
    }
}
