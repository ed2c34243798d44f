/*
 * Turns the config JSON of a login reply into a user ConfigModel and hands it to the shared config
 * center.
 */
package com.tencent.ilivesdk.liveconfigservice.impl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The configs the login reply carries ({"items":[{"key","value"}…]}), handed to the config center as the
 * user's.
 */
public class ConfigProviderLogin {
    private static final String TAG = "ConfigProviderLogin";

    public void handleLoginSuccess(String configJson) {
        // If the reply is empty or the config center is not set yet, the configs of this reply are
        // dropped.
        if (Utils.isEmpty(configJson) || Constant.configCenter == null) {
            return;
        }
        try {
            ConfigModel model = Utils.parseConfigItems(new JSONObject(configJson).optJSONArray("items"), true);
            // An items array that is missing or has no keyed item gives an empty model, which is
            // not passed on.
            if (!model.isEmpty()) {
                Constant.configCenter.onDataComing(model, true);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and no configs are applied.
            Utils.logE(TAG, "handleLoginSuccess-> bad config: " + e);
        }
    }
}
