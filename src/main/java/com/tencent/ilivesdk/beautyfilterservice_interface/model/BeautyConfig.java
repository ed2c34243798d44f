package com.tencent.ilivesdk.beautyfilterservice_interface.model;

public class BeautyConfig {
}
