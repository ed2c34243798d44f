package com.tencent.trtc;

/**
 * Stand-in for the TRTC SDK's constants and parameter types (called members only).
 */
public class TRTCCloudDef {
    public static final int TRTCVideoStreamTypeBig = 0;
    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 1;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;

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
    }

    /** Remote view render settings. */
    public static class TRTCRenderParams {
    }

    /** Room switch settings. */
    public static class TRTCSwitchRoomConfig {
    }

    /** A user's voice volume. */
    public static class TRTCVolumeInfo {
    }

    /** Screen share settings. */
    public static class TRTCScreenShareParams {
    }
}
