/*
 * No-op implementation of IPlayerStatusNotify. Every callback ignores its arguments, and the query
 * methods return fixed defaults, so a subclass can override only the events it needs.
 */
package com.tencent.ilivesdk.basemediaservice.interfaces;

import android.view.MotionEvent;

public class MediaPlayerStatusNotify implements IPlayerStatusNotify {
    @Override
    public void onFirstFrameReady() {

    }

    @Override
    public void onPlaySupervise(final int reason, final String url) {

    }

    @Override
    public void onVideoScreenInfo(int w, int h) {
    }

    @Override
    public void onCameraError() {

    }

    @Override
    public void onSwitchCapType(int type) {

    }

    @Override
    public boolean isLandscape() {

        // Always reports portrait, whatever the video size sent to onVideoScreenInfo.
        return false;
    }

    @Override
    public void onPlayOver() {

    }

    @Override
    public void onPlayExceptionFinish(int retCode, String errorMsg) {

    }

    @Override
    public void onAVDisconnect() {

    }

    @Override
    public void onAVStart() {

    }

    @Override
    public int getStartLiveContinue() {

        // Fixed 0; no state is kept to count anything.
        return 0;
    }

    @Override
    public void onAVTimeEvent(int event, int consumeTimeMs, String errStr) {
    }

    @Override
    public String getLiveRoomName() {
        // Returns an empty string rather than null, so callers can use the name without a null
        // check.
        return "";
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayRecover() {

    }

    @Override
    public boolean onPlayerTouched(final MotionEvent event) {
        // Returns false, so every touch is reported as not handled.
        return false;
    }

    @Override
    public void onChatEvent(String text) {

    }

    @Override
    public void onAVChildEventConsumeTime(int event, int consumeTimeMs) {
    }

    @Override
    public void onIsNotWifi() {
    }

    @Override
    public void onUploadMicEvent(int eventId, int errCode, String msg) {
    }

    @Override
    public void onPlayStartFailed(int errCode, String errMsg) {

    }

    @Override
    public void onPlayFailed(int errCode, String errMsg, String errInfo, String extraInfo,
                             boolean canRetry) {

    }
}
