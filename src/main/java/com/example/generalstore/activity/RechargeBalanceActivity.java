/*
 * Supplies only the recharge balance layout id to the base activity and adds no behaviour of its
 * own.
 */
package com.example.generalstore.activity;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;

public class RechargeBalanceActivity extends BaseActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge_balance;
    }
}
