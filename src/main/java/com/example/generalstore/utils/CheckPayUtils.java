/*
 * Both checks ask the package manager for a fixed package name and answer true only when it
 * returns that package's info.
 */
package com.example.generalstore.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the WeChat or Alipay app is installed, before paying with it.
 */
public class CheckPayUtils {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // The flags argument 0 asks for the basic package info only; finding the package is
            // all that matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception for an unknown package is the normal not-installed path, not an error.
            return false;
        }
    }
}
