/*
 * Offers one shared fixed-size thread pool for background work and a Handler on the main looper
 * for main-thread work. Tasks from execute and submit share the pool and its queue; runOnMain and
 * runInBackgroundThenMain send work to the main thread.
 */
package com.valmelor.android.wifimaster.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private static final int keepAliveSeconds = 30; // 空闲线程存活时间
    private static final int queueCapacity = 128;   // 任务队列容量

    // 核心线程数根据 CPU 核心动态配置
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum size are both poolSize, so the pool never grows past it; 4 CPUs give 5
     * threads and 8 CPUs give 8.
     */
    private static final int poolSize = Math.max(cpuCount, 5); // 至少保持 5 个线程

    // 创建线程池单例
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            poolSize,
            poolSize,
            keepAliveSeconds,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(queueCapacity)
    );

    // 主线程 Handler
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 提交后台任务
     */
    public static void execute(Runnable task) {
        // With every thread busy and 128 tasks queued, the executor's default policy rejects the
        // task with RejectedExecutionException.
        executor.execute(task);
    }

    /**
     * 提交带返回值的任务
     */
    public static <T> Future<T> submit(Callable<T> task) {
        // An exception thrown by the task is kept in the Future and rethrown, wrapped, from get().
        return executor.submit(task);
    }

    /**
     * 在主线程执行任务
     */
    public static void runOnMain(Runnable task) {
        // Already on the main thread, the task runs at once before this returns; otherwise it is
        // queued behind pending main-thread messages.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
    /**
     * 从后台线程将任务投递到主线程执行
     */
    public static void runInBackgroundThenMain(Runnable task) {
        // 提交后台任务
        executor.execute(new Runnable() {
            // The pool thread only posts; the task itself always runs on the main thread, after
            // one hop through the pool's queue.
            @Override
            public void run() {
                // 通知主线程执行任务
                mainHandler.post(task);
            }
        });
    }
}
