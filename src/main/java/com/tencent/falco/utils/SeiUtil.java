package com.tencent.falco.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the SEI that the room's streams carry, in the form TRTCSeiUtil builds it: "OnTencentMixInfo" followed by
 * {"type": …, "data": {…}}.
 */
public class SeiUtil {
    private static final String SEI_PREFIX = "OnTencentMixInfo";

    /**
     * An SEI of another form gives an info with an empty type and no data.
     */
    public static CommonSeiInfo parseSei(byte[] sei) {
        CommonSeiInfo info = new CommonSeiInfo();
        String text = sei == null ? "" : new String(sei);
        if (text.startsWith(SEI_PREFIX)) {
            try {
                JSONObject root = new JSONObject(text.substring(SEI_PREFIX.length()));
                info.seiType = root.optString("type");
                info.dataObject = root.optJSONObject("data");
            } catch (JSONException e) {
                info.seiType = "";
            }
        }
        return info;
    }
}
