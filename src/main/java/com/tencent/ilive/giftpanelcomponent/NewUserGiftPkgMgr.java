/*
 * Tracks new-user gift package state for one user GUID. An in-memory flag says whether the package
 * panel should open, and red-dot flags are kept in the "new_user_gift_pkgmgr" preferences. A
 * URL-encoded JSON scheme parameter sets the open flag and marks each listed gift id for a red dot
 * inside the panel. Preference keys join a prefix with the GUID (and gift id), so each user's
 * flags stay apart.
 */
package com.tencent.ilive.giftpanelcomponent;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.falco.utils.SPUtil;
import com.tencent.ilive.giftpanelcomponent.utils.LogUtil;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewUserGiftPkgMgr {
    public static final String TAG = "NewUserGiftPkg";

    private final String mGUID;
    /**
     * Held only in memory, unlike the red-dot flags, which are stored.
     */
    private boolean mIsNeedOpenPkgPanel;

    private static final String KEY_SHOW_GIFT_BTN_REDDOT = "new_user_show_gift_btn_reddot_";
    private static final String KEY_SHOW_GIFT_REDDOT_IN_PANEL = "new_user_show_gift_reddot_in_panel_";


    public NewUserGiftPkgMgr(GiftPanelComponentAdapter adapter) {
        mGUID = adapter.getAppGeneralInfoService().getGuid();
    }

    public boolean isNeedOpenPkgPanel() {
        return mIsNeedOpenPkgPanel;
    }

    public boolean isShowRedDotInPanel(Context context, long giftId) {
        // Key example: GUID g and gift 42 give the prefix followed by "g_42"; an unset key reads
        // as false.
        return SPUtil.get(context, "new_user_gift_pkgmgr").getBoolean(KEY_SHOW_GIFT_REDDOT_IN_PANEL + mGUID + "_" + giftId, false);
    }

    public boolean isShowRedDotOnGiftBtn(Context context) {
        return SPUtil.get(context, "new_user_gift_pkgmgr").getBoolean(KEY_SHOW_GIFT_BTN_REDDOT + mGUID, false);
    }

    public void parseNewUserPkgInfoFromSchemeParam(Context context, String schemeParam) {
        if (TextUtils.isEmpty(schemeParam)) {
            return;
        }

        try {
            // Decoding can leave an empty string, which the next check catches; text that is not
            // JSON ends in the JSONException handler.
            schemeParam = URLDecoder.decode(schemeParam, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.i(TAG, "parseNewUserPkgInfoFromSchemeParam, e=" + e.toString());
            return;
        }

        if (TextUtils.isEmpty(schemeParam)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(schemeParam);
            // Any value other than 1, including a missing field, clears the open flag.
            mIsNeedOpenPkgPanel = (jsonObject.optInt("show_pkg_panel") == 1) ? true : false;

            // getJSONArray throws when the field is missing; then no gift is marked, but the open
            // flag already set stays.
            JSONArray jsonArray = jsonObject.getJSONArray("pkg_gift_ids");
            if (jsonArray != null) {
                // optLong gives 0 for entries it cannot read as numbers, so such an entry marks
                // gift id 0.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // 参数里面下发过来的物品id，打开物品面板的时候都需要显示红点
                    setShowRedDotInPanel(context, jsonArray.optLong(i) , true);
                }
            }
        } catch (JSONException e) {
            LogUtil.i(TAG, "parseNewUserPkgInfoFromSchemeParam, e=" + e.toString());
        }
    }

    public void setIsNeedOpenPkgPanel(boolean isNeedOpenPkgPanel) {
        mIsNeedOpenPkgPanel = isNeedOpenPkgPanel;
    }

    public void setShowRedDotInPanel(Context context, long giftId, boolean isShowRedDotInPanel) {
        // Stored under the same key that isShowRedDotInPanel reads for this GUID and gift id.
        SPUtil.get(context, "new_user_gift_pkgmgr").putBoolean(KEY_SHOW_GIFT_REDDOT_IN_PANEL + mGUID + "_" + giftId, isShowRedDotInPanel);
    }

    public void setShowRedDotOnGiftBtn(Context context, boolean isShowRedDotOnGiftBtn) {
        SPUtil.get(context, "new_user_gift_pkgmgr").putBoolean(KEY_SHOW_GIFT_BTN_REDDOT + mGUID, isShowRedDotOnGiftBtn);
    }

}
