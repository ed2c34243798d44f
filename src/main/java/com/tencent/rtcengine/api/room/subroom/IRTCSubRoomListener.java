package com.tencent.rtcengine.api.room.subroom;

public interface IRTCSubRoomListener {
}
