/*
 * Shared threading helpers: class loading builds a CPU-sized task pool and an unbounded IO pool, a
 * single background HandlerThread starts lazily on the first post or postDelayed, and a
 * main-looper Handler serves UI posts. The lazy thread and its Handler use double-checked locking,
 * thread first, because the Handler needs that thread's Looper.
 */
package com.tencent.tavcam.base.common.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.tencent.tavcam.base.common.log.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadManager {

    private static final String TAG = "ThreadManager";

    /**
     * Volatile so the double-checked creation publishes a fully built object to other threads.
     */
    private static volatile Handler globalThreadHandler;
    private static volatile HandlerThread handlerThread;
    private static ExecutorService taskExecutor;
    private static ExecutorService ioExecutor;

    /**
     * 任务线程池最大线程数，同时也是等待队列容量
     */
    private static final int MAX_TASK_POOL_SIZE = 50;

    /**
     * 获取CPU核数, cpu最多使用8核
     */
    private static final int MAX_CPU_CORE = 8;

    /**
     * 最少使用一核
     */
    private static final int MIN_CPU_CORE = 1;

    /**
     * IO线程数量不设上限
     */
    private static final int MAX_IO_POOL_SIZE = Integer.MAX_VALUE;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    static {
        initTaskPool();
        initIoTask();
    }

    /**
     * 确保Handler创建
     */
    private static void ensureHandlerCreated() {
        ensureHandlerThread();
        if (globalThreadHandler == null) {
            synchronized (ThreadManager.class) {
                if (globalThreadHandler == null) {
                    globalThreadHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    private static void ensureHandlerThread() {
        if (handlerThread == null) {
            synchronized (ThreadManager.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("ThreadManager-Handler-Thread");
                    handlerThread.start();
                }
            }
        }
    }

    /**
     * If execute throws OutOfMemoryError, the runnable is dropped after only a GC request; other
     * exceptions reach the caller.
     */
    public static void execIo(Runnable runnable) {
        try {
            ioExecutor.execute(runnable);
        } catch (OutOfMemoryError error) {
            System.gc();
        }
    }

    public static void execTask(Runnable runnable) {
        try {
            taskExecutor.execute(runnable);
        } catch (OutOfMemoryError error) {
            System.gc();
        }
    }

    private static void initIoTask() {
        final int maximumPoolSize = MAX_IO_POOL_SIZE;
        final int waitInSeconds = 10;
        final int corePoolSize = 0;
        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(null, r, "IO-Thread-" + counter.getAndIncrement(), 64 * 1024);
            }
        };
        // Zero core threads and a SynchronousQueue: each task goes to an idle thread or starts a
        // new one with no count limit, and threads idle for 10 seconds end.
        ioExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, waitInSeconds, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);

    }

    private static void initTaskPool() {
        // 核心池大小
        final int corePoolSize = Math.min(Math.max(MIN_CPU_CORE, Runtime.getRuntime().availableProcessors()), MAX_CPU_CORE);
        // The core size above is the processor count held within 1 to 8: 4 cores give 4, 12 give
        // 8.
        final int maximumPoolSize = MAX_TASK_POOL_SIZE;
        final int waitInSeconds = 10;
        // Tasks first start core threads, then wait in the 50-slot queue, then start extra threads
        // up to 50, and beyond that this handler logs and drops them. On 8 cores the 59th
        // concurrent task starts a ninth thread.
        final RejectedExecutionHandler handler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                Logger.i(TAG, "rejectedExecution:" + r);
            }
        };
        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(null, r, "Task-Thread-" + counter.getAndIncrement(), 64 * 1024);
            }
        };
        // 初始化线程池 corePoolSize 为核心线程数量，maximumPoolSize 为最大线程数量
        taskExecutor = new ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            waitInSeconds,
            TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(maximumPoolSize),
            threadFactory,
            handler);
    }

    /**
     * 在全局 Handler 线程执行任务
     *
     * @param runnable 需要执行的任务
     */
    public static void post(Runnable runnable) {
        // Any failure creating the handler or posting is only logged, through android.util.Log
        // rather than Logger, and the runnable does not run.
        try {
            ensureHandlerCreated();
            globalThreadHandler.post(runnable);
        } catch (Throwable th) {
            Log.e(TAG, Log.getStackTraceString(th));
        }
    }

    public static void postDelayed(Runnable runnable, long delayMills) {
        // Unlike post, failures here propagate to the caller.
        ensureHandlerCreated();
        globalThreadHandler.postDelayed(runnable, delayMills);
    }

    public static void removeUiCallbacks(Runnable r) {
        // This cancels only runnables queued on the main handler, not those sent to the background
        // handler by post or postDelayed.
        MAIN_HANDLER.removeCallbacks(r);
    }

    /**
     * UI线程执行任务，如果调用所在线程已经是UI线程，那么立刻执行
     *
     * @param runnable 需要执行的任务
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMills) {
        // Always queued, even when called on the main thread.
        MAIN_HANDLER.postDelayed(runnable, delayMills);
    }

}
