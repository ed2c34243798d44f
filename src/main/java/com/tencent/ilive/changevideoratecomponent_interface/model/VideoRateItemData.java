package com.tencent.ilive.changevideoratecomponent_interface.model;

/** One video rate the anchor can pick: its level, name, bitrate and width, and whether it is the current one. */
public class VideoRateItemData {
    public int level;
    public String wording;
    public int videoRate;
    public int width;
    /** The bitrate change that moves to this level (videoRate * 3 * 1024). */
    public int levelChangeRate;
    public boolean selected;
}
