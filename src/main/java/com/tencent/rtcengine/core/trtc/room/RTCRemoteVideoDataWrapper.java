package com.tencent.rtcengine.core.trtc.room;

import com.tencent.rtcengine.api.room.IRTCRemoteVideoRenderListener;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * Receives a remote user's decoded frames from TRTC for the engine's render listener. (The TRTC stand-in decodes
 * no video, so no frame arrives.)
 */
public class RTCRemoteVideoDataWrapper implements TRTCCloudListener.TRTCVideoRenderListener {
    private final IRTCRemoteVideoRenderListener mListener;

    public RTCRemoteVideoDataWrapper(IRTCRemoteVideoRenderListener listener) {
        mListener = listener;
    }

    @Override
    public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
    }
}
