package com.tencent.halley.downloader;

import com.tencent.halley.common.HalleyException;

/**
 * Stand-in for a Halley download task.
 */
public interface DownloaderTask {
    String getUrl();

    String getSavePath();

    String getUniqueKey();

    int getPercentage();

    DownloaderTaskPriority getPriority();

    void setPriority(DownloaderTaskPriority priority);

    /**
     * Bytes per second over the last progress interval.
     */
    int getRealTimeSpeed();

    long getReceivedLength();

    long getTotalLength();

    String getContentType();

    /**
     * 0, the HTTP status of a refused answer, or a negative code (-1 network, -2 file).
     */
    int getFailCode();

    String getFailInfo();

    boolean isRunning();

    boolean isPaused();

    boolean isCompleted();

    void addListener(DownloaderTaskListener listener);

    void removeListener(DownloaderTaskListener listener);

    void pause();

    void resume() throws HalleyException;

    void setCategory(DownloaderTaskCategory category);

    void setMultiSectionOn(boolean on);

    void setNotPreOccupySpace();

    void setNotUseTempFile();

    void setPauseTaskOnMobile(boolean pause);

    /**
     * Bytes per second at most; 0 for no limit.
     */
    void setTaskSpeedLimit(int limit);
}
