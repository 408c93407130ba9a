/*
 * Base for requests run as Runnables; it holds one static synchronized list shared by every
 * request subclass and exposed through getBaseRequests.
 */
package com.privono.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 在线程池中执行的请求，已发出的请求记录在getBaseRequests中。
 */
public abstract class BaseRequest implements Runnable {

    private static final List<BaseRequest> baseRequests = Collections.synchronizedList(new ArrayList<BaseRequest>());

    public static List<BaseRequest> getBaseRequests() {
        return baseRequests;
    }
}
