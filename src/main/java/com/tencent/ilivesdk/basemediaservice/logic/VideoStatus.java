package com.tencent.ilivesdk.basemediaservice.logic;

public class VideoStatus {
    public static final VideoStatus STOP = null;  // TRTCVideoStateAdapter.java:19
}
