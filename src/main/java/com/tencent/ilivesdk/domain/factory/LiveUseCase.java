package com.tencent.ilivesdk.domain.factory;

import com.tencent.livesdk.roomengine.RoomEngine;

public interface LiveUseCase {
    void executeRoomUseCase(RoomEngine roomEngine, boolean isFollowed);
    void onDestroy();  // AnchorInfoModule.java:116
}
