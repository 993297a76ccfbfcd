/*
 * Throttles clicks across the whole app with one static timestamp. A call returns true only if at
 * least 1000 ms have passed since the previous call.
 */
package com.example.generalstore.utils;

/**
 * description:定义不能连续点击的视图
 */
public class ViewsClickUtils {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int CLICK_DISTANCE_TIME = 1000;
    private static long lastClickTimel;
    //距上次点击超过间隔时返回true
    public static boolean preMoreClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTimel) >= CLICK_DISTANCE_TIME) {
            flag = true;
        }
        // The timestamp is updated even when a click is rejected, so steady rapid taps keep
        // failing. For taps at 0, 600 and 1200 ms, both later taps return false.
        lastClickTimel = currentTime;
        return flag;
    }
}
