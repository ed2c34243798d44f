package com.tencent.ilivesdk.domain.usecase;

import com.tencent.livesdk.roomengine.RoomEngine;

public interface RequestFollowCase {
    void executeRoomUseCase(RoomEngine roomEngine, boolean isFollowed);
}
