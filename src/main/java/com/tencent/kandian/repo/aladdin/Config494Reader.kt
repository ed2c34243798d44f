/*
 * Implements Config494 by fetching the Aladdin config with id 494 on every call and reading one
 * key per method, so nothing is cached here. The overrides inherit the abstract method's default
 * argument, so a call with no argument arrives with value null and the elvis operator substitutes
 * the annotated default.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config494Reader : Config494() {

    /**
     * The id 494 and the key strings repeat the annotation values by hand; if one side changes
     * alone, the reader and the annotation name different keys.
     */
    override fun trendIntroTitle(value: String?): String {
        return RemoteConfig.getAladdinConfig(494)
            .getString("trend_intro_title", value ?: "")
    }

    override fun trendIntroText(value: String?): String {
        return RemoteConfig.getAladdinConfig(494)
            .getString("trend_intro_text", value ?: "")
    }

    override fun trendSegueButtonLeftTitle(value: String?): String {
        return RemoteConfig.getAladdinConfig(494)
            .getString("trend_segue_button_left_title", value ?: "")
    }

    override fun trendSegueButtonRightTitle(value: String?): String {
        return RemoteConfig.getAladdinConfig(494)
            .getString("trend_segue_button_right_title", value ?: "")
    }

    override fun trendSegueButtonLeftUrl(value: String?): String {
        return RemoteConfig.getAladdinConfig(494)
            .getString("trend_segue_button_left_url", value ?: "")
    }

    override fun trendSegueButtonRightUrl(value: String?): String {
        return RemoteConfig.getAladdinConfig(494)
            .getString("trend_segue_button_right_url", value ?: "")
    }

    /**
     * Integers go through getIntFromString: trendIntroEntrance() passes 0 as the fallback, while
     * trendIntroEntrance(2) passes 2.
     */
    override fun trendIntroEntrance(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(494)
            .getIntFromString("trend_intro_entrance", value ?: 0)
    }

    override fun introAfterPublishTrend(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(494)
            .getIntFromString("intro_after_publish_trend", value ?: 1)
    }
}
