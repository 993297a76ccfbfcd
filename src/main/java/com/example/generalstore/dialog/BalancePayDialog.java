package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.generalstore.R;

/**
 * The six-box payment password dialog. Its content is set in onCreate, so callers look up
 * tv_title, et_pwd1..et_pwd6 and tv_ok after show(); focus moves, the check and the payment are
 * theirs.
 */
public class BalancePayDialog extends Dialog {

    public BalancePayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_balance_pay);
        getWindow().setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        // The keyboard opens on the first box as soon as the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        findViewById(R.id.et_pwd1).requestFocus();
    }
}
