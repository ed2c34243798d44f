package com.tencent.ilivesdk.avplayerservice_interface.push;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.avplayerservice_interface.IPlayerMessageBridge;

public interface VideoStateMsgServiceInterface extends ServiceBaseInterface {
    void bindPlayerMessagerBridge(IPlayerMessageBridge playerMessageBridge);
    void setAdapter(VideoStateMsgServiceAdapter serviceAdapter);
    void setMsgReceiverStatus(boolean isOpen);
    void setVideoStateListener(VideoStateListener videoStateListener);
}
