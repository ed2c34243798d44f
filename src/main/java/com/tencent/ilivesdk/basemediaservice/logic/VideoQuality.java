package com.tencent.ilivesdk.basemediaservice.logic;

public class VideoQuality {
    public static final VideoQuality OK = null;  // TRTCVideoStateAdapter.java:18
}
