/*
 * Shows the delet_dialog layout as a full-width, content-height dialog on a transparent
 * background. The three constructors only pass their arguments to Dialog and keep the context. The
 * layout is inflated, and the window attributes are applied, in onCreate, so they take effect when
 * the dialog is first shown. ButterKnife binds after setContentView because the bindings look
 * views up in the content that is already set.
 */
package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.example.generalstore.R;

public class DeletDialog extends Dialog {
    private Context mContext;

    public DeletDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DeletDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected DeletDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.delet_dialog);
        // Replacing the window background lets the layout's own shape show, and full-width
        // attributes must be set after setContentView on the same window.
        getWindow().setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        ButterKnife.bind(this);
    }
}
