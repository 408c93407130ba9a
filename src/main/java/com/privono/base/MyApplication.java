package com.privono.base;

import android.app.Application;

/**
 * 应用入口，保存全局的登录状态。
 */
public class MyApplication extends Application {

    /** 本应用需要检查登录状态 */
    public static boolean isNeedCheckLogin = true;

    /** 当前登录的用户，未登录时为null */
    public static Object userInfo = null;
}
