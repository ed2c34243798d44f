/*
 * Runs delayed or repeating Runnables on one shared daemon Timer, keeping at most one pending
 * TimerTask per Runnable in taskMap. Rescheduling a Runnable first cancels its earlier task, so
 * calling updateSchedule again restarts the delay instead of queuing a second run. The Runnable
 * itself is the map key and the lock, so two different Runnables never block each other.
 */
package com.tencent.halley.common.base;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class TimerUtil {
    private static TimerUtil sInstance = new TimerUtil();
    private Timer timer;
    private Map<Runnable, TimerTask> taskMap;

    private TimerUtil() {
        taskMap = new ConcurrentHashMap<Runnable, TimerTask>();
        timer = new Timer(ThreadFactory.obtainThreadName("ConnectionTimer"), true);
    }

    public static TimerUtil getInstance() {
        return sInstance;
    }

    private void updateSchedule(final Runnable runnable, boolean isRepeat, long delay) {
        // Holding the Runnable's lock keeps cancel, schedule and the map update together, so a
        // concurrent cancel of the same Runnable cannot slip between them and leave an untracked
        // task.
        synchronized (runnable) {
            cancel(runnable);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        // Keeps the shared timer thread alive for the other scheduled tasks.
                    }
                }
            };
            if (isRepeat) {
                // The delay serves as both the first wait and the period, e.g. 5000 fires at 5 s,
                // 10 s, 15 s; Timer.schedule rejects a negative delay, and a period of zero or
                // less for repeating tasks.
                timer.schedule(task, delay, delay);
            } else {
                timer.schedule(task, delay);
            }
            taskMap.put(runnable, task);
        }
    }

    public boolean cancel(Runnable runnable) {
        // Returns true when nothing is tracked; otherwise it returns TimerTask.cancel's result,
        // which is false for a one-shot task that has already run, since such a task stays in
        // taskMap until cancelled or replaced.
        boolean cancelResult;
        synchronized (runnable) {
            TimerTask task = taskMap.get(runnable);
            if (task != null) {
                taskMap.remove(runnable);
                cancelResult = task.cancel();
            } else {
                cancelResult = true;
            }
        }
        return cancelResult;
    }

    public void updateSchedule(Runnable runnable, long delay) {
        updateSchedule(runnable, false, delay);
    }

    public void updateScheduleRepeat(Runnable runnable, long delay) {
        updateSchedule(runnable, true, delay);
    }
}
