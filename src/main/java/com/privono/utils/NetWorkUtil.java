/*
 * Each helper posts one message to the caller's Handler, so the result is handled on that
 * Handler's thread rather than on the request thread.
 */
package com.privono.utils;

import android.os.Handler;

/**
 * 把请求结果发给界面的handler：17成功，18失败（obj为原因），19结果为空。
 */
public class NetWorkUtil {

    public static void sendRequestSuccess(Handler handler) {
        handler.sendEmptyMessage(17);
    }

    public static void sendRequestFail(Handler handler, String reason) {
        handler.sendMessage(handler.obtainMessage(18, reason));
    }

    public static void sendRequestNull(Handler handler) {
        handler.sendEmptyMessage(19);
    }
}
