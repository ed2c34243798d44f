package com.tencent.falco.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's threads: the UI thread, one logic thread, and named worker threads. Tasks posted with an owner
 * (HandlerKeyable) can all be dropped with clear(owner).
 */
public class ThreadCenter {

    /**
     * An owner of UI tasks.
     */
    public interface HandlerKeyable {
    }

    private static final String LOGIC_THREAD = "live_logic";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static final Object DEFAULT_KEY = new Object();
    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();

    /**
     * Starts the logic thread ahead of its first task.
     */
    public static void init() {
        getHandler(LOGIC_THREAD);
    }

    /**
     * The handler of the named worker thread, started on first use.
     */
    public static Handler getHandler(String name) {
        Handler handler = HANDLERS.get(name);
        if (handler == null) {
            synchronized (HANDLERS) {
                handler = HANDLERS.get(name);
                if (handler == null) {
                    HandlerThread thread = new HandlerThread(name);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                    HANDLERS.put(name, handler);
                }
            }
        }
        return handler;
    }

    public static void postUITask(HandlerKeyable key, Runnable task) {
        postDelayedUITask(key, task, 0);
    }

    /**
     * With runNowOnUiThread, a call made on the UI thread runs the task at once.
     */
    public static void postUITask(HandlerKeyable key, Runnable task, boolean runNowOnUiThread) {
        if (runNowOnUiThread && task != null && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            postUITask(key, task);
        }
    }

    public static void postDelayedUITask(HandlerKeyable key, Runnable task, long delayMillis) {
        if (task != null) {
            UI_HANDLER.postAtTime(task, key == null ? DEFAULT_KEY : key, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
        }
    }

    public static void removeUITask(HandlerKeyable key, Runnable task) {
        if (task != null) {
            UI_HANDLER.removeCallbacks(task, key == null ? DEFAULT_KEY : key);
        }
    }

    /**
     * Drops every UI task the owner posted and that has not run yet.
     */
    public static void clear(HandlerKeyable key) {
        if (key != null) {
            UI_HANDLER.removeCallbacksAndMessages(key);
        }
    }

    public static void postDefaultUITask(Runnable task) {
        postDefaultUITask(task, 0);
    }

    public static void postDefaultUITask(Runnable task, long delayMillis) {
        if (task != null) {
            UI_HANDLER.postAtTime(task, DEFAULT_KEY, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
        }
    }

    public static void removeDefaultUITask(Runnable task) {
        if (task != null) {
            UI_HANDLER.removeCallbacks(task, DEFAULT_KEY);
        }
    }

    public static void postLogicTask(Runnable task) {
        postDelayedLogicTask(task, 0);
    }

    public static void postDelayedLogicTask(Runnable task, long delayMillis) {
        postDelayedLogicTask(task, delayMillis, LOGIC_THREAD);
    }

    public static void postDelayedLogicTask(Runnable task, long delayMillis, String threadName) {
        if (task != null) {
            getHandler(threadName == null ? LOGIC_THREAD : threadName).postDelayed(task, Math.max(0, delayMillis));
        }
    }

    public static void removeLogicTask(Runnable task) {
        removeLogicTask(task, LOGIC_THREAD);
    }

    public static void removeLogicTask(Runnable task, String threadName) {
        Handler handler = HANDLERS.get(threadName == null ? LOGIC_THREAD : threadName);
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
        }
    }
}
