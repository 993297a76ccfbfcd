/*
 * Renders balance history entries, choosing a label, a signed amount and a color from two codes on
 * each PayHistoryModel. When consumption_kind is 1, the stored amount is not scaled. Any other
 * kind treats the stored string as hundredths and divides it by 100. consumption_type then picks
 * one of ten labels. Types 2 and 3 get a minus sign and cicle_red, types 9 and 10 get no sign and
 * lv, and the rest get a plus sign and lv. The creation time is written for every entry.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.PayHistoryModel;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<PayHistoryModel, BaseViewHolder> {

    public BalanceAdapter(int layoutResId, List<PayHistoryModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayHistoryModel item) {
        // equals(1) compares the boxed kind, so only the value 1 takes the unscaled branch. Every
        // other kind, including 0, falls through to the divide-by-100 branch.
        if (item.getConsumption_kind().equals(1)) {
            if (item.getConsumption_type() == 1) {
                helper.setText(R.id.tv_type, "充值");
                // For types 1 to 7 in this branch, the price string is joined unchanged with the
                // points suffix. For example, "300" shows as +300积分, and any decimals in the
                // stored text appear as they are.
                helper.setText(R.id.tv_money, "+" + item.getConsumption_price() + "积分");
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 2) {
                // Types 2 and 3 are the only debits: they take a minus sign and the cicle_red
                // color.
                helper.setText(R.id.tv_type, "提现");
                helper.setText(R.id.tv_money, "-" + item.getConsumption_price() + "积分");
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.cicle_red));
            } else if (item.getConsumption_type() == 3) {
                helper.setText(R.id.tv_type, "消费");
                helper.setText(R.id.tv_money, "-" + item.getConsumption_price() + "积分");
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.cicle_red));
            } else if (item.getConsumption_type() == 4) {
                helper.setText(R.id.tv_type, "自购返利");
                helper.setText(R.id.tv_money, "+" + item.getConsumption_price() + "积分");
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 5) {
                helper.setText(R.id.tv_type, "消费返利");
                helper.setText(R.id.tv_money, "+" + item.getConsumption_price() + "积分");
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 6) {
                helper.setText(R.id.tv_type, "分享返利");
                helper.setText(R.id.tv_money, "+" + item.getConsumption_price() + "积分");
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 7) {
                helper.setText(R.id.tv_type, "管理返利");
                helper.setText(R.id.tv_money, "+" + item.getConsumption_price() + "积分");
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 8) {
                helper.setText(R.id.tv_type, "注册奖励");
                // Types 8 to 10 parse the price as a double and drop the points suffix, so "300"
                // shows as +300.0. A non-numeric string throws NumberFormatException here.
                helper.setText(R.id.tv_money, "+" + Double.parseDouble(item.getConsumption_price()));
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 9) {
                helper.setText(R.id.tv_type, "支付宝退款");
                // Refunds have no sign prefix; the empty string only turns the double into text,
                // so a stored negative value would show its own minus.
                helper.setText(R.id.tv_money, "" + Double.parseDouble(item.getConsumption_price()));
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 10) {
                helper.setText(R.id.tv_type, "余额退款");
                helper.setText(R.id.tv_money, "" + Double.parseDouble(item.getConsumption_price()));
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            }
        } else {
            // Other kinds use the same type codes, labels and colors, but every amount is parsed
            // and scaled from hundredths, with no points suffix.
            if (item.getConsumption_type() == 1) {
                helper.setText(R.id.tv_type, "充值");
                // For example, a stored "1250" becomes 1250.0 / 100.0 = 12.5 and shows as +12.5.
                // Double's text form means 1000 shows as +10.0, not +10.00.
                helper.setText(R.id.tv_money, "+" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 2) {
                helper.setText(R.id.tv_type, "提现");
                // The minus sign is only text; the parsed value itself is not negated.
                helper.setText(R.id.tv_money, "-" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.cicle_red));
            } else if (item.getConsumption_type() == 3) {
                helper.setText(R.id.tv_type, "消费");
                helper.setText(R.id.tv_money, "-" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.cicle_red));
            } else if (item.getConsumption_type() == 4) {
                helper.setText(R.id.tv_type, "自购返利");
                helper.setText(R.id.tv_money, "+" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 5) {
                helper.setText(R.id.tv_type, "消费返利");
                helper.setText(R.id.tv_money, "+" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 6) {
                helper.setText(R.id.tv_type, "分享返利");
                helper.setText(R.id.tv_money, "+" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 7) {
                helper.setText(R.id.tv_type, "管理返利");
                helper.setText(R.id.tv_money, "+" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 8) {
                // Here registration rewards are scaled like every other type, unlike the kind 1
                // branch, where they are parsed but not divided.
                helper.setText(R.id.tv_type, "注册奖励");
                helper.setText(R.id.tv_money, "+" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 9) {
                helper.setText(R.id.tv_type, "支付宝退款");
                // Refunds again show the scaled value with no sign.
                helper.setText(R.id.tv_money, "" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            } else if (item.getConsumption_type() == 10) {
                helper.setText(R.id.tv_type, "余额退款");
                helper.setText(R.id.tv_money, "" + Double.parseDouble(item.getConsumption_price()) / 100.0);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.lv));
            }
        }
        // This runs after both branches, so the time is set even for a type code outside 1 to 10.
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
