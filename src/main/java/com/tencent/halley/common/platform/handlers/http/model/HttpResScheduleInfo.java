/*
 * Builds a scheduling request JSON holding a single-element resources array that describes one
 * resource's app id, URL, feature flag and size.
 */
package com.tencent.halley.common.platform.handlers.http.model;

import com.tencent.halley.common.SDKBaseInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpResScheduleInfo {
    public String url;
    public int needfeature;
    public long size;

    public Object getJson() {
        JSONObject result = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            {
                JSONObject urlInfo = new JSONObject();
                urlInfo.put("appid", SDKBaseInfo.getAppId());
                urlInfo.put("url", url);
                urlInfo.put("needFeature", needfeature);
                urlInfo.put("size", size);
                array.put(urlInfo);
            }
            result.put("resources", array);
        } catch (Exception e) {
        }

        return result;
    }
}
