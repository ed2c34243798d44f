/*
 * Stores configuration in two models, a common one for models whose uid is not positive and a
 * per-user one for positive uids, and answers key lookups from them. The constructor publishes the
 * context, the adapter and itself through static Constant fields, deletes local data after an app
 * upgrade, and then calls reloadData. reloadData drops both models, loads the locally saved
 * configs and starts a fetch of all configs. Incoming data arrives through onDataComing, which
 * routes it by uid, merges it, optionally saves it and marks the center initialised; until then,
 * reads are served by the local provider. Every read also requests that key from the server.
 */
package com.tencent.ilivesdk.liveconfigservice.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCenter {
    private static final String TAG = "ConfigCenter";

    private ConfigModel mConfigModelCommon; // 普通数据（dummy uid）
    private ConfigModel mConfigModelUser;   // 用户数据（真实 uid）
    private ConfigProviderLocal mConfigProviderLocal;
    private ConfigProviderQuery mConfigProviderQuery;
    private ConfigProviderLogin mConfigProviderLogin;
    /**
     * False until the first non-empty model arrives through onDataComing, and reset by reloadData.
     * Being volatile, a write from one thread is visible to readers on other threads.
     */
    private volatile boolean mInitialed = false;

    public ConfigCenter(Context context, LiveConfigServiceAdapter adapter) {
        // These statics are global: a second ConfigCenter overwrites them, and clear sets them to
        // null for every user.
        Constant.adapter = adapter;
        Constant.context = context.getApplicationContext();
        Constant.configCenter = this;
        mConfigProviderLocal = new ConfigProviderLocal();
        mConfigProviderLogin = new ConfigProviderLogin();
        mConfigProviderQuery = new ConfigProviderQuery();
        // The upgrade check runs before reloadData, so the local load starts from an emptied
        // store.
        if (Utils.isAppUpgrade()) {
            handleAppUpgrade();
        }

        // 从本地加载之前的配置，并立即拉取存储到磁盘中
        reloadData();
    }

    /**
     * Sets the static references and both models to null; mInitialed keeps its current value.
     */
    public void clear() {
        Constant.context = null;
        Constant.configCenter = null;
        Constant.adapter = null;
        clearData();
    }

    /**
     * 处理进房成功callback
     */
    public void handleEnterRoomSuccess() {

    }

    private void clearData() {
        mConfigModelCommon = null;
        mConfigModelUser = null;
    }

    /**
     * 判断用户是否状态改变，以便于重新拉取配置
     */
    public void handleLoginSuccess(String jobTag) {
        // Reloads only when there is no user model or its uid differs from the current uid; the
        // login provider receives the job tag in both cases.
        if (mConfigModelUser == null || mConfigModelUser.getUid() != Utils.getCurUid()) {
            Utils.logI(TAG, "handleLoginSuccess-> " + (mConfigModelUser == null ? "mConfigModelUser is null" : "user is changed" + ", mConfigModelUser.getUid()=" + mConfigModelUser.getUid() + ", Utils.getCurUid()" + Utils.getCurUid()));
            reloadData();

        }
        mConfigProviderLogin.handleLoginSuccess(jobTag);
    }

    public void reloadData() {
        Utils.logI(TAG, "reloadData");
        // 当前已经清除之前的缓存数据，重新拉取本地缓存并更新到内存
        mInitialed = false;
        clearData();
        // 加载本地的配置
        mConfigProviderLocal.initLocalConfigs();
        // 拉取预配置的信息并更新本地
        mConfigProviderQuery.fetchAllConfigs();
    }

    private void handleAppUpgrade() {
        mConfigProviderLocal.deleteLocalData();
    }

    /**
     * 收到普通配置数据时的回调
     * @param configModel  配置项的类
     * @param needSave     是否需要更新到磁盘
     */
    private void onCommonDataComing(ConfigModel configModel, boolean needSave) {
        Utils.logI(TAG, "onCommonDataComing->" + " configModel = " + configModel + ", needSave = " + needSave);
        // The first common model is taken as is and later ones are merged into it; the merged
        // model, not the incoming one, is what gets saved.
        if (null == mConfigModelCommon) {
            mConfigModelCommon = configModel;
        } else {
            mConfigModelCommon = mConfigModelCommon.merge(configModel);
        }
        if (needSave) {
            mConfigProviderLocal.saveConfigs(mConfigModelCommon);
        }
    }

    /**
     * 收到用户数据时的回调
     * @param configModel  配置项的类
     * @param needSave     是否需要更新到磁盘
     */
    private void onUserDataComing(ConfigModel configModel, boolean needSave) {
        Utils.logI(TAG, "onUserDataComing->" + " configModel = " + configModel + ", needSave = " + needSave);

        // A model for a different uid replaces the old user model instead of being merged into it,
        // so values from two users never mix.
        if (null != mConfigModelUser && mConfigModelUser.getUid() == configModel.getUid()) {
            mConfigModelUser = mConfigModelUser.merge(configModel);
        } else {
            mConfigModelUser = configModel;
        }
        if (needSave) {
            mConfigProviderLocal.saveConfigs(mConfigModelUser);
        }
    }

    /**
     * 更新配置数据
     * @param newConfigModel  配置项的类
     * @param needSave        是否需要更新到磁盘
     */
    public void onDataComing(ConfigModel newConfigModel, boolean needSave) {
        // Null or empty models are ignored and leave mInitialed unchanged.
        if (null == newConfigModel || newConfigModel.isEmpty()) {
            return;
        }
        // A uid of 0 or below counts as common data, while a uid such as 12345 goes to the user
        // model.
        if (newConfigModel.getUid() > 0) {
            onUserDataComing(newConfigModel, needSave);
        } else {
            onCommonDataComing(newConfigModel, needSave);
        }
        mInitialed = true;
    }

    /**
     * 拉取指定key的配置并更新本地
     * @param key  目标配置的key
     */
    public void fetchServerConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> keys = new ArrayList<>();
        keys.add(key);
        batchFetchServerConfig(keys);
    }

    /**
     * 拉取指定key的配置并更新本地
     * @param keys  目标配置的key
     */
    public void batchFetchServerConfig(List<String> keys) {
        if (null == keys || keys.isEmpty()) {
            return;
        }
        // Keys are filtered through the user model only when it belongs to the current uid,
        // otherwise through the common model; if neither applies, every key is fetched unfiltered.
        if (null != mConfigModelUser && mConfigModelUser.getUid() == Utils.getCurUid()) {
            keys = mConfigModelUser.filterUpdatedKeys(keys);
        } else {
            if (null != mConfigModelCommon) {
                keys = mConfigModelCommon.filterUpdatedKeys(keys);
            }
        }
        mConfigProviderQuery.fetchServerConfigs(keys);
    }

    /**
     * 拉取json数据以key为参数
     */
    public JSONObject getConfigJson(String key) {
        String config = getConfigString(key);
        fetchServerConfig(key);

        if (TextUtils.isEmpty(config)) {
            return null;
        } else {
            try {
                // Invalid JSON text such as "abc" prints a stack trace and returns null.
                return new JSONObject(config);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 拉取指定数据以及默认value
     */
    public String getConfigString(String key, String defaultString) {
        String config = getConfigString(key);
        fetchServerConfig(key);

        // Both null and "" return defaultString.
        if (TextUtils.isEmpty(config)) {
            return defaultString;
        } else {
            return config;
        }

    }

    /**
     * 取key对应的配置值，失败就返回空
     */
    public String getConfigString(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String result = "";
        // Before any model has arrived, the value comes from the local provider with a null
        // default.
        if (!mInitialed) {
            Utils.logI(TAG, "getConfigString-> have not initialed");
            result = mConfigProviderLocal.getConfigBeforeInit(key, null);
        } else {
            // The user value wins; the common model is checked only when the user value is empty,
            // so a user value of "" and a common value of "5" give "5".
            if (mConfigModelUser != null) {
                result = mConfigModelUser.getConfigString(key);
            } else {
                Utils.logI(TAG, "getConfigString-> mConfigModelUser is null");
            }
            if (TextUtils.isEmpty(result)) {
                Utils.logI(TAG, "getConfigString-> mConfigModelUser=" + mConfigModelUser);
                if (null != mConfigModelCommon) {
                    result = mConfigModelCommon.getConfigString(key);
                }
                if (TextUtils.isEmpty(result)) {
                    Utils.logI(TAG, "getConfigString-> mConfigModelCommon=" + mConfigModelCommon);
                }
            }
        }
        // Every lookup with a non-empty key starts a fetch through batchFetchServerConfig, so
        // reads are not free of side effects.
        fetchServerConfig(key);

        Utils.logI(TAG, "getConfigString-> key=" + key + ", config=" + result);
        // After initialisation, a key found in neither model returns "" rather than null.
        return result;
    }
}
