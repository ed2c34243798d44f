package com.tencent.ilivesdk.anchorchangerateservice;

public interface AnchorChangeRateAdapter {
}
