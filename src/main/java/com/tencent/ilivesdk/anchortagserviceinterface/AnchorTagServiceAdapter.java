package com.tencent.ilivesdk.anchortagserviceinterface;

public interface AnchorTagServiceAdapter {
}
