/*
 * Declares the start-live service. init takes the adapter that carries the host's dependencies.
 * applyLive, startLive and shutLive work on the room and its program, applyPushStream and
 * queryStreamStatus deal with the push stream, and endPushStream takes a room id. Each
 * asynchronous call answers through its own callback type, and getLiveApplyRoomInfo returns the
 * room info synchronously.
 */
package com.tencent.ilivesdk.startliveserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.StartLiveInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.StreamStatusReqInfo;

public interface StartLiveServiceInterface extends ServiceBaseInterface {
    void applyLive(LiveApplyInfo liveInfo, StartLiveApplyCallback callback);
    void applyPushStream(GetPushStreamCallback callback);
    void endPushStream(long roomId);
    LiveApplyRoomInfo getLiveApplyRoomInfo();
    void init(StartLiveServiceAdapter adapter);
    void queryStreamStatus(StreamStatusReqInfo reqInfo, QueryStreamStatusCallback statusCallback);
    void shutLive(String programId, ShutLiveCallback callback);
    void startLive(StartLiveInfo liveRoomInfo, StartLiveCallback callback);
}
