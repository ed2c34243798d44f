/*
 * Scene-based drop-frame monitoring: beginScene starts a MetricCollector for a named scene (or the
 * current activity), and endScene stops it, checks the collected DropFrameResultMeta and queues a
 * copy to InsertRunnable on the collector's monitor thread. start() and stop() toggle mStarted; a
 * scene begun before start() is remembered and replayed on the main thread once start() runs.
 * While a scene runs, a lifecycle callback pauses the collector in background and resumes it in
 * foreground. If construction throws or the OS is below Jelly Bean, metricCollector stays null and
 * beginScene and endScene return early.
 */
package com.tencent.rmonitor.dropframe;

import android.annotation.TargetApi;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.base.meta.DropFrameResultMeta;
import com.tencent.rmonitor.base.plugin.monitor.PluginController;
import com.tencent.rmonitor.base.plugin.monitor.QAPMScenePlugin;
import com.tencent.rmonitor.base.reporter.uvreport.UVEventReport;
import com.tencent.rmonitor.common.lifecycle.ActivityInfo;
import com.tencent.rmonitor.common.lifecycle.IActivityStateCallback;
import com.tencent.rmonitor.common.lifecycle.LifecycleCallback;
import com.tencent.rmonitor.common.lifecycle.SimpleActivityStateCallback;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.thread.ThreadManager;
import com.tencent.rmonitor.common.util.AndroidVersion;
import com.tencent.rmonitor.looper.LooperConfig;
import com.tencent.rmonitor.metric.MetricCollector;

/**
 * 掉帧监控
 *
 */
@TargetApi(16)
public class DropFrameMonitor extends QAPMScenePlugin {
    private static final String TAG = "RMonitor_looper_DropFrameMonitor";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DropFrameMonitor instance;

    private MetricCollector metricCollector;
    private boolean mStarted;

    private IActivityStateCallback callback;

    private boolean isRegisterCallback = false;

    private String lastCachedSceneWhenNotStarted = "";
    private String currentScene = "";


    public static DropFrameMonitor getInstance() {
        if (null == instance) {
            synchronized (DropFrameMonitor.class) {
                if (null == instance) {
                    // If the normal constructor throws, a fallback instance with a null collector
                    // is stored, so getInstance never returns null and the monitor does nothing.
                    try {
                        instance = new DropFrameMonitor(false);
                    } catch (Throwable e) {
                        instance = new DropFrameMonitor(true);
                    }
                }
            }
        }
        return instance;
    }


    public DropFrameMonitor(boolean isError) {
        metricCollector = null;
        callback = null;

        if (isError) {
            Logger.INSTANCE.e(TAG, "init error.");
            return;
        }

        // The callback stays null as well; beginScene never reaches it because its null-collector
        // check returns first.
        if (!AndroidVersion.isOverJellyBean()) {
            //低版本系统
            Logger.INSTANCE.e(TAG, "build version is low.");
            return;
        }

        metricCollector = new MetricCollector();
        mStarted = false;
        callback = new SimpleActivityStateCallback() {
            @Override
            public void onForeground() {
                // The isStarted checks keep lifecycle events that arrive between scenes from
                // resuming or pausing an idle collector.
                if (metricCollector.isStarted()) {
                    metricCollector.resume();
                }
            }

            @Override
            public void onBackground() {
                if (metricCollector.isStarted()) {
                    metricCollector.pause();
                }
            }
        };
    }

    private void checkCachedSceneWhenNotStarted() {
        if (!TextUtils.isEmpty(lastCachedSceneWhenNotStarted)) {
            ThreadManager.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the main thread because endScene with the same name may
                    // have cleared the cache after the runnable was posted; the replay passes a
                    // null sub-scene.
                    if (!TextUtils.isEmpty(lastCachedSceneWhenNotStarted)) {
                        beginScene(lastCachedSceneWhenNotStarted, null);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void beginScene(@Nullable String sceneName, @Nullable String subSceneName) {
        Logger.INSTANCE.d(TAG, "beginScene, sceneName: ", sceneName);
        if (null == metricCollector) {
            Logger.INSTANCE.i(TAG, "beginScene not support, sceneName: ", sceneName);
            return;
        }

        if (!mStarted) {
            // Only the latest name is kept: beginScene("A") then beginScene("B") before start()
            // replays only "B".
            lastCachedSceneWhenNotStarted = sceneName;
            Logger.INSTANCE.i(TAG, "beginScene not start, sceneName: ", sceneName);
            return;
        }

        // Clearing the cache once started stops checkCachedSceneWhenNotStarted from replaying this
        // scene again.
        if (!TextUtils.isEmpty(lastCachedSceneWhenNotStarted)) {
            lastCachedSceneWhenNotStarted = "";
        }

        //关键路径
        //1.判断采样率
        boolean whetherPreCheckSampling =
                PluginController.INSTANCE.whetherPluginEventSampling(101);
        // A scene that is not sampled never starts the collector, so the matching endScene finds
        // it not started and stores nothing.
        if (!whetherPreCheckSampling) {
            Logger.INSTANCE.i(TAG, "beginScene loose, sceneName: ", sceneName);
            return;
        }

        String scene = sceneName;
        if (TextUtils.isEmpty(scene)) {
            scene = ActivityInfo.getCurrentActivityName();//使用页面作为默认场景
        }

        long threshold = LooperConfig.INSTANCE.getThreshold(101);
        //开启掉帧监控
        boolean start = metricCollector.start(scene, threshold);
        // currentScene, the background check and registration happen only when the collector
        // actually started.
        if (start) {
            currentScene = scene;
            //可能在后台开启掉帧上报
            if (!LifecycleCallback.INSTANCE.isCurrentForeground()) {
                callback.onBackground();
            }
            //注册生命周期回调，用于控制掉帧前后台检测
            if (!isRegisterCallback) {
                LifecycleCallback.register(callback);
                isRegisterCallback = true;
            }
        }
    }

    @Override
    public void endScene(@Nullable String sceneName, @Nullable String subSceneName) {
        Logger.INSTANCE.d(TAG, "endScene, sceneName: ", sceneName);
        if (null == metricCollector) {
            Logger.INSTANCE.d(TAG, "endScene not support, sceneName: ", sceneName);
            return;
        }

        // Ending a scene that is only cached cancels its replay; names are compared with
        // TextUtils.equals, so null matches only null.
        if (TextUtils.equals(sceneName, lastCachedSceneWhenNotStarted)) {
            lastCachedSceneWhenNotStarted = "";
        }

        if (!metricCollector.isStarted()) {
            Logger.INSTANCE.d(TAG, "endScene not start, sceneName: ", sceneName);
            return;
        }

        //移除掉帧前后台检测回调
        if (isRegisterCallback) {
            LifecycleCallback.unRegister(callback);
            isRegisterCallback = false;
        }

        // target below is a separate object filled by copyFrom, so the queued runnable does not
        // hold the reference returned here.
        DropFrameResultMeta resultMeta = metricCollector.getCurrentMeta();

        //关闭掉帧监控
        metricCollector.stop();

        // With currentScene empty, getCurrentScene falls back to the current activity name.
        currentScene = "";

        if (!checkValidData(resultMeta)) {
            Logger.INSTANCE.i(TAG, "DropFrame, invalid data, ", resultMeta.toString());
            return;
        }


        DropFrameResultMeta target = new DropFrameResultMeta();
        target.copyFrom(resultMeta);
        if (Logger.debug) {
            MetricCollector.dump(target);
        }

        //存储数据
        InsertRunnable insertRunnable = new InsertRunnable(BaseInfo.userMeta.uin, target);
        metricCollector.runInMonitorThread(0, insertRunnable);
    }

    private boolean checkValidData(DropFrameResultMeta target) {
        //单次帧率数据不合法
        // 总时长 > 1h , 低于500ms 丢弃
        if (target.totalDuration > 3600 * 1000L || target.totalDuration < 500) {
            return false;
        }
        //累加帧数 < 0
        long allSum = 0L;
        // Any negative count rejects the result, and all-zero counts leave allSum at 0 and are
        // rejected too; counts {0, 0, 3} sum to 3 and pass.
        for (long refreshCount : target.refreshCount) {
            if (refreshCount  < 0) {
                return false;
            }
            allSum += refreshCount;
        }
        return allSum > 0L;
    }

    public String getCurrentScene() {
        return TextUtils.isEmpty(currentScene) ? ActivityInfo.getCurrentActivityName() : currentScene;
    }


    @Override
    public void start() {
        Logger.INSTANCE.d(TAG, "start");
        // Set before the replay is posted, because the replayed beginScene returns early while
        // mStarted is false.
        mStarted = true;
        UVEventReport.getInstance().onPluginEnabled(101);
        checkCachedSceneWhenNotStarted();
    }

    @Override
    public void stop() {
        Logger.INSTANCE.d(TAG, "stop");
        // The collector is stopped later on the main thread, while mStarted is cleared at once, so
        // further beginScene calls are cached instead of started.
        ThreadManager.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != metricCollector) {
                    metricCollector.stop();
                }
            }
        }, 0);
        mStarted = false;
    }

}
