package com.tencent.ilivesdk.avplayerbuilderservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.avplayerservice_interface.AVPlayerServiceInterface;

/**
 * The room's player as a service of the room: the player, with its SEI listeners, pause and seek.
 */
public interface AVPlayerBuilderServiceInterface extends AVPlayerServiceInterface, ServiceBaseInterface {
    void registerSeiInfoListener(PlayerSeiInfoListener listener);

    void removeSeiInfoListener(PlayerSeiInfoListener listener);

    boolean isPaused();

    void pausePlay();

    void resumePlay();

    void seekTo(int positionMs);

    long getCurrentPositionMs();

    long getVideoDurationMs();
}
