/*
 * Callbacks the mute button fires: onStopAudio when muting, onStartAudio when unmuting.
 */
package com.tencent.tmgp.screencapmutecomponent_interface;

public interface ScreenCapMuteComponentAdapter {
    void onStopAudio();
    void onStartAudio();
}
