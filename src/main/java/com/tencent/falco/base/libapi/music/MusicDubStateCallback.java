/*
 * Hears a play state as a bare int code.
 */
package com.tencent.falco.base.libapi.music;

public interface MusicDubStateCallback {
    void onPlay(int state);
}
