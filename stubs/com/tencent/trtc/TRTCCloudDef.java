package com.tencent.trtc;

/**
 * Stand-in for the TRTC SDK's constants and parameter types (called members only).
 */
public class TRTCCloudDef {
    public static final int TRTCVideoStreamTypeBig = 0;
    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 1;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_LIVE = 1;

    /** Video encoder settings. */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public int minVideoBitrate;
        public boolean enableAdjustRes;
    }

    /** Room entry settings. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String strRoomId;
        public int role = TRTCRoleAnchor;
        public String streamId;
        public String businessInfo;
    }

    /** Remote view render settings. */
    public static class TRTCRenderParams {
        public int rotation;
        public int fillMode;
        public int mirrorType;
    }

    /** Room switch settings. */
    public static class TRTCSwitchRoomConfig {
        public int roomId;
        public String strRoomId;
        public String userSig;
    }

    /** A user's voice volume. */
    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    /** A user's network quality. */
    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    /** Screen share settings. */
    public static class TRTCScreenShareParams {
    }

    /** Cloud mixing settings. */
    public static class TRTCTranscodingConfig {
    }

    /** One frame of PCM audio. */
    public static class TRTCAudioFrame {
        public byte[] data;
        public int sampleRate;
        public int channel;
        public long timestamp;
    }

    /** One decoded video frame. */
    public static class TRTCVideoFrame {
        public int pixelFormat;
        public int bufferType;
        public byte[] data;
        public int width;
        public int height;
        public long timestamp;
    }
}
