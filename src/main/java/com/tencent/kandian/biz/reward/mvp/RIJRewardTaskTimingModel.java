/*
 * Implements the timing model by passing every read and write to the RIJRewardTaskLocalRepo
 * singleton and sending completion reports through the RIJRewardTaskRemoteRepo singleton. It keeps
 * no state of its own, so separate instances see the same stored tasks, counters and cached row
 * keys.
 */
package com.tencent.kandian.biz.reward.mvp;


import com.tencent.kandian.biz.reward.RIJRewardTask;
import com.tencent.kandian.biz.reward.RIJRewardTaskLocalRepo;
import com.tencent.kandian.biz.reward.RIJRewardTaskRemoteRepo;
import com.tencent.kandian.log.QLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 任务计时的 MODEL
 */
public class RIJRewardTaskTimingModel implements IRIJRewardTaskTimingContract.IModel {
    @Override
    public boolean hasRead(@NotNull String rowKey) {
        return RIJRewardTaskLocalRepo.get().isCached(rowKey);
    }

    @Nullable
    @Override
    public RIJRewardTask getLastTask() {
        return RIJRewardTaskLocalRepo.get().getLastTask();
    }

    @Override
    public void setCurrentTask(@Nullable RIJRewardTask task) {
        RIJRewardTaskLocalRepo.get().setCurrentTask(task);
    }

    @Nullable
    @Override
    public RIJRewardTask getCurrentTask() {
        return RIJRewardTaskLocalRepo.get().getCurrentTask();
    }

    @Override
    public void setLastTask(RIJRewardTask task) {
        RIJRewardTaskLocalRepo.get().setLastTask(task);
    }

    @Override
    public void updateTaskProgress(int timeInMs, boolean isCoinTiming) {
        // The presenter passes the full new total here, either the old progress plus the tick's
        // elapsed time or 0 to reset, chosen by the flag.
        RIJRewardTaskLocalRepo.get().setGlobalTimeInMs(timeInMs, isCoinTiming);
    }

    /**
     * 获取任务进度
     */
    @Override
    public int getTaskProgress(boolean isCoinTiming) {
        return RIJRewardTaskLocalRepo.get().getGlobalTimeInMs(isCoinTiming);
    }

    @Override
    public void setRead(@NotNull String rowKey) {
        // Caches the row key in the local repo, which is what hasRead checks afterwards.
        RIJRewardTaskLocalRepo.get().addCached(rowKey);
    }

    @Override
    public int taskCompletedToday() {
        return RIJRewardTaskLocalRepo.get().getCompletedTaskCountToday();
    }

    /**
     * Wraps the caller's callback so each result is logged and, on success, today's completed
     * count is raised by one before forwarding. The callback may be null, as the presenter passes
     * it, and the count still rises.
     */
    @Override
    public void reportTaskCompleted(String source, int stage, final RIJRewardTaskRemoteRepo.IReportTaskProgressCallback reportCallback) {
        RIJRewardTaskRemoteRepo.get().reportTaskCompleted(source, stage, new RIJRewardTaskRemoteRepo.IReportTaskProgressCallback() {
            @Override
            public void onReportFailed(int errCode, @Nullable String errMsg) {
                QLog.eWithReport("RIJRewardTaskTimingModel", "failed to report Task completion",
                        "com/tencent/kandian/biz/reward/mvp/RIJRewardTaskTimingModel$1", "onReportFailed", "67");
                if (reportCallback != null) {
                    reportCallback.onReportFailed(errCode, errMsg);
                }
            }

            @Override
            public void onReportSucceed() {
                QLog.i("RIJRewardTaskTimingModel", "succeeded to report Task completion");
                // Example: a stored count of 2 becomes 3, and the presenter's tick compares this
                // count with the daily mission count to decide whether to stop.
                int count = RIJRewardTaskLocalRepo.get().getCompletedTaskCountToday();
                RIJRewardTaskLocalRepo.get().setCompletedTaskCountToday(count+1);
                if (reportCallback != null) {
                    reportCallback.onReportSucceed();
                }
            }
        });
    }
}
