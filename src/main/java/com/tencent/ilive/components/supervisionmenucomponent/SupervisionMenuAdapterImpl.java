/*
 * Adapts the supervision menu to the platform's services, turning a user-info lookup into the
 * menu's own target user record. A query for a uid goes to the user info service; its callback
 * forwards failures unchanged, turns a null result into a failure, and on success copies uid and
 * nick and builds the avatar address. Services are fetched from the accessor config on each call,
 * with the logger, image loader and reporter coming from the live accessor and user info from the
 * user accessor.
 */
package com.tencent.ilive.components.supervisionmenucomponent;

import android.text.TextUtils;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.utils.StringUtil;
import com.tencent.ilive.base.component.ServiceAccessorConfig;
import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuAdapter;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.TargetUserInfo;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SupervisionMenuAdapterImpl implements SupervisionMenuAdapter {
    private static final String TAG = "SupervisionMenuAdapterImpl";
    /**
     * Source of both the live and user service accessors, set once by the constructor.
     */
    private ServiceAccessorConfig serviceAccessorConfig;

    public SupervisionMenuAdapterImpl(ServiceAccessorConfig serviceAccessorConfig) {
        this.serviceAccessorConfig = serviceAccessorConfig;
    }

    /**
     * Resolves an avatar address: an explicit url wins, and an empty key gives an empty string;
     * otherwise the key and scale are appended to a base path. The base comes from the
     * person_head_pic entry of the common_urls config, or the built-in default when that entry is
     * missing or empty; for example, key abc and scale 80 give the base followed by abc/80.
     */
    private String getUserLogoUrl(String url, String key, int scale) {
        if (!StringUtil.isEmpty(url)) {
            return url;
        } else if (StringUtil.isEmpty(key)) {
            return "";
        }
        String commonUrls = null;
        try {
            JSONObject urls =
                    serviceAccessorConfig.getLiveAccessor().getService(LiveConfigServiceInterface.class).getJson("common_urls");
            if (urls != null) {
                String logoSubUrl = (String) urls.get("person_head_pic");
                if (!StringUtil.isEmpty(logoSubUrl)) {
                    commonUrls = logoSubUrl;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(commonUrls))
            commonUrls = "https://nowpic.gtimg.com/hy_personal/";

        AppGeneralInfoService appGeneralInfoService =
                serviceAccessorConfig.getLiveAccessor().getService(AppGeneralInfoService.class);

        appGeneralInfoService.isSvrTestEnv();

        return String.format(commonUrls + "%s/%d", key, scale);
    }

    @Override
    public void QueryTargetUserInfo(long targetUid, final OnQueryTargetUserInfoCallback queryCallback) {

        UserInfoServiceInterface userInfoService =
                serviceAccessorConfig.getUserAccessor().getService(UserInfoServiceInterface.class);

        userInfoService.queryUserInfo(targetUid, new UserInfoServiceInterface.OnQueryUserInfoCallback() {
            @Override
            public void onFail(boolean fromCache, int errCode, String msg) {
                if (queryCallback != null) {
                    queryCallback.onFail(fromCache, errCode, msg);
                }
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo == null) {
                    getLogger().e(TAG, "userInfo is null");

                    // Calls this callback's own onFail with code -99, so a null user reaches the
                    // caller as a failure rather than a success.
                    onFail(false, -99, "userInfo is null");
                    return;
                }
                if (queryCallback != null) {

                    TargetUserInfo retUserInfo = new TargetUserInfo();
                    retUserInfo.uid = userInfo.uid;
                    retUserInfo.nick = userInfo.nick;
                    retUserInfo.headUrl = getUserLogoUrl(userInfo.headUrl, userInfo.headKey, 80);

                    queryCallback.onSuccess(retUserInfo);
                }
            }
        });
    }

    @Override
    public ImageLoaderInterface getImageLoader() {
        return serviceAccessorConfig.getLiveAccessor().getService(ImageLoaderInterface.class);
    }

    @Override
    public LogInterface getLogger() {
        return serviceAccessorConfig.getLiveAccessor().getService(LogInterface.class);
    }

    @Override
    public DataReportInterface getReporter() {
        return serviceAccessorConfig.getLiveAccessor().getService(DataReportInterface.class);
    }
}
