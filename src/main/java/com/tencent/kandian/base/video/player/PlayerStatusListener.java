package com.tencent.kandian.base.video.player;

/**
 * Hears a video player's state: open, prepared, about to start, start, pause, stop, restart, end, errors, buffering, the first frame,
 * downloads and the play position.
 */
public interface PlayerStatusListener {
    void onVideoOpen();

    void beforeVideoStart();

    void onVideoPrepared();

    void onVideoStart();

    void onVideoPause();

    void onVideoStop();

    void onVideoRestart();

    void onVideoEnd(int replayCount);

    void onVideoError(int model, int what, String errorMsg);

    void onCompletion();

    void onBufferStart();

    void onBufferEnd();

    void onFirstFrameRendered();

    void onDownloadFinished();

    void onPreloadFinished();

    void onProgressChanged(long currentMillisTime);
}
