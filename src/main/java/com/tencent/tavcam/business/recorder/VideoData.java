/*
 * A plain mutable holder for one recorded video section: its file path and its start and end
 * times. toString prints all three for logging.
 */
package com.tencent.tavcam.business.recorder;

import androidx.annotation.NonNull;

/**
 * 片段视频信息，包含视频路径，视频起始位置，结束位置
 */
public class VideoData {
    public String videoPath;
    public int startTime;
    public int endTime;

    @NonNull
    @Override
    public String toString() {
        return "VideoData{" +
                "videoPath='" + videoPath + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
