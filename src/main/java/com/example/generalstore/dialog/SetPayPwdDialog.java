/*
 * Shows a full-width dialog with a white background for entering a payment password and raises the
 * soft keyboard once it is on screen. Window sizing and view binding happen in onCreate, and the
 * keyboard request waits for the show event because the input view must be attached and visible
 * first.
 */
package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.example.generalstore.R;

public class SetPayPwdDialog extends Dialog {

    /**
     * Kept from every constructor so the show listener can reach the input method service after
     * creation.
     */
    private Context mContext;

    public SetPayPwdDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public SetPayPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected SetPayPwdDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_dialog);
        // The background is replaced before sizing; the window attributes are then read, changed
        // and written back so the width matches the screen and the height wraps the content.
        getWindow().setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        ButterKnife.bind(this);

        // The keyboard is requested here, not in onCreate, because the window is not yet showing
        // at that point. SHOW_IMPLICIT lets the system decline the request.
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                View edtInput = SetPayPwdDialog.this.findViewById(R.id.et_pwd1);
                imm.showSoftInput(edtInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
