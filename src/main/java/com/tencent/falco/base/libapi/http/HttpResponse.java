/*
 * Answer to a request: an error code and a JSONObject.
 */
package com.tencent.falco.base.libapi.http;

import org.json.JSONObject;

public interface HttpResponse {
    void onResponse(int errcode, JSONObject jsonObject);
}
