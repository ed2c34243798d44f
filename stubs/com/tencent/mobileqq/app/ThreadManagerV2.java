// Stand-in for QQ's thread manager (com.tencent.mobileqq.app.ThreadManagerV2): one thread pool per
// job type (16 normal, 32 database, 64 file, 128 network), a sub-thread looper and the UI handler.
package com.tencent.mobileqq.app;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManagerV2 {
    private static final Map<Integer, ThreadPoolExecutor> POOLS = new HashMap<>();
    private static Handler uiHandler;
    private static HandlerThread subThread;

    private static synchronized ThreadPoolExecutor pool(int type) {
        ThreadPoolExecutor pool = POOLS.get(type);
        if (pool == null) {
            int size = type == 32 ? 1 : 4;
            pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                    r -> new Thread(r, "ThreadManagerV2-" + type));
            pool.allowCoreThreadTimeOut(true);
            POOLS.put(type, pool);
        }
        return pool;
    }

    public static void excute(Runnable job, int type, ThreadExcutor.IThreadListener listener, boolean canAutoRetrieve) {
        pool(type).execute(job);
    }

    public static void removeJobFromThreadPool(Runnable job, int type) {
        pool(type).remove(job);
    }

    public static synchronized Handler getUIHandlerV2() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public static synchronized Looper getSubThreadLooper() {
        if (subThread == null) {
            subThread = new HandlerThread("ThreadManagerV2-sub");
            subThread.start();
        }
        return subThread.getLooper();
    }

    public static void executeOnSubThread(Runnable job) {
        new Handler(getSubThreadLooper()).post(job);
    }
}
