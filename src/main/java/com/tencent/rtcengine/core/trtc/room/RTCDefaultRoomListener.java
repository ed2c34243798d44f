/*
 * Supplies one shared IRTCRoomListener whose callbacks all have empty bodies, so any room event
 * passed to it is dropped. The instance is created lazily on the first getInstance call and reused
 * afterwards, and the private constructor leaves getInstance as the only way to obtain it.
 */
package com.tencent.rtcengine.core.trtc.room;

import com.tencent.rtcengine.api.room.IRTCRoomListener;

public class RTCDefaultRoomListener implements IRTCRoomListener {
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully constructed
     * instance, which the double-checked locking in getInstance relies on.
     */
    private static volatile IRTCRoomListener sInstance;

    private RTCDefaultRoomListener() {

    }


    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static IRTCRoomListener getInstance() {
        if (sInstance == null) {
            synchronized (RTCDefaultRoomListener.class) {
                if (sInstance == null) {
                    sInstance = new RTCDefaultRoomListener();
                }
            }
        }

        return sInstance;
    }

    @Override
    public void onEnterRoom(long result, String errMsg) {

    }

    @Override
    public void onExitRoom(int reason) {

    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {

    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {

    }

    @Override
    public void onSwitchRole(int errCode, String errMsg) {

    }

    @Override
    public void onSwitchRoom(int errCode, String errMsg) {

    }

    @Override
    public void onRemoteUserVideoAvailable(String userId, boolean available) {

    }

    @Override
    public void onRemoteUserAudioAvailable(String userId, boolean available) {

    }

    @Override
    public void onRemoteUserFirstVideoFrameReceived(String userId, int streamType, int width, int height) {

    }

    @Override
    public void onFirstLocalVideoFrameSent(int streamType) {

    }

    @Override
    public void onFirstLocalAudioFrameSent() {

    }


    @Override
    public void onEncodeTypeChanged(final int type) {

    }

    /**
     * Like every override here, the body is empty, so the codes, message and extraInfo are ignored
     * whatever their values.
     */
    @Override
    public void onEvent(int eventCode, int errorCode, String errorMsg, Object extraInfo) {

    }

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {

    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {

    }

    @Override
    public void onFirstAudioFrameReceived(String userId) {

    }

    @Override
    public void onReceivedSEIMsg(String userId, byte[] data) {

    }

    @Override
    public void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed) {

    }

    @Override
    public void onRecvCustomCmdMsgReceived(String userId, int cmdId, int seq, byte[] msg) {

    }

    @Override
    public void onMixTranscodingConfig(final int errCode, final String message) {

    }
}
