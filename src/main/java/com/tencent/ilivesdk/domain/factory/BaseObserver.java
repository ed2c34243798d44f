package com.tencent.ilivesdk.domain.factory;

import com.tencent.ilivesdk.roomservice_interface.model.LiveAnchorInfo;

public interface BaseObserver {
    void onChanged(LiveAnchorInfo info);
}
