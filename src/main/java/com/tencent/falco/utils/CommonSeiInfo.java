package com.tencent.falco.utils;

import org.json.JSONObject;

/**
 * One SEI of the room's stream: its type and its data.
 */
public class CommonSeiInfo {
    public String seiType = "";
    public JSONObject dataObject;
}
