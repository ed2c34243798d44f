package com.tencent.ilivesdk.liveoverservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverReq;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverRsp;

/**
 * A live's figures at its end (or so far): how long it ran and how many watched.
 */
public interface LiveOverServiceInterface extends ServiceBaseInterface {
    void queryLiveOverData(LiveOverReq req, LiveOverRequestListener listener);

    /** How a query ended. */
    enum RetCode {
        SUCCESS,
        FAIL
    }

    interface LiveOverRequestListener {
        void onRecv(RetCode retCode, String msg, LiveOverRsp liveOverRsp);
    }
}
