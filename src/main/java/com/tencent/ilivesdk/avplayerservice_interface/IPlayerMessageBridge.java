package com.tencent.ilivesdk.avplayerservice_interface;

import com.tencent.ilivesdk.avplayerservice_interface.push.VideoBroadcastEvent;

/**
 * Takes the video state pushes to the player.
 */
public interface IPlayerMessageBridge {
    void dispatcher(VideoBroadcastEvent event);
}
