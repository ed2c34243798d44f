package com.tencent.rtcengine.core.trtc.utils;

import com.tencent.rtcengine.api.render.data.RTCRenderParams;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.data.RTCTranscodingConfig;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.data.RTCScreenCaptureParams;
import com.tencent.trtc.TRTCCloudDef;

public class RTCConvertHelper {
    public static TRTCCloudDef.TRTCParams convertRoomParams(RTCRoomParams arg0) { return null; }  // RTCSubRoomCtrl.java:137
    public static TRTCCloudDef.TRTCRenderParams convertRenderParams(RTCRenderParams arg0) { return null; }  // RTCSubRoomCtrl.java:374
    public static int convertRTCPixelFormat(int arg0) { return 0; }  // RTCSubRoomCtrl.java:383
    public static int convertToTRTCBufferType(int arg0) { return 0; }  // RTCSubRoomCtrl.java:384
    public static void convertRTCRoleType(int arg0) {}  // RTCSubRoomCtrl.java:473
    public static TRTCCloudDef.TRTCSwitchRoomConfig convertToTRTCSwitchRoomConfig(RTCRoomParams arg0) { return null; }  // RTCRoomCtrl.java:614
    public static Object convertRTCTranscodingConfig(RTCTranscodingConfig arg0) { return null; }  // RTCRoomCtrl.java:647
    public static void convertAudioSystemVolumeType(int arg0) {}  // RTCMicSource.java:233

    /** The engine's video quality as TRTC's encoder settings. */
    public static TRTCCloudDef.TRTCVideoEncParam convertVideoQualityToEncodeParams(RTCVideoQualityParams params) {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = params.getVideoResolution();
        encParam.videoResolutionMode = params.getVideoResolutionMode();
        encParam.videoFps = params.getVideoFps();
        encParam.videoBitrate = params.getVideoBitRate();
        encParam.minVideoBitrate = params.getMinVideoBitRate();
        encParam.enableAdjustRes = params.isEnableAdjustRes();
        return encParam;
    }

    /** The screen capture's settings as TRTC's screen share settings (the screen capture params carry none). */
    public static TRTCCloudDef.TRTCScreenShareParams convertScreenCaptureParamToScreenShareParam(RTCScreenCaptureParams params) {
        return new TRTCCloudDef.TRTCScreenShareParams();
    }

    public static Object convertRTCScene(Object arg0) { return null; }  // RTCSubRoomCtrl.java:147
}
