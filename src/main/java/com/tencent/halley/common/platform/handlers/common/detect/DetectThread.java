/*
 * Worker thread that drains a shared queue of detect tasks, running each task's targets in turn
 * and giving each task's target count back to a shared capacity counter. While on a mobile network
 * it sums the traffic each task reports. When the queue is empty or a task throws, it adds that
 * sum to the saved "total_traffic" value, clears isStart and tells the monitor it has ended.
 */
package com.tencent.halley.common.platform.handlers.common.detect;

import com.tencent.halley.common.base.ApnInfo;
import com.tencent.halley.common.platform.PlatformUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class DetectThread extends Thread {
    public volatile boolean isStart;

    private BlockingQueue<AbsDetectTask> mTasksBlockingQueue;

    private IDetectThreadMonitor monitor;

    private AtomicInteger mRemainingQueueCapacity;

    public DetectThread(BlockingQueue<AbsDetectTask> blockingQueue, IDetectThreadMonitor monitor, AtomicInteger remainingQueueCapacity) {
        this.mTasksBlockingQueue = blockingQueue;
        this.monitor = monitor;
        this.mRemainingQueueCapacity = remainingQueueCapacity;
    }

    private void calculateTotalTraffic(int len) {
        int totalLen = PlatformUtil.getSavedHalleyInt("total_traffic", 0, false);
        PlatformUtil.saveHalleyInt("total_traffic", totalLen + len, false);
    }

    private void finishDetect(int totalTraffic) {
        // Off mobile, only a positive sum is saved; on mobile, even a zero sum is saved.
        if (ApnInfo.isMobile() || (totalTraffic > 0)) {
            calculateTotalTraffic(totalTraffic);

        }
        isStart = false;
        this.mTasksBlockingQueue = null;
        this.monitor.onThreadEnd();
    }

    @Override
    public void run() {
        isStart = true;
        int totalTraffic = 0;

        try {
            while (true) {
                // poll does not wait, so an empty queue ends the thread at once.
                AbsDetectTask task = mTasksBlockingQueue.poll();
                if (task == null) {
                    break;
                }

                task.detectTargets();
                // For example, a task of 5 targets adds 5 back.
                mRemainingQueueCapacity.getAndAdd(task.getTotalTargetsNum());
                if (ApnInfo.isMobile()) {
                    totalTraffic += task.obtainUsingTraffic();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            finishDetect(totalTraffic);
        }
    }

    /**
     * 任务线程关系。
     */
    public interface IDetectThreadMonitor {
        /**
         * 通知自己，释放资源
         */
        void onThreadEnd();
    }
}
