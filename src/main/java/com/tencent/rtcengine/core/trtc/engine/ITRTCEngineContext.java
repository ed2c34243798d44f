package com.tencent.rtcengine.core.trtc.engine;

import com.tencent.rtcengine.core.common.engine.IEngineContext;
import com.tencent.rtcengine.core.trtc.plugin.api.RTCPluginManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

/**
 * The TRTC engine's context: its app id, its TRTCCloud, the view the local picture is shown in (null until
 * a parent view is set on the local render control), its audio frame listeners and its plug-ins.
 */
public interface ITRTCEngineContext extends IEngineContext {
    int getSdkAppID();

    TRTCCloud getTRTCCloud();

    TXCloudVideoView getLocalVideoView();

    IRTCAudioFrameManager getRTCAudioFrameManager();

    RTCPluginManager getRTCPluginManager();
}
