/*
 * Declares a service that fetches a room's hide config as JSON, by room id and program id, and
 * delivers it through a callback. It also returns a current config on demand.
 */
package com.tencent.ilivesdk.roomcomponenthiderservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import org.json.JSONObject;

public interface RoomComponentHiderServiceInterface extends ServiceBaseInterface {
    /**
     * Gets the room's hide config (empty when there is none).
     */
    interface CallBack {
        void onDataGet(JSONObject config);
    }

    JSONObject getCurrentHideConfig();
    /**
     * The config arrives through callback.onDataGet rather than as a return value.
     */
    void getRoomHiderConfig(long roomid, String programid, RoomComponentHiderServiceInterface.CallBack callback);
    void setAdapter(RoomComponentHiderServiceAdapter roomcomponenthiderServiceAdapter);
}
