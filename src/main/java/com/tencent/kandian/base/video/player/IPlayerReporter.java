/*
 * Abstract sink for a player's lifecycle events: open, preload hit, prepared, start, stop with a
 * stop type, completion, info, errors and connection-quality JSON. Subclasses decide how each
 * event is reported.
 */
package com.tencent.kandian.base.video.player;

public abstract class IPlayerReporter {
    public abstract void onCompletion();

    public abstract void onConnectQualityCallback(String json);

    public abstract void onError(int model, int what, String detailInfo);

    public abstract void onHitPreload(boolean hit);

    public abstract void onInfo(int what, Object extra);

    public abstract void onOpenVideo(String vid, String url, boolean isPreload, boolean isReady);

    public abstract void onStart(VideoPlayerWrapper player);

    public abstract void onStop(VideoPlayerWrapper player, int stopType);

    public abstract void onVideoPrepared(VideoPlayerWrapper player);
}
