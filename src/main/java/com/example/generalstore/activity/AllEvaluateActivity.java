/*
 * Supplies the all-evaluations layout and adds no set-up beyond the superclass's initWidget.
 */
package com.example.generalstore.activity;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;

public class AllEvaluateActivity extends BaseActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }
}
