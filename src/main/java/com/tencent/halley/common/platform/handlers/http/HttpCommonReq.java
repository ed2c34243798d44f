/*
 * Gathers request fields in a map and serializes them as one JSON object; each toRequsetData call
 * reads the map's current entries, so fields added later appear in the next payload.
 */
package com.tencent.halley.common.platform.handlers.http;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpCommonReq {
    private static final String TAG = "HttpCommonReq";
    public Map<String, Object> jsonMap = new HashMap();

    public void addReqObject(String key, Object value) {
        this.jsonMap.put(key, value);
    }

    public byte[] toRequsetData() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : this.jsonMap.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
                // entries that cannot be put into the JSON object are skipped
            }
        }
        // getBytes() encodes with the platform default charset.
        return json.toString().getBytes();
    }
}
