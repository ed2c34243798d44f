/*
 * Runs a link-mic audio and video session through the shared RTC engine's room controller. init
 * gets the engine, startLinkMicAv stores the peer info and video container and asks the engine to
 * connect to the other room, and onConnectOtherRoom then renders the remote user into that stored
 * container when the result is 0. setLinkMicMute mutes or unmutes the stored peer's audio, and
 * stopLinkMicAv disconnects only while setPageExit(true) is in effect. onDestroy drops the engine,
 * container and peer info, so later calls return early until init and startLinkMicAv run again.
 */
package com.tencent.ilivesdk.linkmicavservice;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvInfo;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceAdapter;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;

import java.lang.ref.WeakReference;

public class TRTCLinkMicAvService implements LinkMicAvServiceInterface{

    private static final String TAG = "TRTCLinkMicAvService";
    /**
     * The only route for logI output; it stays null until init is called.
     */
    private LinkMicAvServiceAdapter avServiceAdapter;
    private IRTCEngine mRTCEngine;
    private ViewGroup mVideoContainer;
    private LinkMicAvInfo mLinkAvInfo;
    /**
     * Gate read by stopLinkMicAv; it starts false, so a stop before setPageExit(true) leaves the
     * connection up.
     */
    private boolean isPageExit;

    /**
     * Drops the message when there is no adapter or log, so calls made before init do not fail.
     */
    private void logI(String modleName,String msg){
        if(avServiceAdapter == null || avServiceAdapter.getLog() == null){
            return;
        }
        avServiceAdapter.getLog().i(modleName, msg);
    }

    @Override
    public void init(LinkMicAvServiceAdapter adapter) {
        this.avServiceAdapter = adapter;
        // The other methods check this for null because onDestroy clears it.
        mRTCEngine = RTCEngineManager.getRTCEngineInstance();
    }

    @Override
    public void onConnectOtherRoom(String userId, int result, String message) {
        LiveLogger.onlineLogImmediately().i("TRTC远程用户连接成功",TAG,"onConnectOtherRoom() userId : " + userId + ", result : " + result + ", message : " + message);
        // A null container means startLinkMicAv has not stored one or onDestroy has cleared it, so
        // there is nowhere to render.
        if(mVideoContainer == null || mRTCEngine == null){
            return;
        }
        // Any non-zero result counts as failure, and no remote view is started.
        if(result != 0){
            logI(TAG, "onConnectOtherRoom() failed, result : " + result);
            return;
        }
        logI(TAG, "onConnectOtherRoom() startRemoteView()");
        // 播放对方用户视频
        mRTCEngine.getRoomCtrl().startRemoteView(userId, new WeakReference<>(mVideoContainer));
    }

    @Override
    public void onCreate(Context context) {
        logI(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        logI(TAG, "onDestroy()");
        mRTCEngine = null;
        mVideoContainer = null;
        mLinkAvInfo = null;
    }

    @Override
    public void setLinkMicMute(boolean isMute) {
        LiveLogger.onlineLogImmediately().i("TRTC连麦设置对方静音",TAG,"setLinkMicMute() linkMicAvInfo = " + mLinkAvInfo);
        if(mRTCEngine == null || mRTCEngine.getRoomCtrl() == null || mLinkAvInfo == null){
            return;
        }
        // The numeric uid becomes a string by concatenation, the same form used as the user id
        // when connecting in startLinkMicAv.
        mRTCEngine.getRoomCtrl().muteRemoteAudio(mLinkAvInfo.uid + "",isMute);
    }

    @Override
    public void setPageExit(boolean isExit) {
        isPageExit = isExit;
    }

    @Override
    public void startLinkMicAv(LinkMicAvInfo linkMicAvInfo, ViewGroup videoContainer) {
        // Returns before logging or storing anything, so values from an earlier session stay in
        // place.
        if(videoContainer == null || mRTCEngine == null || linkMicAvInfo == null){
            return;
        }
        LiveLogger.onlineLogImmediately().i("启动TRTC连麦视频",TAG, "startLinkMicAv linkMicAvInfo = " + linkMicAvInfo);
        // Stored before connecting because onConnectOtherRoom reads mVideoContainer and
        // setLinkMicMute reads mLinkAvInfo.
        mLinkAvInfo = linkMicAvInfo;
        mVideoContainer = videoContainer;

        RTCRoomParams roomParams = new RTCRoomParams.Builder()
                .setRoomId(linkMicAvInfo.roomId)
                .setUserId(linkMicAvInfo.uid + "")
                .build();
        // 连接到新房间
        mRTCEngine.getRoomCtrl().connectOtherRoom(roomParams);
    }

    @Override
    public void startUpload(LinkMicAvInfo linkMicAvInfo, ViewGroup videoContainer) {

    }

    @Override
    public void stopLinkMicAv(LinkMicAvInfo linkMicAvInfo) {
        LiveLogger.onlineLogImmediately().i("停止TRTC连麦视频",TAG,"stopLinkMicAv() start isPageExit = " + isPageExit + ", linkMicAvInfo = " + linkMicAvInfo);
        // With the default false flag the call only logs.
        if(!isPageExit){
            // 界面还没退出，不用断开连麦
            return;
        }

        if(mRTCEngine == null || mRTCEngine.getRoomCtrl() == null){
            return;
        }

        // Exceptions from disconnecting are logged and not passed to the caller. The stored fields
        // are not cleared here.
        try {
            mRTCEngine.getRoomCtrl().disconnectOtherRoom();
        }catch (Exception e){
            logI(TAG, "disconnect error:" + e.getMessage());
        }
    }

    @Override
    public int getCurrentLinkMicCount() {
        // Always reports 0.
        return 0;
    }

    @Override
    public void clearEventOutput() {

    }
}
