/*
 * Holds a post's video as a mutable Java-serializable record: the file's details, hashes and url,
 * progress counters and a cover. Strings start empty and numbers at zero. coverInfo starts as a
 * fresh VideoCoverInfo, so it is never null unless it is set to null.
 */
package com.tencent.tkd.topicsdk.bean;

import java.io.Serializable;

/** The video of a post: the local file, its cover, and how far compression and upload have come. */
public class VideoInfo implements Serializable {

    private String filePath = "";
    private String url = "";
    private String fileMd5 = "";
    private String fileSha1 = "";
    /**
     * Bytes. PublishArticleInfo sets this from the file's length on disk and adds it in
     * getTotalFileSize.
     */
    private long fileSizeByte;
    /**
     * Milliseconds, copied by PublishArticleInfo from the gallery media.
     */
    private long durationMs;
    private int width;
    private int height;
    /**
     * Compression and upload keep separate counters, so each stage reports its own progress.
     */
    private int compressProgress;
    private int videoProgress;
    private String speedStr = "";
    /**
     * Each instance gets its own cover object; PublishArticleInfo replaces it with one built from
     * the display item's cover path, source and capture mode.
     */
    private VideoCoverInfo coverInfo = new VideoCoverInfo();

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileSha1() {
        return fileSha1;
    }

    public void setFileSha1(String fileSha1) {
        this.fileSha1 = fileSha1;
    }

    public long getFileSizeByte() {
        return fileSizeByte;
    }

    public void setFileSizeByte(long fileSizeByte) {
        this.fileSizeByte = fileSizeByte;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(int compressProgress) {
        this.compressProgress = compressProgress;
    }

    public int getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    public String getSpeedStr() {
        return speedStr;
    }

    public void setSpeedStr(String speedStr) {
        this.speedStr = speedStr;
    }

    public VideoCoverInfo getCoverInfo() {
        return coverInfo;
    }

    public void setCoverInfo(VideoCoverInfo coverInfo) {
        this.coverInfo = coverInfo;
    }
}
