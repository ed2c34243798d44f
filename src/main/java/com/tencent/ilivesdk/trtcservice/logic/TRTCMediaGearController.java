/*
 * Tracks the anchor's current gear level and forwards gear-change requests to
 * ChangeVideoRateDataServer. The stored level is updated only when the server's completion reports
 * error code 0.
 */
package com.tencent.ilivesdk.trtcservice.logic;

import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.ilivesdk.basemediaservice.logic.ChangeVideoRateDataServer;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCGearParam;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;

public class TRTCMediaGearController {

    private int mGearLevel;

    public TRTCMediaGearController(int gearLevel) {
        mGearLevel = gearLevel;
    }

    public int getGearLevel() {
        return mGearLevel;
    }

    /**
     * gearParam must not be null because its fields are read immediately. mGearLevel changes only
     * inside the completion callback when errorCode is 0: moving from oldLevel 1 to newLevel 3
     * leaves getGearLevel at 1 until success, and then it returns 3. A null listener skips the
     * notification but not the update.
     */
    public void setGear(final TRTCGearParam gearParam,
                        final TRTCRoomCtrlServiceInterface.OnChangeAnchorGearListener gearListener,
                        BaseMediaServiceAdapter mediaServiceAdapter) {
        ChangeVideoRateDataServer.changeAnchorGear(mediaServiceAdapter, gearParam.anchorId, gearParam.roomId,
                gearParam.oldLevel, gearParam.newLevel, new ChangeVideoRateDataServer.ChangeAnchorGearListener() {
                    @Override
                    public void onCompleted(int errorCode, String errorMsg) {
                        if (errorCode == 0) {
                            mGearLevel = gearParam.newLevel;
                        }
                        if (gearListener == null){
                            return;
                        }
                        gearListener.onComplete(errorCode, errorMsg);
                    }
                });
    }
}
