package com.tencent.ilivesdk.avplayerservice_interface;

public class PlayerParams {
    public String url;  // AnchorVideoPlayModule.java:329
    public int videoType;  // AnchorVideoPlayModule.java:330
    public Object offsetY;  // AnchorVideoPlayModule.java:331
}
