/*
 * Reads the five int items of remote config 354, fetching the config on every call and passing the
 * declared default whenever the argument is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config354Reader: Config354() {

    override fun ugcPublishEntranceTopic(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(354)
            .getIntFromString("ugc_publish_entrance_topic", default ?: 1)
    }

    /**
     * Falls back to 0; this is the only item here whose default is neither 1 nor 100.
     */
    override fun ugcPublishFunctionAt(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(354)
            .getIntFromString("ugc_publish_function_at", default ?: 0)
    }

    override fun ugcPublishFunctionLocation(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(354)
            .getIntFromString("ugc_publish_function_location", default ?: 1)
    }

    /**
     * The mixed-case key must stay identical to the one in Config354's annotation;
     * ugcPublishRestrictionTextlength(null) falls back to 100.
     */
    override fun ugcPublishRestrictionTextlength(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(354)
            .getIntFromString("ugc_publish_restriction_textLength", default ?: 100)
    }

    override fun ugcPublishShowCommunity(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(354)
            .getIntFromString("ugc_publish_show_community", default ?: 1)
    }
}
