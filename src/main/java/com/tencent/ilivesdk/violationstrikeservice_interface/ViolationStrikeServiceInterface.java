package com.tencent.ilivesdk.violationstrikeservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Tells the room of the strikes the platform gives the anchor for a violation.
 */
public interface ViolationStrikeServiceInterface extends ServiceBaseInterface {

    void setOnStrikeListener(ViolationStrikeListener listener);

    enum StrikeType {
        WARNING, PUNISH
    }

    interface ViolationStrikeListener {
        void onStrike(StrikeType type, String msg);
    }
}
