package com.tencent.minisdk.chatroomcaseinterface;

import org.json.JSONObject;

/**
 * Hears the SEI of the type it is registered for on the room's stream.
 */
public interface SeiInfoListener {
    void onReceiveSei(String seiType, JSONObject data);
}
