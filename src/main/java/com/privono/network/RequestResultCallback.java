/*
 * Receives a request's outcome: the response text on success, or the exception on failure.
 */
package com.privono.network;

/**
 * 请求结果回调，在请求的线程中调用。
 */
public interface RequestResultCallback {

    void onSuccess(String jsonStr);

    void onFail(Exception ex);
}
