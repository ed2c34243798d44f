package com.tencent.tkd.topicsdk.bean;

import java.io.Serializable;

/** The cover of a video post: the local picture, its size, where it came from and its url. */
public class VideoCoverInfo implements Serializable {

    public enum CoverFrom {
        FROM_DEFAULT, FROM_CAPTURE, FROM_GALLERY
    }

    /** The cover's shape: 4:3 or 16:9. */
    public enum CoverCaptureMode {
        CAPTURE_MODE_ONE, CAPTURE_MODE_TWO
    }

    private String coverPath = "";
    private String coverUrl = "";
    private int coverWidth;
    private int coverHeight;
    private CoverFrom coverFrom = CoverFrom.FROM_DEFAULT;
    private CoverCaptureMode captureMode = CoverCaptureMode.CAPTURE_MODE_ONE;

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public CoverFrom getCoverFrom() {
        return coverFrom;
    }

    public void setCoverFrom(CoverFrom coverFrom) {
        this.coverFrom = coverFrom;
    }

    public CoverCaptureMode getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(CoverCaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public void updateSize(int width, int height) {
        this.coverWidth = width;
        this.coverHeight = height;
    }

    /** Tab 0 of the cover page takes a frame of the video, tab 1 a picture of the gallery. */
    public static CoverFrom getCoverFromByTab(int tab) {
        if (tab == 0) return CoverFrom.FROM_CAPTURE;
        if (tab == 1) return CoverFrom.FROM_GALLERY;
        return CoverFrom.FROM_DEFAULT;
    }

    /** A 16:9 cover is CAPTURE_MODE_TWO; any other ratio is the 4:3 CAPTURE_MODE_ONE. */
    public static CoverCaptureMode getCaptureModeFromRatio(float ratio) {
        return Math.abs(ratio - 16f / 9f) < 0.01f ? CoverCaptureMode.CAPTURE_MODE_TWO : CoverCaptureMode.CAPTURE_MODE_ONE;
    }
}
