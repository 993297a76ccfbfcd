/*
 * Application subclass that keeps a static, synchronized list of activities in creation order and
 * offers static helpers over it. onCreate stores the singleton and registers lifecycle callbacks
 * whose onActivityCreated appends each new activity, so the list's last entry is treated as the
 * current or top activity. The finish helpers take entries out of the list and call finish on
 * them, while getPortraitTmpFile hands out a fresh cache path for an image. Static helpers that
 * read instance need onCreate to have run first.
 */
package com.example.generalstore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @describe appManager(包含Activity的管理和一些公用的全局的配置,数据...)
 */
public class AppManager extends Application {
    /**
     * Set in onCreate; null until the platform has created the application.
     */
    private static AppManager instance;
    /**
     * Collections.synchronizedList makes single add, remove and get calls thread-safe; the tail is
     * the most recently added activity.
     */
    private static List<Activity> allActivity = Collections.synchronizedList(new LinkedList<Activity>());

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so static helpers such as getPortraitTmpFile can reach the
        // application context.
        instance = this;
        registerAcivityListener();
        Utils.init(this);
    }

    public static AppManager getInstance() {
        return instance;
    }

    public static File getPortraitTmpFile() {
        // mkdirs does nothing when the directory already exists; the listing below then deletes
        // earlier portraits before a new path is handed out.
        File dir = new File(instance.getCacheDir(), "portrait");
        dir.mkdirs();

        // 每次都清空目录
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                file.delete();
            }
        }
        // Names the file by uptime in milliseconds, e.g. 123456.jpg; only the path is built here,
        // the file itself is not created.
        File path = new File(dir, SystemClock.uptimeMillis() + ".jpg");
        return path.getAbsoluteFile();
    }

    public void addActivity(Activity activity) {
        allActivity.add(activity);
        Log.d("SuperApplication", "activityList:size:" + allActivity.size());
    }

    public void removeActivity(Activity activity) {
        if(activity != null)
            allActivity.remove(activity);
        Log.d("SuperApplication", "activityList:size:" + allActivity.size());
    }

    /**
     * 得到当前activity
     */
    public static Activity getCurrentActivity() {
        Activity aty = null;
        if (allActivity == null || allActivity.isEmpty()) {
            return aty;
        } else {
            // The last element is the newest created activity; an empty list yields null.
            aty = allActivity.get(allActivity.size() - 1);
            return aty;
        }
    }

    /**
     * 结束当前activity
     */
    public static void finishCurrentActivity() {
        if (allActivity == null || allActivity.isEmpty()) {
            return;
        }
        Activity activity = allActivity.get(allActivity.size() - 1);
        finishActivity(activity);
    }

    /**
     * 结束指定activity
     */
    public static void finishActivity(Activity activity) {
        // Does nothing for a null activity or an empty list; otherwise the entry leaves the list
        // before finish is called.
        if (allActivity == null || allActivity.isEmpty() || activity == null) {
            return;
        }
        allActivity.remove(activity);
        activity.finish();
    }

    /**
     * 移除指定的activity
     */
    public static void finishAssignActivity(Class<?> cla) {
        if (allActivity == null || allActivity.isEmpty()) {
            return;
        }
        // Matches are collected first because finishActivity removes from allActivity, and doing
        // that inside a for-each over it would throw ConcurrentModificationException. Matching
        // uses exact class equality, so subclasses of cla are not finished.
        List<Activity> list = new ArrayList<>();
        for (Activity item : allActivity) {
            if (item.getClass().equals(cla)) {
                list.add(item);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            finishActivity(list.get(i));
        }
    }

    /**
     * 置换指定的activity
     */
    public void addAssignActivity(Class<?> cla) {
        if (allActivity.isEmpty()) {
            return;
        }
        if (allActivity != null) {
            // Iterates a copy because each step removes and re-appends entries; every entry is
            // moved to the end in turn, which keeps the original order, and entries of class cla
            // are also finished before being re-added.
            for (Activity item : new ArrayList<>(allActivity)) {
                if (item.getClass().equals(cla)) {
                    finishActivity(item);
                    addActivity(item);
                } else {
                    allActivity.remove(item);
                    addActivity(item);
                }
            }
        }
    }

    /**
     * 从堆栈找到已存在的Activity
     *
     * @param cls
     * @return
     */
    public static Activity findActivity(Class<?> cls) {
        if (allActivity == null) {
            return null;
        }
        for (Activity activity : allActivity) {
            // Returns the oldest matching instance, since the list is in creation order.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 获取当前最顶部的Activity
     */
    public Activity getTopActivity() {
        // Holding the list's lock makes the size check and the get one step, so another thread
        // cannot shrink the list between them.
        synchronized (allActivity) {
            int size = allActivity.size() - 1;
            if (size < 0) {
                return null;
            }
            return allActivity.get(size);
        }
    }

    public String getTopActivityName() {
        synchronized (allActivity) {
            int size = allActivity.size() - 1;
            if (size < 0) {
                return null;
            }
            return allActivity.get(size).getClass().getName();
        }
    }

    /**
     * 结束所有activit
     */
    public static void finishAllActivity() {
        if (allActivity == null) {
            return;
        }
        // Finishes every entry, then empties the list in one call.
        for (Activity activity : allActivity) {
            activity.finish();
        }
        allActivity.clear();
    }

    private void registerAcivityListener() {
        // API level 14 is where registerActivityLifecycleCallbacks was added; below it nothing is
        // recorded automatically.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Only creation is tracked; none of the other callbacks change the list.
                    addActivity(activity);
                }
            });
        }
    }
}
