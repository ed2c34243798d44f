/*
 * Reads configs by key as int, long, string or JSON, with caller defaults for the typed getters.
 * init takes the adapter, and the two handle methods are the hooks for login and room entry.
 */
package com.tencent.ilivesdk.liveconfigservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import org.json.JSONObject;

public interface LiveConfigServiceInterface extends ServiceBaseInterface {
    int getInt(String key, int defaultValue);
    JSONObject getJson(String key);
    long getLong(String key, long defaultValue);
    String getString(String key, String defaultValue);
    void handleEnterRoomSuccess();
    void handleLoginSuccess(String loginGetConfJobId);
    void init(LiveConfigServiceAdapter adapter);
}
