/*
 * Static entry point for running work on a background pool or on the Android main thread,
 * forwarding each call to one shared OkWebThreadImpl. UI posts and removals all pass
 * sDefaultHandlerKey, so they land on the same main-looper Handler and removeUITask can cancel
 * what postUITask queued. init() has to run before any logic-thread call, because the impl creates
 * its timer thread and pool there.
 */
package com.tencent.okweb.thread;

/**
 * 线程管理器实例
 * 说明:后台任务用postLogicTask函数,有延迟的任务用postDelayedLogicTask函数
 * 如果是UI线程就是用postUITask函数了
 */
public class OkWebThread {

    /**
     * Anonymous instance whose identity hash code is the map key for the shared main-thread
     * Handler in the impl.
     */
    public static HandlerKey sDefaultHandlerKey = new HandlerKey() {
    };
    private static OkWebThreadImpl mImpl = new OkWebThreadImpl();

    public static void init() {
        mImpl.init();
    }

    /**
     * 延迟让LogicThread执行任务
     *
     * @param runnable
     * @param delayedMills:延迟多久
     */
    public static void postDelayedLogicTask(Runnable runnable, int delayedMills) {
        // Delayed logic tasks always get normal priority; there is no isHead option on this path.
        mImpl.postLogicTask(runnable, delayedMills, false);
    }

    /**
     * 让LogicThread执行任务
     *
     * @param runnable
     */
    public static void postLogicTask(Runnable runnable) {
        mImpl.postLogicTask(runnable, 0, false);
    }

    /**
     * 让MainThread执行任务
     *
     * @param runnable
     */
    public static void postUITask(Runnable runnable) {
        mImpl.postUITask(sDefaultHandlerKey, runnable, 0, false);
    }

    /**
     * 移除LogicThread任务(延迟任务或尚在队列中的任务)
     *
     * @param runnable
     */
    public static void removeLogicTask(Runnable runnable) {
        mImpl.removeLogicTask(runnable);
    }

    /**
     * 移除MainThread任务
     *
     * @param runnable
     */
    public static void removeUITask(Runnable runnable) {
        mImpl.removeUITask(sDefaultHandlerKey, runnable);
    }

    /**
     * 让LogicThread执行任务
     *
     * @param runnable
     * @param isHead   是否优先执行
     */
    public static void postLogicTask(Runnable runnable, boolean isHead) {
        mImpl.postLogicTask(runnable, 0, isHead);
    }

    /**
     * 让UIThread执行任务
     *
     * @param runnable
     * @param isHead   是否优先执行
     */
    public static void postUITask(Runnable runnable, boolean isHead) {
        mImpl.postUITask(sDefaultHandlerKey, runnable, 0, isHead);
    }

    /**
     * 让UIThread延迟delayedMills毫秒执行任务
     *
     * @param runnable
     * @param delayedMills
     */
    public static void postUITask(Runnable runnable, long delayedMills) {
        mImpl.postUITask(sDefaultHandlerKey, runnable, delayedMills, false);
    }

    public interface HandlerKey {

    }
}
