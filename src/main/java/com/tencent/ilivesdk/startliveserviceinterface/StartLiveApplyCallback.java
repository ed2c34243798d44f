/*
 * Answers applyLive with the room it prepared, or with a failure code and message.
 */
package com.tencent.ilivesdk.startliveserviceinterface;

import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;

public interface StartLiveApplyCallback {
    void onFail(int i, String s);
    void onSuccess(LiveApplyRoomInfo liveRoomInfo);
}
