/*
 * Counts reading time for reward tasks in 10-second ticks on a background thread, and reports a
 * completed task once coin-timing progress passes the configured mission time. startTiming4AppTime
 * clears pending ticks and posts a fresh Runnable that re-posts through the runnable field every
 * TIMING_INTERVAL_MS. stopTiming cancels the ticks, resets lastUpdateTs and moves the model's
 * current task to the last task. Each tick adds the elapsed server time to the stored progress,
 * resets it after a report or across a day boundary, and pushes resets to an attached view. Ticks
 * stop on their own once today's completed count reaches the daily mission count.
 */
package com.tencent.kandian.biz.reward.mvp;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.kandian.base.util.NetConnInfoCenter;
import com.tencent.kandian.biz.account.RIJUserLevelTimeUtils;
import com.tencent.kandian.biz.reward.RIJRewardTask;
import com.tencent.kandian.biz.reward.RIJRewardTaskConfig;
import com.tencent.kandian.biz.reward.utils.Utils;
import com.tencent.kandian.log.QLog;

import org.jetbrains.annotations.NotNull;

public class RIJRewardTaskTimingPresenter implements IRIJRewardTaskTimingContract.IPresenter {
    private static final String TAG = "RIJRewardTaskTimingPresenter";

    public static RIJRewardTaskTimingPresenter create() {
        return new RIJRewardTaskTimingPresenter(new RIJRewardTaskTimingModel());
    }

    @NotNull
    private IRIJRewardTaskTimingContract.IModel model;
    private Handler handler;
    private IRIJRewardTaskTimingContract.IView view;
    private Runnable runnable = null;

    private RIJRewardTaskTimingPresenter(@NotNull IRIJRewardTaskTimingContract.IModel model) {
        this.model = model;
        // All ticks run on this thread's looper, not on the caller's thread, so
        // view.updateProgress is called from this background thread.
        HandlerThread thread = new HandlerThread("RewardTiming");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    @Override
    public void reportTaskCompleted() {
        QLog.i(TAG, 2, "report task progress to server");
        // Source "APP" and stage 3 go to the model with no callback, and the model still raises
        // today's completed count when the server reports success.
        model.reportTaskCompleted("APP", 3, null);
    }


    public void attachView(IRIJRewardTaskTimingContract.IView view) {
        this.view = view;
    }

    public int getRewardTaskProgressTime() {
        return model.getTaskProgress(true);
    }

    @Override
    public void startTiming4AppTime() {
        // Dropping earlier ticks keeps a second start from running two tick chains that would each
        // add time.
        handler.removeCallbacksAndMessages(null);
        runnable = timingRunnable4Reward();
        // The first tick runs at once. If no tick has run since timing last stopped, lastUpdateTs
        // is 0 and that tick credits a full 10 s.
        handler.post(runnable);
    }

    @Override
    public void startTiming(@NotNull String rowKey, int maxTaskTimeInMs, int type) {
    }

    @Override
    public void stopTiming() {
        handler.removeCallbacksAndMessages(null);
        // Resetting here means the time between this stop and the next start is never measured by
        // a tick.
        lastUpdateTs = 0;
        RIJRewardTask curTask = model.getCurrentTask();
        if (curTask == null) {
            QLog.i(TAG, 2, "stop timing");
            return;
        }
        QLog.i(TAG, 2, "stop timing --> curTask: " + curTask.toString());
        model.setRead(curTask.getRowKey());
        model.setLastTask(curTask);
        model.setCurrentTask(null);
    }

    private long lastUpdateTs = 0;
    public static final int TIMING_INTERVAL_MS = 10 * 1000;
    private int timeDiff() {
        // Returns the server time since the previous tick, but never less than 10 000 ms; before
        // any tick the elapsed part is 0, so the result is 10 000. Example: ticks 12 500 ms apart
        // give 12 500, and ticks 4 000 ms apart give 10 000.
        return (int) Math.max((lastUpdateTs > 0 ? NetConnInfoCenter.getServerTimeMillis() - lastUpdateTs : 0), TIMING_INTERVAL_MS);
    }

    private boolean doCoinReport(int curTaskProgressInMs, int missionCompletedTime) {
        boolean isCoinReport = false;
        // The test is strictly greater. With a mission time of 60 000 ms, progress of exactly 60
        // 000 does not report, the tick raises it to 70 000, and the next tick reports. Nothing
        // reports while the reward config is disabled.
        if (curTaskProgressInMs > missionCompletedTime && RIJRewardTaskConfig.getEnable()) {
            reportTaskCompleted();
            isCoinReport = true;
        }
        return isCoinReport;
    }

    private boolean doLevelReport(int curTaskProgressInMs) {
        boolean isLevelReport = false;
        // The level threshold is fixed at ten minutes (600 000 ms) and also needs
        // RIJUserLevelTimeUtils.canStartTiming.
        if (curTaskProgressInMs > 10 * 60 * 1000L && RIJUserLevelTimeUtils.canStartTiming()) {
            RIJUserLevelTimeUtils.doReport(curTaskProgressInMs);
            isLevelReport = true;
        }
        return isLevelReport;
    }

    private boolean canStopCoinTiming(boolean taskAllCompletedToday, RIJRewardTask curTask, int maxTaskTimeInMs) {
        int curTaskRecordTimeInMs = curTask.getRecordTimeInMs();
        // When the reward config is disabled this is always false, so the coin limits never count
        // as reached.
        return (taskAllCompletedToday || curTaskRecordTimeInMs > maxTaskTimeInMs) && RIJRewardTaskConfig.getEnable();
    }

    private boolean canStopLevelTiming(RIJRewardTask curTask) {
        int curTaskRecordTimeInMs = curTask.getRecordTimeInMs();
        return curTaskRecordTimeInMs > RIJUserLevelTimeUtils.getMaxTime() && RIJUserLevelTimeUtils.canStartTiming();
    }

    private Runnable timingRunnable(@NotNull String rowKey, int maxTaskTimeInMs, int type) {
        return new Runnable() {
            @Override
            public void run() {
                RIJRewardTask curTask = model.getCurrentTask();
                if (curTask == null) {
                    QLog.eWithReport(TAG, 2, "timingRunnable --> curTask == null",
                            "com/tencent/kandian/biz/reward/mvp/RIJRewardTaskTimingPresenter$1", "run", "177");
                    return;
                }

                boolean taskAllCompletedToday = model.taskCompletedToday() >= RIJRewardTaskConfig.getDailyMissionCount();
                boolean overMaxTaskTime = curTask.getRecordTimeInMs() > maxTaskTimeInMs;
                if (QLog.isColorLevel()){
                    QLog.i(TAG, 1, "timingRunnable --> taskAllCompletedToday: " + taskAllCompletedToday + ", overMaxTaskTime: " + overMaxTaskTime + ", rowKey: " + rowKey + ", maxTaskTimeInMs: " + maxTaskTimeInMs + ", type: " + type + ", timeDiff: " + timeDiff());
                }
                boolean coinTimeDisable = canStopCoinTiming(taskAllCompletedToday, curTask, maxTaskTimeInMs);
                boolean levelTimeDisable = canStopLevelTiming(curTask);
                // The tick ends without re-posting only when both the coin limit and the level
                // limit are reached, so timing continues while either still applies.
                if (coinTimeDisable && levelTimeDisable) {
                    if (QLog.isColorLevel()) {
                        QLog.i(TAG, 1, "force stopTime: taskAllCompletedToday=" + taskAllCompletedToday + ", maxTaskTimeInMs=" + maxTaskTimeInMs + "curTask=" + curTask);
                    }
                    return;
                }

                int diffMs = timeDiff();
                lastUpdateTs = NetConnInfoCenter.getServerTimeMillis();
                int missionCompletedTimeInMs = RIJRewardTaskConfig.getMissionCompletedTimeInMs();
                int curTaskProgressInMs = model.getTaskProgress(true);
                int curLevelProgressInMs = model.getTaskProgress(false);

                // The task's own record time grows by the full diff on every tick that gets past
                // the stop check, even when the counters are reset below.
                curTask.beginTransaction().updateRecordTimeInMs(curTask.getRecordTimeInMs() + diffMs).commit("RIJ_REWARD_TASK_KEY_KEY_CURRENT_TASK");

                if (QLog.isColorLevel()){
                    QLog.i(TAG, 1, "missionCompletedTime=" + missionCompletedTimeInMs + ", curTaskProgressInMs=" + curTaskProgressInMs);
                }
                boolean isCoinReport = doCoinReport(curTaskProgressInMs, missionCompletedTimeInMs);
                boolean isLevelReport = doLevelReport(curLevelProgressInMs);
                if (isCoinReport) {
                    model.updateTaskProgress(0, true);
                    if (view != null) {
                        view.updateProgress(0);
                    }
                }
                if (isLevelReport) {
                    model.updateTaskProgress(0, false);
                }
                // After both reports the two counters stay at 0, and this tick's time is added to
                // neither.
                if (isCoinReport && isLevelReport) {
                    handler.postDelayed(runnable, TIMING_INTERVAL_MS);
                    return;
                }

                if (!isCoinReport) {
                    model.updateTaskProgress(curTaskProgressInMs + diffMs, true);
                }
                if (!isLevelReport) {
                    model.updateTaskProgress(curLevelProgressInMs + diffMs, false);
                }
                long curTs = NetConnInfoCenter.getServerTimeMillis();
                // If the last interval spans a change of day, as judged by
                // Utils.isSameDayOfMillis, the task record and both counters return to 0,
                // discarding what was just added.
                if (!Utils.isSameDayOfMillis(curTs, curTs - diffMs)) {
                    if (QLog.isColorLevel()){
                        QLog.i(TAG, 1, "over 24:00, curTs=" + curTs);
                    }
                    curTask.beginTransaction().updateRecordTimeInMs(0).commit("RIJ_REWARD_TASK_KEY_KEY_CURRENT_TASK");
                    model.updateTaskProgress(0, true);
                    model.updateTaskProgress(0, false);
                    if (view != null) {
                        view.updateProgress(0);
                    }
                }
                handler.postDelayed(runnable, TIMING_INTERVAL_MS);
            }
        };
    }

    private Runnable timingRunnable4Reward() {
        return new Runnable() {
            @Override
            public void run() {
                // Once today's completed count reaches the daily mission count, the tick returns
                // without re-posting, so timing stays off until startTiming4AppTime is called
                // again.
                boolean taskAllCompletedToday = model.taskCompletedToday() >= RIJRewardTaskConfig.getDailyMissionCount();
                if (QLog.isColorLevel()){
                    QLog.i(TAG, 1, "timingRunnable --> taskAllCompletedToday: " + taskAllCompletedToday + ", timeDiff: " + timeDiff());
                }

                if (taskAllCompletedToday) {
                    if (QLog.isColorLevel()) {
                        QLog.i(TAG, 1, "force stopTime: taskAllCompletedToday=" + taskAllCompletedToday + " the maxCount is " + RIJRewardTaskConfig.getDailyMissionCount());
                    }
                    return;
                }

                int diffMs = timeDiff();
                // lastUpdateTs is set only after timeDiff is read, so the next tick measures from
                // this one.
                lastUpdateTs = NetConnInfoCenter.getServerTimeMillis();
                int missionCompletedTimeInMs = RIJRewardTaskConfig.getMissionCompletedTimeInMs();
                int curTaskProgressInMs = model.getTaskProgress(true);

                if (QLog.isColorLevel()){
                    QLog.i(TAG, 1, "missionCompletedTime=" + missionCompletedTimeInMs + ", curTaskProgressInMs=" + curTaskProgressInMs);
                }
                // Progress is compared before this tick's time is added. A report resets it to 0
                // at once, before the server answers, and skips the day check below.
                boolean isCoinReport = doCoinReport(curTaskProgressInMs, missionCompletedTimeInMs);
                if (isCoinReport) {
                    model.updateTaskProgress(0, true);
                    if (view != null) {
                        view.updateProgress(0);
                    }
                    handler.postDelayed(runnable, TIMING_INTERVAL_MS);
                    return;
                }

                if (!isCoinReport) {
                    // Example: progress of 30 000 and a diff of 10 000 store 40 000; the view
                    // hears nothing here and is only told about resets.
                    model.updateTaskProgress(curTaskProgressInMs + diffMs, true);
                }
                long curTs = NetConnInfoCenter.getServerTimeMillis();
                // This is the same day check as in the task timer, but only the coin counter is
                // reset because this timer never touches the level counter.
                if (!Utils.isSameDayOfMillis(curTs, curTs - diffMs)) {
                    if (QLog.isColorLevel()){
                        QLog.i(TAG, 1, "over 24:00, curTs=" + curTs);
                    }
                    model.updateTaskProgress(0, true);
                    if (view != null) {
                        view.updateProgress(0);
                    }
                }
                handler.postDelayed(runnable, TIMING_INTERVAL_MS);
            }
        };
    }
}
