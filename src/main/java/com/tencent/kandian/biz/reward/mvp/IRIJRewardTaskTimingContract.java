/*
 * Declares the three roles of the reward-task timer. A model stores read row keys, the current and
 * last task, two progress counters and today's completed-task count, and it reports completions. A
 * view receives progress in milliseconds, and a presenter starts and stops the timing.
 */
package com.tencent.kandian.biz.reward.mvp;

import androidx.annotation.Nullable;

import com.tencent.kandian.biz.reward.RIJRewardTask;
import com.tencent.kandian.biz.reward.RIJRewardTaskRemoteRepo;

import org.jetbrains.annotations.NotNull;

public interface IRIJRewardTaskTimingContract {
    interface IModel {
        boolean hasRead(@NotNull String rowKey);

        @Nullable
        RIJRewardTask getLastTask();

        void setCurrentTask(@Nullable RIJRewardTask task);

        @Nullable
        RIJRewardTask getCurrentTask();

        void setLastTask(RIJRewardTask task);

        /**
         * isCoinTiming selects which of the two progress counters is written; getTaskProgress
         * takes the same flag to read it back.
         */
        void updateTaskProgress(int timeInMs, boolean isCoinTiming);

        /**
         * 获取任务进度
         */
        int getTaskProgress(boolean isCoinTiming);

        void setRead(@NotNull String rowKey);

        int taskCompletedToday();

        void reportTaskCompleted(String source, int stage, RIJRewardTaskRemoteRepo.IReportTaskProgressCallback callback);
    }

    interface IView {
        void updateProgress(int taskProgressInMs);
    }

    interface IPresenter {

        void startTiming(@NotNull String rowKey, int maxTaskTimeInMs, int type);

        void stopTiming();

        void reportTaskCompleted();

        public void startTiming4AppTime();
    }
}
