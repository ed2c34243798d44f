/*
 * Supplies a sub room listener whose every callback returns without doing anything, so code
 * holding a listener can call it without a null check. The single instance is created when the
 * class loads and is handed out by getInstance. The private constructor keeps other code from
 * making more, so any default listener is identical to getInstance().
 */
package com.tencent.rtcengine.core.trtc.room.subroom;

import com.tencent.rtcengine.api.room.subroom.IRTCSubRoomCtrl;
import com.tencent.rtcengine.api.room.subroom.IRTCSubRoomListener;

/**
 * A do-nothing sub room listener, held in place of a null listener; one shared instance.
 */
public class RTCDefaultSubRoomListener implements IRTCSubRoomListener {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final RTCDefaultSubRoomListener sInstance = new RTCDefaultSubRoomListener();

    private RTCDefaultSubRoomListener() {
    }

    public static IRTCSubRoomListener getInstance() {
        return sInstance;
    }

    /**
     * Ignores every event id, code and extra info; none of these callbacks reads its arguments, so
     * null arguments do no harm.
     */
    @Override
    public void onEvent(IRTCSubRoomCtrl subRoom, int eventId, int errCode, String errMsg, Object extraInfo) {
    }

    @Override
    public void onEnterSubRoom(IRTCSubRoomCtrl subRoom, long result, String errMsg) {
    }

    @Override
    public void onExitSubRoom(IRTCSubRoomCtrl subRoom, int reason) {
    }

    @Override
    public void onFirstAudioFrameReceived(IRTCSubRoomCtrl subRoom, String userId) {
    }

    @Override
    public void onRemoteUserFirstVideoFrameReceived(IRTCSubRoomCtrl subRoom, String userId, int streamType, int width, int height) {
    }

    @Override
    public void onMissCustomCmdMsg(IRTCSubRoomCtrl subRoom, String userId, int cmdId, int errCode, int missed) {
    }

    /**
     * The data array is neither read nor kept.
     */
    @Override
    public void onReceiveCustomCmdMsg(IRTCSubRoomCtrl subRoom, String userId, int cmdId, int seq, byte[] data) {
    }

    @Override
    public void onReceiveSEIMsg(IRTCSubRoomCtrl subRoom, String userId, byte[] data) {
    }

    @Override
    public void onRemoteUserEnterSubRoom(IRTCSubRoomCtrl subRoom, String userId) {
    }

    @Override
    public void onRemoteUserLeaveSubRoom(IRTCSubRoomCtrl subRoom, String userId, int reason) {
    }

    @Override
    public void onFirstLocalAudioFrameSent(IRTCSubRoomCtrl subRoom) {
    }

    @Override
    public void onFirstLocalVideoFrameSent(IRTCSubRoomCtrl subRoom, int streamType) {
    }

    @Override
    public void onSwitchRole(IRTCSubRoomCtrl subRoom, int errCode, String errMsg) {
    }

    @Override
    public void onRemoteUserAudioAvailable(IRTCSubRoomCtrl subRoom, String userId, boolean available) {
    }

    @Override
    public void onRemoteUserVideoAvailable(IRTCSubRoomCtrl subRoom, String userId, boolean available) {
    }
}
