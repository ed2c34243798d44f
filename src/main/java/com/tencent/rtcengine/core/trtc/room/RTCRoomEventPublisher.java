/*
 * Turns room actions and room callbacks into plugin events. Each publish method wraps its
 * arguments in an RTCEventParams object, mostly through that type's builder, and hands it with a
 * fixed integer event code to the shared RTCPluginManager. The manager is injected through
 * setPluginManager on the single lazily created instance. Every publish method checks it for null
 * first, so events raised before injection are dropped. Action and result codes come in
 * consecutive pairs: for example, publishEnterRoom sends 10000 and publishEnterRoomResult sends
 * 10001.
 */
package com.tencent.rtcengine.core.trtc.room;

import android.os.Bundle;

import com.tencent.rtcengine.core.trtc.plugin.api.RTCEventParams;
import com.tencent.rtcengine.core.trtc.plugin.api.RTCPluginManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

public class RTCRoomEventPublisher {
    private static volatile RTCRoomEventPublisher sInstance;

    /**
     * Shared by all publish methods. It stays null until setPluginManager is called, and passing
     * null there turns publishing off again.
     */
    private RTCPluginManager pluginManager;

    private RTCRoomEventPublisher() {

    }

    /**
     * Uses the same double-checked locking as the default listener: a volatile field, a check
     * outside the lock, and a re-check inside it.
     */
    public static RTCRoomEventPublisher getInstance() {
        if (sInstance == null) {
            synchronized (RTCRoomEventPublisher.class) {
                if (sInstance == null) {
                    sInstance = new RTCRoomEventPublisher();
                }
            }
        }

        return sInstance;
    }

    /**
     * Replaces any earlier manager, so publish calls made after this go to the new one.
     */
    public void setPluginManager(final RTCPluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }

    public void publishEnterRoom(TRTCCloudDef.TRTCParams param, int scene) {
        if (pluginManager != null) {
            RTCEventParams.EnterRoomParam enterRoomParam = new RTCEventParams.EnterRoomParam.Builder()
                    .setTRTCParams(param)
                    .setLiveScene(scene)
                    .build();
            // The two long arguments are always 0 in this class; only the event code and the
            // parameter object vary.
            pluginManager.onEvent(10000, 0L, 0L, enterRoomParam);
        }

    }

    /**
     * Pairs with publishSwitchRoleResult, which uses the next code, 10009.
     */
    public void publishSwitchRole(int role) {
        if (pluginManager != null) {
            RTCEventParams.SwitchRoleParam switchRoleParam = new RTCEventParams.SwitchRoleParam.Builder()
                    .setRoleTye(role)
                    .build();
            pluginManager.onEvent(10008, 0L, 0L, switchRoleParam);
        }
    }

    public void publishExitRoom() {
        if (pluginManager != null) {
            RTCEventParams.ExitRoomParam exitRoomParam = new RTCEventParams.ExitRoomParam();
            pluginManager.onEvent(10002, 0L, 0L, exitRoomParam);
        }
    }

    public void publishSwitchRoleResult(int code, final String msg) {
        if (pluginManager != null) {
            RTCEventParams.SwitchRoleCBParam switchRoleParam = new RTCEventParams.SwitchRoleCBParam.Builder()
                    .setErrCode(code)
                    .setErrMsg(msg)
                    .build();
            pluginManager.onEvent(10009, 0L, 0L, switchRoleParam);
        }
    }

    /**
     * The result is a long and is stored unchanged, so both positive and negative values reach the
     * plugins as they are.
     */
    public void publishEnterRoomResult(long result) {
        if (pluginManager != null) {
            RTCEventParams.EnterRoomCBParam enterRoomCBParam = new RTCEventParams.EnterRoomCBParam.Builder()
                    .setResult(result)
                    .build();
            pluginManager.onEvent(10001, 0L, 0L, enterRoomCBParam);
        }
    }

    public void publishExitRoomResult(int code) {
        if (pluginManager != null) {
            RTCEventParams.ExitRoomCBParam exitRoomCBParam = new RTCEventParams.ExitRoomCBParam.Builder()
                    .setReason(code)
                    .build();
            pluginManager.onEvent(10003, 0L, 0L, exitRoomCBParam);
        }
    }

    /**
     * The cast to Bundle accepts null, but any other non-Bundle object makes this throw
     * ClassCastException before an event is built. This happens only when a manager is set.
     */
    public void publishWarning(int code, final String msg, final Object o) {
        if (pluginManager != null) {
            RTCEventParams.WarningCBParam warningCBParam = new RTCEventParams.WarningCBParam.Builder()
                    .setWarningCode(code)
                    .setWarningMsg(msg)
                    .setWarningExtraInfo((Bundle) o)
                    .build();
            pluginManager.onEvent(10106, 0L, 0L, warningCBParam);
        }
    }

    public void publishFirstAudioFrameReceived(final String userId) {
        if (pluginManager != null) {
            RTCEventParams.FirstAudioFrameRecvParam firstAudioFrameRecvParam = new RTCEventParams.FirstAudioFrameRecvParam.Builder()
                    .setUserId(userId)
                    .build();
            pluginManager.onEvent(10103, 0L, 0L, firstAudioFrameRecvParam);
        }

    }

    public void publishFirstVideoFrameSent(int type) {
        if (pluginManager != null) {
            RTCEventParams.FirstVideoFrameSendParam firstVideoFrameSendParam = new RTCEventParams.FirstVideoFrameSendParam.Builder()
                    .setStreamType(type)
                    .build();
            pluginManager.onEvent(10104, 0L, 0L, firstVideoFrameSendParam);
        }

    }

    /**
     * The parameter carries no data, so it is constructed directly rather than through a builder;
     * publishExitRoom and publishDisConnectOtherRoom do the same.
     */
    public void publishFirstAudioFrameSent() {
        if (pluginManager != null) {
            RTCEventParams.FirstAudioFrameSendParam firstAudioFrameSendParam = new RTCEventParams.FirstAudioFrameSendParam();
            pluginManager.onEvent(10105, 0L, 0L, firstAudioFrameSendParam);
        }

    }

    /**
     * The remote list reference is handed to the builder as given; this method neither copies nor
     * inspects it.
     */
    public void publishNetQuality(final TRTCCloudDef.TRTCQuality local, final ArrayList<TRTCCloudDef.TRTCQuality> remote) {
        if (pluginManager != null) {
            RTCEventParams.NetQualityCBParam netQualityCBParam = new RTCEventParams.NetQualityCBParam.Builder()
                    .setLocalQuality(local)
                    .setRemoteQuality(remote)
                    .build();
            pluginManager.onEvent(10101, 0L, 0L, netQualityCBParam);
        }
    }

    /**
     * Unlike the other methods, the caller builds the parameter object itself, so this method only
     * forwards it under code 10102.
     */
    public void publishFirstVideoFrameReceived(RTCEventParams.FirstVideoFrameRecvParam param) {
        if (pluginManager != null) {
            pluginManager.onEvent(10102, 0L, 0L, param);
        }
    }

    public void publishStatistics(final TRTCStatistics rtcStatistics) {
        if (pluginManager != null) {
            RTCEventParams.StatisticsCBParam statisticsCBParam = new RTCEventParams.StatisticsCBParam.Builder()
                    .setStatistics(rtcStatistics)
                    .build();
            pluginManager.onEvent(10100, 0L, 0L, statisticsCBParam);
        }
    }

    /**
     * The connect parameter is a single string passed through unparsed. Its answer is published by
     * publishConnectOtherRoomResult under 10005.
     */
    public void publishConnectOtherRoom(String roomParam) {
        if (pluginManager != null) {
            RTCEventParams.ConnectOtherRoomParam connectOtherRoomParam = new RTCEventParams.ConnectOtherRoomParam.Builder()
                    .setConnectParam(roomParam)
                    .build();
            pluginManager.onEvent(10004, 0L, 0L, connectOtherRoomParam);
        }
    }

    public void publishConnectOtherRoomResult(final String userId, int code, final String msg) {
        if (pluginManager != null) {
            RTCEventParams.ConnectOtherRoomCBParam connectOtherRoomCBParam = new RTCEventParams.ConnectOtherRoomCBParam.Builder()
                    .setUserID(userId)
                    .setErrCode(code)
                    .setErrMsg(msg)
                    .build();
            pluginManager.onEvent(10005, 0L, 0L, connectOtherRoomCBParam);
        }
    }

    public void publishDisConnectOtherRoom() {
        if (pluginManager != null) {
            RTCEventParams.DisConnectOtherRoomParam disConnectOtherRoomParam = new RTCEventParams.DisConnectOtherRoomParam();
            pluginManager.onEvent(10006, 0L, 0L, disConnectOtherRoomParam);
        }
    }

    /**
     * Closes the disconnect pair: publishDisConnectOtherRoom sends 10006, and this sends 10007
     * with the error code and message.
     */
    public void publishDisConnectRoomResult(int code, final String msg) {
        if (pluginManager != null) {
            RTCEventParams.DisConnectRoomCBParam disConnectRoomCBParam = new RTCEventParams.DisConnectRoomCBParam.Builder()
                    .setErrCode(code)
                    .setErrMsg(msg)
                    .build();
            pluginManager.onEvent(10007, 0L, 0L, disConnectRoomCBParam);
        }
    }

}
