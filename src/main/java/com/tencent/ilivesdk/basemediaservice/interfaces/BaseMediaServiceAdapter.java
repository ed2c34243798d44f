package com.tencent.ilivesdk.basemediaservice.interfaces;

public interface BaseMediaServiceAdapter {
}
