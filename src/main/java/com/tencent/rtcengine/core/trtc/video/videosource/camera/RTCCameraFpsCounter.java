/*
 * Estimates the camera frame rate by being called once per frame. fpsCount counts the calls and,
 * once at least 500 ms have passed since the window began, turns the count into frames per second
 * and starts a new window. Between recalculations it returns the previous result, which getLastFps
 * also exposes.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.camera;

// 用于计算并记录相机的帧率
public class RTCCameraFpsCounter {
    // 定义每500毫秒一次计算帧率的常量间隔
    private static final int FPS_COUNT_INTERVAL_MS = 500;

    private int mFrameCount = 0;

    private long mFpsTsMs = -1;

    private int mLastFps = 0;

    public int fpsCount() {
        // 获取当前时间戳
        long curTsMs = System.currentTimeMillis();
        int fps;
        if (mFpsTsMs == -1) {
            mFpsTsMs = curTsMs;
            return 0;
        }

        if (curTsMs - mFpsTsMs >= FPS_COUNT_INTERVAL_MS) {
            // 计算帧率，时间单位转换为秒（float）
            fps = (int) ((mFrameCount + 1) / ((curTsMs - mFpsTsMs) / 1000.0f));
            mLastFps = fps;
            mFpsTsMs = curTsMs;
            mFrameCount = 0;
        } else {
            fps = mLastFps;
            mFrameCount++;
        }
        return fps;
    }

    public int getLastFps() {
        return mLastFps;
    }
}
