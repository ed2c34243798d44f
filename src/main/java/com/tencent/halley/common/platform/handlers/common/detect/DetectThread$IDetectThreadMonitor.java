package com.tencent.halley.common.platform.handlers.common.detect;

/**
 * 任务线程关系。
 */
public interface DetectThread$IDetectThreadMonitor {
    /**
     * 通知自己，释放资源
     */
    void onThreadEnd();
}
