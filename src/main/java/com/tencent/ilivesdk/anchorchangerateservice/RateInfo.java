package com.tencent.ilivesdk.anchorchangerateservice;

/** One video gear the anchor can switch to. */
public class RateInfo {
    public int bitrate;
    public int level;
    public String name;
    public int width;
}
