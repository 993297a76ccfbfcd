/*
 * Presents a full-width, white, content-height dialog from a fixed layout. When the dialog
 * appears, it asks the input method to open the keyboard for its info field. Sizing and binding
 * run in onCreate; the keyboard call waits for the show event because the field must be visible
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

public class TiXianDialog extends Dialog {

    /**
     * Set by each constructor and used later in the show listener to look up the input method
     * service.
     */
    private Context mContext;

    public TiXianDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public TiXianDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected TiXianDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_dialog2);
        // The attributes are read, changed and written back so the dialog spans the screen width
        // and wraps its content height.
        getWindow().setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        ButterKnife.bind(this);

        // onCreate runs before the window is showing, so the keyboard request is deferred to this
        // listener. SHOW_IMPLICIT lets the system ignore it if it chooses.
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                View edtInput = TiXianDialog.this.findViewById(R.id.et_info);
                imm.showSoftInput(edtInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
