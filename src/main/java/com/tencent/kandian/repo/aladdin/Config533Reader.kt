/*
 * Implements Config533 by calling getAladdinConfig(533) on every call and reading stored strings
 * as booleans or an integer. A null defaultValue means false for the three flags and 7 for the
 * frequency.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config533Reader : Config533() {
    override fun popAfterComment(defaultValue: Boolean?): Boolean = RemoteConfig.getAladdinConfig(533)
        .getBooleanFromString("pop_after_comment",defaultValue = defaultValue ?: false)


    override fun popAfterFollow(defaultValue: Boolean?): Boolean = RemoteConfig.getAladdinConfig(533)
        .getBooleanFromString("pop_after_follow",defaultValue = defaultValue ?: false)


    override fun popAfterLogin(defaultValue: Boolean?): Boolean = RemoteConfig.getAladdinConfig(533)
        .getBooleanFromString("pop_after_login",defaultValue = defaultValue ?: false)


    /**
     * For example, popFrequency(null) passes 7 to getIntFromString, while popFrequency(3) passes
     * 3.
     */
    override fun popFrequency(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(533)
        .getIntFromString("pop_frequency",defaultValue = defaultValue ?: 7)


}
