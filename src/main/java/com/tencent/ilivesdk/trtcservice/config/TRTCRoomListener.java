/*
 * Implements the engine's room callback interface only to write logs under one tag. Most callbacks
 * are empty, and the rest pass a formatted message to logD, or to logE for non-zero events. Every
 * helper is a no-op until setLogService supplies a logger.
 */
package com.tencent.ilivesdk.trtcservice.config;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.rtcengine.api.room.IRTCRoomListener;

/**
 * TRTC房间监听，打印日志使用
 *
 */
public class TRTCRoomListener implements IRTCRoomListener {
    public static final String TAG = "TRTCRoomListener";

    /**
     * While this is null, every log helper drops its message without error.
     */
    private LogInterface logService;

    @Override
    public void onEnterRoom(long result, String message) {
        // The result code is logged as-is; its meaning is not interpreted here.
        logD("onEnterRoom,result:" + result + ", message:" + message);
    }

    @Override
    public void onExitRoom(int reason) {

    }

    @Override
    public void onSwitchRole(int errCode, String errMsg) {

    }

    @Override
    public void onSwitchRoom(int errCode, String errMsg) {

    }

    @Override
    public void onConnectOtherRoom(String userID, int errCode, String errMsg) {

    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {

    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        logD("onRemoteUserEnterRoom, remoteUserId:" + userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        // The leave reason is not included in the log.
        logD("onRemoteUserLeaveRoom, remoteUserId:" + userId);
    }

    @Override
    public void onFirstLocalAudioFrameSent() {
        logD("onFirstLocalAudioFrameSent");
    }

    @Override
    public void onFirstLocalVideoFrameSent(int type) {
        // The frame type parameter is not included in the log.
        logD("onFirstLocalVideoFrameSent");

    }

    @Override
    public void onFirstAudioFrameReceived(String userId) {
        // The user id is not logged, so the log cannot tell which remote user's audio arrived.
        logD("onFirstAudioFrameReceived");
    }

    @Override
    public void onRemoteUserFirstVideoFrameReceived(String userId, int streamType, int width, int height) {
        // Stream type and frame size are not included in the log.
        logD("onRemoteUserFirstVideoFrameReceived");
    }

    @Override
    public void onRemoteUserVideoAvailable(String userId, boolean available) {
        logD("onRemoteUserVideoAvailable, remoteUserId:" + userId + ",available:" + available);
    }

    @Override
    public void onRemoteUserAudioAvailable(String userId, boolean available) {
        logD("onRemoteUserAudioAvailable, remoteUserId:" + userId + ",available:" + available);
    }

    @Override
    public void onReceivedSEIMsg(String userId, byte[] data) {

    }

    @Override
    public void onEncodeTypeChanged(int encType) {

    }

    @Override
    public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {

    }

    @Override
    public void onRecvCustomCmdMsgReceived(String userId, int cmdID, int seq, byte[] result) {

    }

    @Override
    public void onMixTranscodingConfig(int errCode, String errMsg) {

    }

    @Override
    public void onEvent(int event, int result, String message, Object extraData) {
        //打印所有错误信息
        if (event != 0) {
            // Only result and message are logged, not the event number or extraData, so different
            // events with the same result produce identical lines.
            logE("onEvent,error code:" + result + ",message:" + message);
        }
    }


    /**
     * Used by all logging callbacks here; writes at debug level under TAG.
     */
    public void logD(String msg) {
        if (logService != null) {
            logService.d(TAG, msg);
        }
    }

    public void logE(String msg) {
        if (logService != null) {
            logService.e(TAG, msg);
        }
    }

    public void logI(String msg) {
        if (logService != null) {
            logService.i(TAG, msg);
        }
    }


    /**
     * Can be called at any time; callbacks start logging from the next event.
     */
    public void setLogService(LogInterface logService) {
        this.logService = logService;
    }
}
