package com.tencent.falco.base.downloader.utils;

import com.tencent.falco.utils.ThreadCenter;

/**
 * The downloader's threads: the SDK's UI and logic threads (falco ThreadCenter), tasks posted with an owner
 * dropped together by clear(owner).
 */
public class DownloadThreadCenter {
    public interface HandlerKeyable extends ThreadCenter.HandlerKeyable {
    }

    public static void init() {
        ThreadCenter.init();
    }

    public static void clear(HandlerKeyable key) {
        ThreadCenter.clear(key);
    }

    public static void postLogicTask(Runnable task) {
        ThreadCenter.postLogicTask(task);
    }

    /**
     * Runs the task on the named worker thread.
     */
    public static void postLogicTask(Runnable task, String threadName) {
        ThreadCenter.postDelayedLogicTask(task, 0, threadName);
    }

    public static void postDefaultUITask(Runnable task) {
        ThreadCenter.postDefaultUITask(task);
    }

    public static void postDefaultUITask(Runnable task, long delayMillis) {
        ThreadCenter.postDefaultUITask(task, delayMillis);
    }

    public static void removeDefaultUITask(Runnable task) {
        ThreadCenter.removeDefaultUITask(task);
    }

    public static void postDelayedUITask(HandlerKeyable key, Runnable task, long delayMillis) {
        ThreadCenter.postDelayedUITask(key, task, delayMillis);
    }
}
