package com.tencent.kandian.base.video.player;

/**
 * A video player as the patch renderer sees it: it tells its state and play position to the listeners added.
 */
public interface LitePlayer {
    void addVideoStatusListener(PlayerStatusListener listener);
}
