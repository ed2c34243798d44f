/*
 * Runs background tasks on a two-thread pool whose queue orders them by priority, delays them
 * through a dedicated timer thread, and posts UI work to main-looper Handlers kept per key.
 * Delayed logic tasks wait in delayedTasks until the timer hands them to the pool; removeLogicTask
 * looks there first, then in the pool queue. Tasks enter the queue only as TaskProxy instances,
 * which supply the ordering.
 */
package com.tencent.okweb.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.okweb.utils.OkWebLog;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程管理实现类
 */

public class OkWebThreadImpl {
    private static final String logTag = "OkWebThreadImpl";
    private Handler timerHandler;
    private ThreadPoolExecutor threadPool;
    /**
     * Maps a caller's Runnable to the timer wrapper currently scheduled for it; posting the same
     * Runnable again with a delay replaces the entry, so only the latest one can be cancelled.
     */
    private ConcurrentHashMap<Object, Runnable> delayedTasks = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, Handler> handlerMap = new ConcurrentHashMap<>();
    private boolean initialized = false;

    public OkWebThreadImpl() {
    }

    public void removeHandler(OkWebThread.HandlerKey handlerKey) {
        Handler handler = handlerMap.get(handlerKey.hashCode());
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handlerMap.remove(handlerKey.hashCode());
        }
    }

    public void init() {
        // Repeat calls return early; before the first call, timerHandler and threadPool are still
        // null.
        if (initialized) {
            return;
        }
        initialized = true;

        HandlerThread timerThread = new HandlerThread("base_timer");
        timerThread.start();
        timerHandler = new Handler(timerThread.getLooper());

        // Core and maximum size are both 2, so further tasks wait in the priority queue, where 30
        // is only the initial capacity.
        threadPool = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(30));
        OkWebLog.i(logTag, "thread create ok");
    }

    public void postLogicTask(final Runnable runnable, long delayedMills, boolean isHead) {
        if (runnable == null) {
            return;
        }
        if (delayedMills > 0) {
            final TaskProxy proxy = new TaskProxy(10, runnable);
            Runnable delaytask = new Runnable() {
                @Override
                public void run() {
                    // The two-argument remove drops the entry only if it still maps to this
                    // wrapper, leaving a newer delayed post of the same Runnable tracked.
                    delayedTasks.remove(runnable, this);
                    threadPool.execute(proxy);
                }
            };
            delayedTasks.put(runnable, delaytask);
            timerHandler.postDelayed(delaytask, delayedMills);
        } else {
            // isHead maps to priority 0, which sorts ahead of the default 10.
            threadPool.execute(new TaskProxy(isHead ? 0 : 10, runnable));
        }
    }

    public void postUITask(OkWebThread.HandlerKey key, Runnable runnable, long delayedMills, boolean isHead) {
        if (runnable == null) {
            return;
        }

        OkWebThread.HandlerKey handlerKey = key != null ? key : OkWebThread.sDefaultHandlerKey;
        Handler handler = this.handlerMap.get(handlerKey.hashCode());
        if (handler == null) {
            Handler created = new Handler(Looper.getMainLooper());
            // putIfAbsent settles a race: if another thread stored a Handler first, that one is
            // used and the new one is discarded.
            handler = this.handlerMap.putIfAbsent(handlerKey.hashCode(), created);
            if (handler == null) {
                handler = created;
            }
        }

        if (delayedMills > 0) {
            handler.postDelayed(runnable, delayedMills);
        } else if (isHead) {
            handler.postAtFrontOfQueue(runnable);
        } else {
            handler.post(runnable);
        }
    }

    public void removeLogicTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        for (Iterator iter = delayedTasks.keySet().iterator(); iter.hasNext(); ) {
            Object key = iter.next();
            // Compared by identity; a pending delayed task is cancelled and the pool queue is then
            // not searched.
            if (key == runnable) {
                Runnable delayedTask = delayedTasks.get(key);
                timerHandler.removeCallbacks(delayedTask);
                delayedTasks.remove(key);
                return;
            }
        }

        // Only tasks still waiting in the queue are removed, and only the first match; a task
        // already running is unaffected.
        for (Iterator iter = threadPool.getQueue().iterator(); iter.hasNext(); ) {
            Runnable task = (Runnable) iter.next();
            TaskProxy proxy = (TaskProxy) task;
            if (proxy.task == runnable) {
                threadPool.getQueue().remove(task);
                break;
            }
        }
    }

    public void removeUITask(OkWebThread.HandlerKey label, Runnable runnable) {
        if (runnable == null) {
            return;
        }

        Handler handler = this.handlerMap.get(label.hashCode());
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
