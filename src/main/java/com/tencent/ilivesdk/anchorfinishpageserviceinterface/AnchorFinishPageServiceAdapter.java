package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

public interface AnchorFinishPageServiceAdapter {
}
