/*
 * Process-wide registry of open screens, kept in a lazily created singleton so logout or exit can
 * finish them all together.
 */
package com.privono.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有打开的界面，用于注销或退出时一起关闭。
 */
public class ExitUtils {

    private static ExitUtils instance;

    public List<Activity> activityList = new ArrayList<Activity>();

    private ExitUtils() {
    }

    /**
     * synchronized so that two threads calling getInstance at the same time cannot create two
     * instances.
     */
    public static synchronized ExitUtils getInstance() {
        if (instance == null) {
            instance = new ExitUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /** 关闭所有界面，各界面在onDestroy中把自己移出列表 */
    public void finishAllActivity() {
        // Iterating a copy keeps the loop valid even if activityList changes while screens are
        // being finished.
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            activity.finish();
        }
    }

    /** 退出应用：关闭所有界面 */
    public void exit() {
        finishAllActivity();
    }
}
