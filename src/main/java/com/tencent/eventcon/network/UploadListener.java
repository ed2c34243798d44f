/*
 * Declares uploads of file paths or JSON data, with results delivered through a callback carrying
 * failure code, message, start time and URL.
 */
package com.tencent.eventcon.network;

import org.json.JSONObject;

public interface UploadListener {

    boolean upload(String[] filePaths, ResultCallback callback);

    boolean upload(JSONObject data, ResultCallback callback);

    interface ResultCallback {
        void onSuccess();

        void onFailure(long startTime, int retCode, String errMsg, String serverUrl);
    }

}
