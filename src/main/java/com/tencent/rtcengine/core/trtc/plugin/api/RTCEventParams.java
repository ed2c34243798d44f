/*
 * Holds one plain object of public fields for each room event, with a nested Builder that fills
 * it. Each Builder creates its single instance when the Builder is made. Each setter writes one
 * field and returns the Builder for chaining, and build() hands back that same instance rather
 * than a copy. Fields never set keep Java defaults: 0 for numbers and null for strings, bundles,
 * lists and objects. Events with nothing to carry (exit, first audio sent, disconnect) are empty
 * classes with no Builder and are created directly.
 */
package com.tencent.rtcengine.core.trtc.plugin.api;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * The parameters of the room events handed to the plug-ins (RTCPluginManager.onEvent), one type per event.
 */
public class RTCEventParams {

    /** A room entry. */
    public static class EnterRoomParam {
        /**
         * Holds the caller's entry parameters object by reference, so later changes to that object
         * show through here.
         */
        public TRTCCloudDef.TRTCParams trtcParams;
        /**
         * Holds the scene code exactly as given, with no mapping applied, and stays 0 when the
         * setter is not called.
         */
        public int liveScene;

        /**
         * The param is allocated once per Builder, so calling build() twice returns the same
         * object, and a setter called after build() changes an object already handed out; use a
         * fresh Builder for each event.
         */
        public static class Builder {
            private final EnterRoomParam param = new EnterRoomParam();

            public Builder setTRTCParams(TRTCCloudDef.TRTCParams trtcParams) {
                param.trtcParams = trtcParams;
                return this;
            }

            public Builder setLiveScene(int liveScene) {
                param.liveScene = liveScene;
                return this;
            }

            public EnterRoomParam build() {
                return param;
            }
        }
    }

    /** The entry's answer. */
    public static class EnterRoomCBParam {
        /**
         * A long, unlike the int codes in the other answers, so a long result stored here is not
         * narrowed.
         */
        public long result;

        public static class Builder {
            private final EnterRoomCBParam param = new EnterRoomCBParam();

            public Builder setResult(long result) {
                param.result = result;
                return this;
            }

            public EnterRoomCBParam build() {
                return param;
            }
        }
    }

    /** A room exit. */
    public static class ExitRoomParam {
    }

    /** The exit's answer. */
    public static class ExitRoomCBParam {
        /**
         * The exit reason code, stored unconverted; 0 if setReason was never called.
         */
        public int reason;

        public static class Builder {
            private final ExitRoomCBParam param = new ExitRoomCBParam();

            public Builder setReason(int reason) {
                param.reason = reason;
                return this;
            }

            public ExitRoomCBParam build() {
                return param;
            }
        }
    }

    /** A role switch. */
    public static class SwitchRoleParam {
        /**
         * The role code as given, with no conversion between engine and TRTC role values in this
         * class.
         */
        public int roleType;

        public static class Builder {
            private final SwitchRoleParam param = new SwitchRoleParam();

            /**
             * The only setter for roleType, under this name as it stands.
             */
            public Builder setRoleTye(int roleType) {
                param.roleType = roleType;
                return this;
            }

            public SwitchRoleParam build() {
                return param;
            }
        }
    }

    /** The role switch's answer. */
    public static class SwitchRoleCBParam {
        /**
         * The error code of the switch answer; errMsg stays null when only the code is set.
         */
        public int errCode;
        public String errMsg;

        public static class Builder {
            private final SwitchRoleCBParam param = new SwitchRoleCBParam();

            public Builder setErrCode(int errCode) {
                param.errCode = errCode;
                return this;
            }

            public Builder setErrMsg(String errMsg) {
                param.errMsg = errMsg;
                return this;
            }

            public SwitchRoleCBParam build() {
                return param;
            }
        }
    }

    /** A warning. */
    public static class WarningCBParam {
        public int warningCode;
        public String warningMsg;
        /**
         * Extra warning detail held by reference; null when the warning carries none or the setter
         * is skipped.
         */
        public Bundle warningExtraInfo;

        public static class Builder {
            private final WarningCBParam param = new WarningCBParam();

            public Builder setWarningCode(int warningCode) {
                param.warningCode = warningCode;
                return this;
            }

            public Builder setWarningMsg(String warningMsg) {
                param.warningMsg = warningMsg;
                return this;
            }

            public Builder setWarningExtraInfo(Bundle warningExtraInfo) {
                param.warningExtraInfo = warningExtraInfo;
                return this;
            }

            public WarningCBParam build() {
                return param;
            }
        }
    }

    /** A remote user's first audio frame. */
    public static class FirstAudioFrameRecvParam {
        /**
         * The remote user whose first audio frame arrived; null if unset.
         */
        public String userId;

        public static class Builder {
            private final FirstAudioFrameRecvParam param = new FirstAudioFrameRecvParam();

            public Builder setUserId(String userId) {
                param.userId = userId;
                return this;
            }

            public FirstAudioFrameRecvParam build() {
                return param;
            }
        }
    }

    /** The first local audio frame sent. */
    public static class FirstAudioFrameSendParam {
    }

    /** The first local video frame sent. */
    public static class FirstVideoFrameSendParam {
        /**
         * The stream type code as passed in, with no conversion.
         */
        public int streamType;

        public static class Builder {
            private final FirstVideoFrameSendParam param = new FirstVideoFrameSendParam();

            public Builder setStreamType(int streamType) {
                param.streamType = streamType;
                return this;
            }

            public FirstVideoFrameSendParam build() {
                return param;
            }
        }
    }

    /** A remote user's first video frame. */
    public static class FirstVideoFrameRecvParam {
        /**
         * The remote user, stream type and frame size are all stored as given; width and height
         * stay 0 unless their setters run.
         */
        public String userId;
        public int streamType;
        public int width;
        public int height;

        public static class Builder {
            private final FirstVideoFrameRecvParam param = new FirstVideoFrameRecvParam();

            public Builder setUserId(String userId) {
                param.userId = userId;
                return this;
            }

            public Builder setStreamType(int streamType) {
                param.streamType = streamType;
                return this;
            }

            public Builder setWidth(int width) {
                param.width = width;
                return this;
            }

            public Builder setHeight(int height) {
                param.height = height;
                return this;
            }

            public FirstVideoFrameRecvParam build() {
                return param;
            }
        }
    }

    /** The network quality. */
    public static class NetQualityCBParam {
        public TRTCCloudDef.TRTCQuality localQuality;
        /**
         * The list object itself is held, not a copy, so a caller reusing or clearing the list
         * after building also changes this param.
         */
        public ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality;

        public static class Builder {
            private final NetQualityCBParam param = new NetQualityCBParam();

            public Builder setLocalQuality(TRTCCloudDef.TRTCQuality localQuality) {
                param.localQuality = localQuality;
                return this;
            }

            public Builder setRemoteQuality(ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
                param.remoteQuality = remoteQuality;
                return this;
            }

            public NetQualityCBParam build() {
                return param;
            }
        }
    }

    /** The quality statistics. */
    public static class StatisticsCBParam {
        /**
         * The statistics object is held by reference, as with the quality list above.
         */
        public TRTCStatistics statistics;

        public static class Builder {
            private final StatisticsCBParam param = new StatisticsCBParam();

            public Builder setStatistics(TRTCStatistics statistics) {
                param.statistics = statistics;
                return this;
            }

            public StatisticsCBParam build() {
                return param;
            }
        }
    }

    /** A connection to another room. */
    public static class ConnectOtherRoomParam {
        /**
         * The connection request as a single string, stored as given with no parsing.
         */
        public String connectParam;

        public static class Builder {
            private final ConnectOtherRoomParam param = new ConnectOtherRoomParam();

            public Builder setConnectParam(String connectParam) {
                param.connectParam = connectParam;
                return this;
            }

            public ConnectOtherRoomParam build() {
                return param;
            }
        }
    }

    /** The connection's answer. */
    public static class ConnectOtherRoomCBParam {
        /**
         * Set through setUserID (capital ID), unlike the setUserId setters of the other params.
         */
        public String userId;
        public int errCode;
        public String errMsg;

        public static class Builder {
            private final ConnectOtherRoomCBParam param = new ConnectOtherRoomCBParam();

            public Builder setUserID(String userId) {
                param.userId = userId;
                return this;
            }

            public Builder setErrCode(int errCode) {
                param.errCode = errCode;
                return this;
            }

            public Builder setErrMsg(String errMsg) {
                param.errMsg = errMsg;
                return this;
            }

            public ConnectOtherRoomCBParam build() {
                return param;
            }
        }
    }

    /** A disconnection from the other room. */
    public static class DisConnectOtherRoomParam {
    }

    /** The disconnection's answer. */
    public static class DisConnectRoomCBParam {
        /**
         * The error code and message of the disconnection answer; both keep their defaults (0 and
         * null) unless set.
         */
        public int errCode;
        public String errMsg;

        public static class Builder {
            private final DisConnectRoomCBParam param = new DisConnectRoomCBParam();

            public Builder setErrCode(int errCode) {
                param.errCode = errCode;
                return this;
            }

            public Builder setErrMsg(String errMsg) {
                param.errMsg = errMsg;
                return this;
            }

            public DisConnectRoomCBParam build() {
                return param;
            }
        }
    }
}
