package com.tencent.rtcengine.core.trtc.utils;

import com.tencent.rtcengine.api.render.data.RTCRenderParams;
import com.tencent.rtcengine.api.room.data.RTCQualityStatistics;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.data.RTCTranscodingConfig;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.data.RTCScreenCaptureParams;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

public class RTCConvertHelper {
    /** The room parameters as TRTC's entry parameters (the app id is the engine's, set by the caller). */
    public static TRTCCloudDef.TRTCParams convertRoomParams(RTCRoomParams params) {
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.roomId = (int) params.getRoomId();
        trtcParams.userId = params.getUserId();
        trtcParams.userSig = params.getUserSig();
        trtcParams.role = convertRTCRoleType(params.getRoleType());
        trtcParams.streamId = params.getStreamId();
        trtcParams.businessInfo = params.getBussinessInfo();
        return trtcParams;
    }

    public static TRTCCloudDef.TRTCRenderParams convertRenderParams(RTCRenderParams params) {
        return new TRTCCloudDef.TRTCRenderParams();
    }

    /** Pixel formats 1 (I420) and 2 (texture 2D) pass as TRTC's; any other is 0 (unknown). */
    public static int convertRTCPixelFormat(int pixelFormat) {
        return pixelFormat == 1 || pixelFormat == 2 ? pixelFormat : 0;
    }

    /** Buffer types 1 (byte buffer), 2 (byte array) and 3 (texture) pass as TRTC's; any other is 0 (unknown). */
    public static int convertToTRTCBufferType(int bufferType) {
        return bufferType >= 1 && bufferType <= 3 ? bufferType : 0;
    }

    /** Role 1 is the audience, any other the anchor. */
    public static int convertRTCRoleType(int role) {
        return role == 1 ? TRTCCloudDef.TRTCRoleAudience : TRTCCloudDef.TRTCRoleAnchor;
    }

    public static TRTCCloudDef.TRTCSwitchRoomConfig convertToTRTCSwitchRoomConfig(RTCRoomParams params) {
        TRTCCloudDef.TRTCSwitchRoomConfig config = new TRTCCloudDef.TRTCSwitchRoomConfig();
        config.roomId = (int) params.getRoomId();
        config.userSig = params.getUserSig();
        return config;
    }

    public static TRTCCloudDef.TRTCTranscodingConfig convertRTCTranscodingConfig(RTCTranscodingConfig config) {
        return new TRTCCloudDef.TRTCTranscodingConfig();
    }

    /** The system volume types 0 (auto), 1 (media) and 2 (call) are TRTC's. */
    public static int convertAudioSystemVolumeType(int type) {
        return type;
    }

    /** Scene 1 is a live, any other a video call. */
    public static int convertRTCScene(int scene) {
        return scene == 1 ? TRTCCloudDef.TRTC_APP_SCENE_LIVE : TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL;
    }

    /** Copies TRTC's statistics into the engine's quality figures. */
    public static void convertToRTCQuality(RTCQualityStatistics quality, TRTCStatistics statistics) {
        if (quality.networkStatistics == null) {
            quality.networkStatistics = new RTCQualityStatistics.RTCNetworkStatistics();
        }
        if (quality.commonStatistics == null) {
            quality.commonStatistics = new RTCQualityStatistics.RTCCommonStatistics();
        }
        quality.networkStatistics.upLoss = statistics.upLoss;
        quality.networkStatistics.downLoss = statistics.downLoss;
        quality.networkStatistics.rtt = statistics.rtt;
        quality.networkStatistics.sentBytes = statistics.sendBytes;
        quality.networkStatistics.receiveBytes = statistics.receiveBytes;
        quality.commonStatistics.appCpuUsage = statistics.appCpu;
        quality.commonStatistics.sysCpuUsage = statistics.systemCpu;
        quality.localStatistics.clear();
        quality.localStatistics.addAll(statistics.localArray);
        quality.remoteStatistics.clear();
        quality.remoteStatistics.addAll(statistics.remoteArray);
    }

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

}
