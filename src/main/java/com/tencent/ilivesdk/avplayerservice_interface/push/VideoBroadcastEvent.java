package com.tencent.ilivesdk.avplayerservice_interface.push;

public class VideoBroadcastEvent {
}
