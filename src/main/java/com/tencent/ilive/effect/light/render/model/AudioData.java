/*
 * Holds the settings for playing one audio clip as a plain mutable bean. The settings are a source
 * path, timing values (duration, fade-in, fade-out and start offset), a loop count, a volume and
 * two string identifiers. Every setter stores its argument unchanged and returns the same
 * instance, so calls can be chained, e.g. new AudioData().setPath(p).setVolume(v). Nothing is
 * validated, so negative or out-of-range values pass through as given.
 */
package com.tencent.ilive.effect.light.render.model;

/**
 * 音频播放信息
 *
 */

public class AudioData {
    private String mPath;
    private long mDuration;
    private long mFadeInDuration;
    private long mFadeOutDuration;
    private long mStartOffset;
    private int mLoopCount;
    private float mVolume;
    private String mMusicID;
    private String mKey;

    /**
     * Leaves every field at its Java default: null strings, zero times and volume, and a loop
     * count of 0.
     */
    public AudioData() {
    }

    public String getPath() {
        return mPath;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getFadeInDuration() {
        return mFadeInDuration;
    }

    public long getFadeOutDuration() {
        return mFadeOutDuration;
    }

    public long getStartOffset() {
        return mStartOffset;
    }

    public int getLoopCount() {
        return mLoopCount;
    }

    public float getVolume() {
        return mVolume;
    }

    public String getMusicID() {
        return mMusicID;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * The setters below return this for chaining, and none of them checks its argument.
     */
    public AudioData setPath(String path) {
        this.mPath = path;
        return this;
    }

    public AudioData setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }

    public AudioData setFadeInDuration(long fadeInDuration) {
        this.mFadeInDuration = fadeInDuration;
        return this;
    }

    public AudioData setFadeOutDuration(long fadeOutDuration) {
        this.mFadeOutDuration = fadeOutDuration;
        return this;
    }

    public AudioData setStartOffset(long startOffset) {
        this.mStartOffset = startOffset;
        return this;
    }

    public AudioData setLoopCount(int loopCount) {
        this.mLoopCount = loopCount;
        return this;
    }

    public AudioData setVolume(float volume) {
        this.mVolume = volume;
        return this;
    }

    public AudioData setMusicID(String musicID) {
        this.mMusicID = musicID;
        return this;
    }

    public AudioData setKey(String key) {
        this.mKey = key;
        return this;
    }
}
