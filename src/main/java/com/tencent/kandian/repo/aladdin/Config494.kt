/*
 * Declares the keys and fallback values of remote config 494 as abstract accessors: each
 * annotation pairs a key name with a default, and Config494Reader supplies the body that looks the
 * key up. Every accessor takes an optional value that, when non-null, replaces the annotated
 * default as the fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 494)
abstract class Config494 : IRemoteConfigData {

    /**
     * All six string items default to the empty string; passing a non-null value, as in
     * trendIntroTitle("Hi"), makes that the fallback instead.
     */
    @StringConfigItem(defaultValue = "", name = "trend_intro_title")
    abstract fun trendIntroTitle(value: String? = null): String

    @StringConfigItem(defaultValue = "", name = "trend_intro_text")
    abstract fun trendIntroText(value: String? = null): String

    @StringConfigItem(defaultValue = "", name = "trend_segue_button_left_title")
    abstract fun trendSegueButtonLeftTitle(value: String? = null): String

    @StringConfigItem(defaultValue = "", name = "trend_segue_button_right_title")
    abstract fun trendSegueButtonRightTitle(value: String? = null): String

    @StringConfigItem(defaultValue = "", name = "trend_segue_button_left_url")
    abstract fun trendSegueButtonLeftUrl(value: String? = null): String

    @StringConfigItem(defaultValue = "", name = "trend_segue_button_right_url")
    abstract fun trendSegueButtonRightUrl(value: String? = null): String

    @IntConfigItem(defaultValue = 0, name = "trend_intro_entrance")
    abstract fun trendIntroEntrance(value: Int? = null): Int

    @IntConfigItem(defaultValue = 1, name = "intro_after_publish_trend")
    abstract fun introAfterPublishTrend(value: Int? = null): Int
}
