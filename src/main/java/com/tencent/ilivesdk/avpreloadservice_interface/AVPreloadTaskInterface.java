/*
 * Declares the contract for one stream preload task: its ids and source and local URLs, video
 * format, lifecycle state, a captured first-frame bitmap, several timing values, network speed,
 * priority, play flag and a download report record. The nested TaskReportInfo is a plain mutable
 * holder for download statistics, and AVPreloadState lists the states a task can be set to. The
 * interface only declares accessors plus clear(), so any call order or state rule comes from
 * implementations.
 */
package com.tencent.ilivesdk.avpreloadservice_interface;

import android.graphics.Bitmap;

public interface AVPreloadTaskInterface {

    /**
     * Mutable statistics holder with no validation: each field is public, so the setters and
     * direct assignment are interchangeable, and unset fields stay at null, 0 or false.
     */
    class TaskReportInfo {
        public String clientIp;
        public int duration;
        public boolean isPlayerConnected;
        /**
         * recBytes and speed are int while preloadBytes and preloadDurationMS are long, so only
         * the long fields can hold values above Integer.MAX_VALUE.
         */
        public int recBytes;
        public int speed;
        public long preloadBytes;
        public long preloadDurationMS;

        public String getClientIp() {
            return clientIp;
        }

        public int getDuration() {
            return duration;
        }

        public boolean isPlayerConnected() {
            return isPlayerConnected;
        }

        public int getRecBytes() {
            return recBytes;
        }

        public int getSpeed() {
            return speed;
        }

        public long getPreloadBytes() {
            return preloadBytes;
        }

        public long getPreloadDurationMS() {
            return preloadDurationMS;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * The setter name drops the "is" prefix but writes the isPlayerConnected field.
         */
        public void setPlayerConnected(boolean playerConnected) {
            isPlayerConnected = playerConnected;
        }

        public void setRecBytes(int recBytes) {
            this.recBytes = recBytes;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setPreloadBytes(long preloadBytes) {
            this.preloadBytes = preloadBytes;
        }

        public void setPreloadDurationMS(long preloadDurationMS) {
            this.preloadDurationMS = preloadDurationMS;
        }
    }

    // 预加载状态
    enum AVPreloadState {
        /**
         * Constants are declared in this order, so ordinal() and compareTo follow it; reordering
         * changes any ordinal-based comparison or stored ordinal.
         */
        PRELOAD_UNKNOWN,
        PRELOAD_START,
        PRELOAD_UPDATE,
        PRELOAD_FINISH,
        PRELOAD_FAILED,
        PRELOAD_STOP,
        PRELOAD_PLAY,
        PRELOAD_COMPLETED,
    }

    long getTaskId();

    void setTaskId(long taskId);

    String getUrl();

    void setUrl(String url);

    int getFps();

    void setFps(int fps);

    int getBitrate();

    void setBitrate(int bitrate);

    int getWidth();

    void setWidth(int width);

    int getHeight();

    void setHeight(int height);

    AVPreloadState getState();

    void setState(AVPreloadState state);

    int getScreenOffsetY();

    void setScreenOffsetY(int screenOffsetY);

    String getLocalUrl();

    void setLocalUrl(String localUrl);

    boolean isFirstDownloadFinish();

    void setFirstDownloadFinish(boolean firstDownloadFinish);

    /**
     * The used flag is kept apart from the bitmap itself, so setting a new bitmap does not reset
     * it by any rule declared here.
     */
    boolean getBitmapUsed();

    void setBitmapUsed(boolean used);

    long getTimeStamp();

    void setTimeStamp(long timeStamp);

    void clear();

    Bitmap getPreFirstFrameBitmap();

    void setPreFirstFrameBitmap(Bitmap preFirstFrameBitmap);

    /**
     * Getter and setter are spelled differently, and implementations must provide each exact name.
     */
    boolean getPreFirstFrameLandscapte();

    void setPreFirstFrameLandscape(boolean preFirstFrameLandscape);

    int getErrorCode();

    void setErrorCode(int errorCode);

    long getRefreshTime();

    void setRefreshTime(long refreshTime);

    int getSecRefreshCycle();

    void setSecRefreshCycle(int secRefreshCycle);

    long getStartShowSnapShotTime();

    void setStartShowSnapShotTime(long startShowSnapShotTime);

    long getEndShowSnapShotTime();

    void setEndShowSnapShotTime(long endShowSnapShotTime);

    long getClipStartTime();

    void setClipStartTime(long clipStartTime);

    long getClipFinishTime();

    void setClipFinishTime(long clipFinishTime);

    long getPlayStopTime();

    void setPlayStopTime(long playStopTime);

    long getGapTime();

    void setGapTime(long gapTime);

    long getSnapShotTime();

    void setSnapShotTime(long snapShotTime);

    long getShowSnapshotTime();

    void setShowSnapshotTime(long showSnapshotTime);

    String getKeyId();

    void setKeyId(String keyId);

    long getAvgNetSpeed();

    void setAvgNetSpeed(long avgNetSpeed);

    boolean isPlaying();

    void setIsPlaying(boolean isPlaying);

    int getPriority();

    void setPriority(int priority);

    /**
     * Lets the task carry one TaskReportInfo; whether it is shared or copied is left to
     * implementations.
     */
    TaskReportInfo getTaskReportInfo();

    void setTaskReportInfo(TaskReportInfo taskReportInfo);
}
