package com.tencent.ilive.pages.liveprepare.bizmodule;

import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

import org.json.JSONObject;

/**
 * Which prepare-page entries show, read from the live_start_modules config like LiveStartModuleConfig: a key set
 * to 0 hides its entry; a missing config or key shows it.
 */
public class VisibilityConfig {
    public static boolean isNeedShow(String key) {
        JSONObject jsonObject =
                BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class).getJson("live_start_modules");
        return jsonObject == null || jsonObject.optInt(key, 1) != 0;
    }
}
