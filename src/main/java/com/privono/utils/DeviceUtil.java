/*
 * Checks whether a service with the given fully qualified class name is among the running services
 * that ActivityManager reports.
 */
package com.privono.utils;

import android.app.ActivityManager;
import android.content.Context;

public class DeviceUtil {

    /** 判断给定类名的服务是否正在运行 */
    public static boolean checkServiceIsAlive(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for all running services so no count limit cuts the search short;
        // the first matching class name returns true.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
