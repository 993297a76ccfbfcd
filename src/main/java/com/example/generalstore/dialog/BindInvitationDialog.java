package com.example.generalstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.generalstore.R;

/**
 * Input box for an invitation code. The caller looks up et_invitation, cancel and ok after show()
 * and sends the code itself.
 */
public class BindInvitationDialog extends Dialog {

    public BindInvitationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_invitation);
        getWindow().setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }
}
