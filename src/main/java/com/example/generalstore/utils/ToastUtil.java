/*
 * Keeps one shared Toast for the whole app. The first call creates it, and later calls only
 * replace its text and duration, so rapid messages overwrite each other instead of queueing.
 * cancelToast hides the current one.
 */
package com.example.generalstore.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * description:复用同一个Toast，避免toast快速多次出现
 */

public class ToastUtil {
    /**
     * Created from the application context, so the shared Toast does not keep a reference to an
     * Activity.
     */
    public static Toast mToast;

    public static void showToast(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
    public static void showToast(Context context, int resId) {
        if (mToast == null) {
            // A null context is only checked when no Toast exists yet; if one already exists, the
            // context is not used at all.
            if(context==null){
                return;
            }
            mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
    public static void cancelToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
