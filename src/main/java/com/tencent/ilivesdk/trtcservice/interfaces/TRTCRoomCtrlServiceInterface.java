/*
 * Declares the room-control contract for a TRTC live room. It covers setup through init and setter
 * injection of the config service, adapter and engine; room entry and exit; remote views and
 * audio; quality statistics; and encoding gear changes. Results come back either as return values
 * or through the nested listener interfaces, which callers register or pass in with each call.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.ilivesdk.basemediaservice.interfaces.CatonListener;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.room.data.RTCQualityStatistics;
import com.tencent.rtcengine.api.room.data.RTCTranscodingConfig;

import org.json.JSONObject;

public interface TRTCRoomCtrlServiceInterface {

    void init(Context context, IPlayerStatusNotify playerStatusNotify);
    void setTRTCConfigService(TRTCConfigServiceInterface trtcConfigServiceInterface);

    void addTRTCRoomCtrlListener(TRTCRoomCtrlListener listener);
    void removeTRTCRoomCtrlListener(TRTCRoomCtrlListener listener);

    void setServiceAdapter(TRTCRoomServiceAdapter adapter);

    void resume();
    void pause();

    String getEncodeType();
    void startRemoteView(String peerId, ViewGroup videoViewGroup);
    void stopRemoteView(String peerId);
    void setVideoLandscape(boolean videoLand);
    void setVideoMuteImage(Bitmap bitmap);
    void enableScreenSource(TRTCScreenCapListener trtcScreenCapListener);
    long getDynamicVolume(String peerId);
    void setMixTransCodingConfig(RTCTranscodingConfig rtcTranscodingConfig);
    void sendCustomSei(String customSei, JSONObject value);
    boolean isRemoteVideoWaitForConnect(String peerId);

    void disableSendLocalVideo(boolean disable);

    void startAudio();

    void stopAudio();

    /**
     * There are two statistics getters: this one returns the SDK's own TRTCQualityStatistics type,
     * and the next returns the engine's RTCQualityStatistics type.
     */
    TRTCQualityStatistics getQualityStatistics();

    RTCQualityStatistics getRTCQualityStatistics();

    void startMonitoringNetwork();

    void stopMonitoringNetwork();

    void enterRoom(TRTCMediaRequestInfo requestInfo);
    void sendVolumeSeiInfo(long roomId);
    void exitRoom();
    void screenCapture(boolean isScreenCapture);
    void setTRTCEngine(IRTCEngine rtcEngine);

    void setCatonListener(CatonListener catonListener);

    /**
     * A gear change reports back through OnChangeAnchorGearListener with an error code and message
     * rather than a return value; in TRTCMediaGearController an error code of 0 is what commits
     * the new level.
     */
    void setGear(TRTCGearParam gearParam, OnChangeAnchorGearListener changeAnchorGearListener);

    int getGear();

    void setTRTCVideoParam(TRTCVideoParam trtcVideoParam);
    TRTCVideoParam getTRTCVideoParam();

    /**
     * Listeners of this type are managed through the addTRTCRoomCtrlListener and
     * removeTRTCRoomCtrlListener pair rather than a single setter; onReceiveSei hands over raw SEI
     * bytes together with a peer string.
     */
    interface TRTCRoomCtrlListener {
        void onEnterRoom(long remainTime, String trtcLiveString);
        void onReceiveSei(String peerString, byte[] data);
    }
    interface OnChangeAnchorGearListener {
        void onComplete(int errorCode, String message);
    }

    /**
     * This listener is passed to enableScreenSource. Every callback except onScreenCaptureStarted
     * carries an int reason or error id, and the error and permission-denied callbacks also carry
     * a message and a Bundle of extras.
     */
    interface TRTCScreenCapListener {
        void onScreenCaptureStarted();

        void onScreenCapturePaused(int reason);

        void onScreenCaptureResumed(int reason);

        void onScreenCaptureStopped(int reason);

        void onScreenCaptureError(int errorId, String errorMsg, Bundle extras);

        void onPermissionDeny(int reason, String errorMsg, Bundle extras);
    }
}
