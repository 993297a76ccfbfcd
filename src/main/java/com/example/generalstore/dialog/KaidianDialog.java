/*
 * Shows the kaidian_dialog layout as a full-width, content-height dialog over a transparent window
 * background. The constructors pass their theme and cancel options to Dialog and keep the context.
 * onCreate sets the content first, then copies, edits and reapplies the window attributes.
 * ButterKnife binds last, when the views it looks up are already inflated.
 */
package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.example.generalstore.R;

public class KaidianDialog extends Dialog {
    private Context mContext;

    public KaidianDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public KaidianDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected KaidianDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaidian_dialog);
        // The transparent background removes the default dialog frame, and MATCH_PARENT width then
        // stretches the layout edge to edge.
        getWindow().setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        ButterKnife.bind(this);
    }


}
