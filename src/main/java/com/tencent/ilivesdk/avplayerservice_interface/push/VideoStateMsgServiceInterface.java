package com.tencent.ilivesdk.avplayerservice_interface.push;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.avplayerservice_interface.IPlayerMessageBridge;

/**
 * Receives the room's video state pushes and hands them to the player and the listeners.
 */
public interface VideoStateMsgServiceInterface extends ServiceBaseInterface {
    interface VideoStateListener {
        void onVideoOnOrLiving(String programId);
    }

    void setAdapter(VideoStateMsgServiceAdapter serviceAdapter);

    void setMsgReceiverStatus(boolean isOpen);

    void setVideoStateListener(VideoStateListener videoStateListener);

    void bindPlayerMessagerBridge(IPlayerMessageBridge playerMessageBridge);
}
