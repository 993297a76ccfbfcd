/*
 * Shows each RspMoneyModel.DataBean as one amount line in tv_money.
 */
package com.example.generalstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.generalstore.R;
import com.example.generalstore.model.RspMoneyModel;

import java.util.List;

public class MoneyMessageAdapter extends BaseQuickAdapter<RspMoneyModel.DataBean, BaseViewHolder> {
    public MoneyMessageAdapter(int layoutResId, List<RspMoneyModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspMoneyModel.DataBean item) {
        // Balances are in hundredths: 12050 prints "¥120.5"; a null balance becomes "null" and
        // makes Double.parseDouble throw.
        helper.setText(R.id.tv_money, "¥" + Double.parseDouble(String.valueOf(item.getBalance())) / 100);
    }
}
