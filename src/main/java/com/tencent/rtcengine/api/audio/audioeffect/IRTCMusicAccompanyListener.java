/*
 * Callbacks for an accompaniment's start, progress in milliseconds, completion and error codes.
 */
package com.tencent.rtcengine.api.audio.audioeffect;

public interface IRTCMusicAccompanyListener {
    void onComplete();
    void onError(int errorCode);
    void onProgressUpdate(long positionMs);
    void onStart();
}
