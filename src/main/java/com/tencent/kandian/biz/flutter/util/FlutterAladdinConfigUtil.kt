/*
 * Routes Flutter config lookups by config id and key to remote setting-banner values, falling back
 * to the caller's default. getConfig dispatches id 522 to the private banner lookup, which maps
 * four string keys to accessor calls on the remote config object and passes the default through.
 * An unknown id or key, an empty key, or a default that is not a String each return the default
 * unchanged.
 */
package com.tencent.kandian.biz.flutter.util

import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.AppSettingBannerConfig

object FlutterAladdinConfigUtil {
    const val TAG = "FlutterAladdinConfigUtil"

    private const val CONFIG_ID_APP_SETTING_BANNER = 522

    /**
     * aladdin 设置页 banner 配置拉取
     */
    private fun <T : Any?> getAppSettingBannerConfig(key: String, defValue: T): T {
        if (key.isEmpty()) return defValue

        // Only a String default triggers a remote lookup; for example, getConfig(522,
        // "section_1_list", 0) returns 0 without reading remote config.
        if (defValue is String) {
            return when (key) {
                "setting_banner_list" ->
                    RemoteConfig.get(AppSettingBannerConfig::class.java)
                        .settingBannerList(defValue) as T
                "section_1_list" ->
                    RemoteConfig.get(AppSettingBannerConfig::class.java)
                        .settPageMiddleConfigList(defValue) as T
                "section_2_list" ->
                    RemoteConfig.get(AppSettingBannerConfig::class.java)
                        .settPageTopConfigList(defValue) as T
                "section_3_list" ->
                    RemoteConfig.get(AppSettingBannerConfig::class.java)
                        .settPageBottomConfigList(defValue) as T
                else -> defValue
            }
        }

        return defValue
    }

    /**
     * Flutter 从 aladdin 拿配置，这里再封装一层
     */
    fun <T : Any?> getConfig(configId: Int, key: String, defValue: T): T {
        return when (configId) {
            // Id 522 is the only routed id, so getConfig(1, "setting_banner_list", "x") returns
            // "x".
            CONFIG_ID_APP_SETTING_BANNER -> getAppSettingBannerConfig(key, defValue)
            else -> defValue
        }
    }
}
