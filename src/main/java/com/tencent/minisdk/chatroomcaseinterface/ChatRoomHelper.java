package com.tencent.minisdk.chatroomcaseinterface;

import android.graphics.Rect;

import com.tencent.ilivesdk.chatroombizserviceinterface.SeatLayout;

public class ChatRoomHelper {
    public static Rect calculateSeatLocation(int arg0, int arg1, int arg2, int arg3, SeatLayout arg4) { return null; }  // AnchorChatRoomLogic.java:143
}
