package com.tencent.minisdk.chatroomcaseinterface;

public class ChatRoomHelper {
}
