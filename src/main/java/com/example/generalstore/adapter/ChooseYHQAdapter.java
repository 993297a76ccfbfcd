/*
 * Binds coupon rows. convert shows the end date, the face value, a spend-threshold line, and a
 * tv_use button whose text, background and color reflect is_flow. Money fields are stored in
 * hundredths and divided by 100 for display. Taps on tv_use reach the host as child clicks.
 */
package com.example.generalstore.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.utils.StringUtils;

import java.util.List;

public class ChooseYHQAdapter extends BaseQuickAdapter<YHQModel, BaseViewHolder> {

    public ChooseYHQAdapter(int layoutResId, List<YHQModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YHQModel item) {
        if (!StringUtils.isEmpty(item.getCoupon_end_time())) {
            helper.setText(R.id.tv_time, "有限期至" + item.getCoupon_end_time());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // For example, a coupon_value of 500 becomes the text "500", then 500.0 / 100.0 = 5.0,
        // shown as 5.0元.
        helper.setText(R.id.tv_cost, (Double.parseDouble(String.valueOf(item.getCoupon_value())) / 100.0) + "元");
        if (!StringUtils.isEmpty(item.getCoupon_name()) && item.getCoupon_mach() != null) {
            // Gated on the coupon name and coupon_mach, but the text is built only from coupon_mach and
            // coupon_value.
            helper.setText(R.id.tv_name, "一次性消费满" + (Double.parseDouble(String.valueOf(item.getCoupon_mach())) / 100.0) + "元可减" + (Double.parseDouble(String.valueOf(item.getCoupon_value())) / 100.0) + "元");
        } else {
            helper.setText(R.id.tv_name, "");
        }
        if (item.getCoupon_mach() != null) {
            // For example, a coupon_mach of 10000 reads 满100.0可用.
            helper.setText(R.id.tv_usable, "满" + (Double.parseDouble(String.valueOf(item.getCoupon_mach())) / 100.0) + "可用");
        } else {
            helper.setText(R.id.tv_usable, "");
        }

        TextView tv_use = helper.getView(R.id.tv_use);
        // An is_flow of 0 shows 领用 with the choose style; any other value shows 已领用 with the
        // no_choose style.
        if (item.getIs_flow().equals(0)) {
            tv_use.setText("领用");
            tv_use.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_choose));
            tv_use.setTextColor(mContext.getResources().getColor(R.color.choose));
        } else {
            tv_use.setText("已领用");
            tv_use.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_no_choose));
            tv_use.setTextColor(mContext.getResources().getColor(R.color.no_choose));
        }
        helper.addOnClickListener(R.id.tv_use);
    }
}
