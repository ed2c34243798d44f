/*
 * Loads the cached scheduling response for the current network from per-handler storage and parses
 * it as JSON.
 */
package com.tencent.halley.common.platform.handlers.http.scheduler;

import com.tencent.halley.common.base.ApnInfo;
import com.tencent.halley.common.platform.handlers.common.AbsScheduleStorager;
import com.tencent.halley.common.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpScheduleStorger extends AbsScheduleStorager {
    public HttpScheduleStorger(String handlerId) {
        super(handlerId);
    }

    /**
     * Reports storage version 1 to the base storage class.
     */
    @Override
    public int dbVersion() {
        return 1;
    }

    public JSONObject getAccessScheduleRsp() throws JSONException {
        // Refreshes the APN first so the lookup key matches the current network.
        ApnInfo.updateApn();
        String apnName = ApnInfo.getDbApnName();
        byte[] rspData = this.getAccessScheduleRspStream(apnName);

        if (!Utils.isEmpty(rspData)) {
            // Bytes decode with the default charset, and malformed JSON throws JSONException to
            // the caller.
            return new JSONObject(new String(rspData));
        }

        // Returns null when nothing is stored for this APN.
        return null;
    }
}
