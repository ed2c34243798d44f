package com.tencent.ilivesdk.beautyfilterservice_interface.model;

public class BeautyConfig {
    public static final Object TYPE = null;  // CameraBeautyModel.java:26
}
