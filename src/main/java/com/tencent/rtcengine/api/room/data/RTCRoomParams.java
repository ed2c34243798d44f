package com.tencent.rtcengine.api.room.data;

public class RTCRoomParams {
}
