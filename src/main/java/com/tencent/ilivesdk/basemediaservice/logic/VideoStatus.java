package com.tencent.ilivesdk.basemediaservice.logic;

public class VideoStatus {
}
