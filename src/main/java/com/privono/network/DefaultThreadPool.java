/*
 * Single shared executor for requests: getInstance returns the one eagerly created instance, and
 * execute hands each Runnable to a cached thread pool, which starts a new thread whenever no idle
 * one is free.
 */
package com.privono.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 所有请求共用的线程池。
 */
public class DefaultThreadPool {

    private static final DefaultThreadPool instance = new DefaultThreadPool();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static DefaultThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
