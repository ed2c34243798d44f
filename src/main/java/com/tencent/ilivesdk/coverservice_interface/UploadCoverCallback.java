/*
 * Reports a cover upload: failure with no detail, or the server's JSON answer.
 */
package com.tencent.ilivesdk.coverservice_interface;

import org.json.JSONObject;

public interface UploadCoverCallback {
    void onFailed();
    void onSuccess(JSONObject jsonObject);
}
