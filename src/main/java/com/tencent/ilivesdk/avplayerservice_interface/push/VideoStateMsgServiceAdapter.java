package com.tencent.ilivesdk.avplayerservice_interface.push;

public interface VideoStateMsgServiceAdapter {
}
