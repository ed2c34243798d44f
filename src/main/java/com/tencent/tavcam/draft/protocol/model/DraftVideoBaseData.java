/*
 * Describes the whole video of a draft: its duration and frame size, paths for the video, cover
 * and audio files, a flag for whether composition succeeded, and a list of DraftVideoSegment
 * entries. Numbers start at 0, strings at null and the flag at false, so unset values read as zero
 * or absent. Only the segment list is created up front, and each field maps to a JSON key of its
 * own name.
 */
package com.tencent.tavcam.draft.protocol.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DraftVideoBaseData {

    @SerializedName("duration")
    private long duration;

    @SerializedName("videoWidth")
    private int videoWidth; //视频宽高

    @SerializedName("videoHeight")
    private int videoHeight; //视频宽高

    @SerializedName("videoPath")
    private String videoPath; //草稿视频路径

    @SerializedName("coverPath")
    private String coverPath; //草稿视频封面路径

    @SerializedName("audioPath")
    private String audioPath; //草稿音频路径

    @SerializedName("isVideoComposited")
    private boolean isVideoComposited;//草稿总视频合成是否成功

    /**
     * Starts as an empty ArrayList, so segments can be added at once. getVideoSegments returns
     * this same list, so changes made through it alter the draft. setVideoSegments may replace it
     * with any list, null included.
     */
    @SerializedName("videoSegments")
    private List<DraftVideoSegment> videoSegments = new ArrayList<>();

    public String getAudioPath() {
        return audioPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public List<DraftVideoSegment> getVideoSegments() {
        return videoSegments;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public boolean isVideoComposited() {
        return isVideoComposited;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setVideoComposited(boolean videoComposited) {
        isVideoComposited = videoComposited;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoSegments(List<DraftVideoSegment> videoSegments) {
        this.videoSegments = videoSegments;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
