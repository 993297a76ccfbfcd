/*
 * Offers WeChat, Alipay and balance as payment methods with one check mark each, and records the
 * choice in the public check field. onCreate lays out the window and wires the rows, then
 * preselects from the saved preference. choose is the only place that changes both check and the
 * icons. Tapping a row only moves the mark, while ok or cancel ends the dialog.
 */
package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.generalstore.R;
import com.example.generalstore.sputils.SharedPreferencesInfo;

/**
 * Dialog twin of PopuPay. check is 1 WeChat, 2 Alipay, 3 balance, or -1 for none; callers read it
 * when the dialog is dismissed. It starts from the saved "paymethod"; ok keeps the choice, while
 * cancel, back and an outside touch leave it at -1.
 */
public class ChoosePayTypeDialog extends Dialog implements View.OnClickListener {

    /**
     * A boxed public field, so callers read it directly after dismissal; choose and cancel are the
     * only writers.
     */
    public Integer check = -1;
    private ImageView iv_wx_check;
    private ImageView iv_zfb_check;
    private ImageView iv_balance_check;

    public ChoosePayTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_pay_type);
        getWindow().setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        iv_wx_check = findViewById(R.id.iv_wx_check);
        iv_zfb_check = findViewById(R.id.iv_zfb_check);
        iv_balance_check = findViewById(R.id.iv_balance_check);
        findViewById(R.id.rl_wx).setOnClickListener(this);
        findViewById(R.id.rl_zfb).setOnClickListener(this);
        findViewById(R.id.ll_balance).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        // Only the exact strings "1", "2" and "3" preselect a method; any other value, including
        // null, leaves all three unchecked.
        String paymethod = SharedPreferencesInfo.getTagString(getContext(), "paymethod");
        if ("1".equals(paymethod) || "2".equals(paymethod) || "3".equals(paymethod)) {
            // Integer.valueOf cannot fail here, because only those three strings reach it.
            choose(Integer.valueOf(paymethod));
        } else {
            choose(-1);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping a row changes only the marks and leaves the dialog open; ids not listed here do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_wx:
                choose(1);
                break;
            case R.id.rl_zfb:
                choose(2);
                break;
            case R.id.ll_balance:
                choose(3);
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_ok:
                // dismiss() does not pass through the overridden cancel(), so check keeps the last
                // chosen value.
                dismiss();
                break;
        }
    }

    /**
     * Back and an outside touch come here too, so closing without ok never picks a method.
     */
    @Override
    public void cancel() {
        // check is reset before super.cancel(), so it already reads -1 when the dismissal takes
        // place.
        check = -1;
        super.cancel();
    }

    /**
     * Sets check and redraws all three icons, so at most one shows as selected and -1 clears them
     * all; type must not be null, because equals is called on it.
     */
    private void choose(Integer type) {
        check = type;
        iv_wx_check.setImageResource(type.equals(1) ? R.drawable.icon_selected : R.drawable.icon_no_selected);
        iv_zfb_check.setImageResource(type.equals(2) ? R.drawable.icon_selected : R.drawable.icon_no_selected);
        iv_balance_check.setImageResource(type.equals(3) ? R.drawable.icon_selected : R.drawable.icon_no_selected);
    }
}
