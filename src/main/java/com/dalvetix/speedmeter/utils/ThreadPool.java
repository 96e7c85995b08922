/*
 * Runs each submitted task on one shared cached pool, which reuses idle threads and starts new
 * ones as needed.
 */
package com.dalvetix.speedmeter.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the speed module's background work.
 */
public final class ThreadPool {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
