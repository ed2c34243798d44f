/*
 * Returns the protocol text shown on the prepare page from the live config service's
 * "live_start_modules" JSON, key "live_protocol_desc". It falls back to the built-in default when
 * the object or key is absent, or when getString throws a JSONException, which is caught and
 * printed.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStartModuleConfig {

    private static final String DEFAULT_LIVE_PROTOCOL_DESC = "《腾讯视频直播协议》";
    public static String getLiveStartProtocolDesc() {
        String protocolDesc = DEFAULT_LIVE_PROTOCOL_DESC;
        try {
            JSONObject jsonObject =
                    BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class).getJson("live_start_modules");
            if (jsonObject != null && jsonObject.has("live_protocol_desc")) {
                protocolDesc =  jsonObject.getString("live_protocol_desc");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return protocolDesc;
    }
}
