/*
 * Wraps a cached pool, which makes a thread when none is idle and reuses idle ones, so a task
 * starts at once with no queue limit; execute hands each Runnable straight to it.
 */
package com.melsatia.anhui.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool that runs the screens' work off the main thread (requests, file work).
 */
public class CcThreadPoolUtils {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
