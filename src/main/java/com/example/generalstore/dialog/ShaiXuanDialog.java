/*
 * Bottom-anchored dialog fragment that inflates a fixed layout and, when shown through its own
 * show method, dims the host activity. Sizing and gravity are applied in onStart, once the dialog
 * window exists. The show method needs an attached activity, so it forces the pending fragment
 * transaction to run before touching the activity window.
 */
package com.example.generalstore.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.generalstore.R;

public class ShaiXuanDialog extends DialogFragment {

    private Context context;

    /**
     * The framework can re-create fragments through a public no-argument constructor, so this one
     * is kept alongside the context constructor.
     */
    public ShaiXuanDialog() {
    }

    public ShaiXuanDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽、底部显示
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
        // getDialog() is non-null only after the fragment has built its dialog; by onStart that
        // has happened for a shown DialogFragment.
        Window window = getDialog().getWindow();

        //去除蒙层
        window.setBackgroundDrawable(null);

        // Gravity BOTTOM plus MATCH_PARENT width and WRAP_CONTENT height make a sheet that spans
        // the screen and sits at its bottom edge.
        WindowManager.LayoutParams wlp = window.getAttributes();

        // 设置显示位置
        wlp.gravity = Gravity.BOTTOM;
        // 设置宽度
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.popuwindow_duihuan, container, false);
    }

    public void show(FragmentManager fm) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.take_photo_anim_up);
        // The class name serves as the fragment tag.
        show(fm, this.getClass().getName());
        // Running the transaction now attaches the fragment, so getActivity() below returns the
        // host rather than null.
        fm.executePendingTransactions();
        /**设置DialogFragment背景暗化**/
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // An alpha of 0.5 makes the host activity window half transparent behind the dialog.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
    }
}
