/*
 * Binds one coupon from a YHQModel into four texts: amount, minimum spend, name and end time. A
 * missing field becomes empty text.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

/**
 * A coupon of the user's coupon list. coupon_value and coupon_mach are in cents, shown divided
 * by 100.
 */
public class YouHuiQuanAdapter extends BaseQuickAdapter<YHQModel, BaseViewHolder> {

    public YouHuiQuanAdapter(int layoutResId, List<YHQModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YHQModel item) {
        // Division happens before concatenation, so 500 gives "5.0元" and a minimum of 10000 gives
        // "满100.0可用".
        helper.setText(R.id.tv_cost, item.getCoupon_value() == null ? "" : item.getCoupon_value() / 100.0 + "元");
        helper.setText(R.id.tv_usable, item.getCoupon_mach() == null ? "" : "满" + item.getCoupon_mach() / 100.0 + "可用");
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getCoupon_name()) ? "" : item.getCoupon_name());
        // An end time that StringUtils.isEmpty reports as empty hides the "有效期至" prefix as well.
        helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getCoupon_end_time()) ? "" : "有效期至" + item.getCoupon_end_time());
    }
}
