/*
 * Result of muteAnchorAudio: an error code and message, or success.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface MuteAnchorAudioCallback {
    void onMuteError(int errorCode, String msg);
    void onMuteSuccess();
}
