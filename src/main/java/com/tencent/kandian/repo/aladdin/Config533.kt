/*
 * Declares four items of remote config 533: an integer pop_frequency defaulting to 7 and three
 * boolean flags, pop_after_follow, pop_after_comment and pop_after_login, each defaulting to
 * false.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.BooleanConfigItem
import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 533)
abstract class Config533 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 7, name = "pop_frequency")
    abstract fun popFrequency(value: Int? = null): Int

    /**
     * The three flags are separate keys with the same false default, so each can be switched on
     * alone; a non-null argument overrides that default as the fallback.
     */
    @BooleanConfigItem(defaultValue = false, name = "pop_after_follow")
    abstract fun popAfterFollow(value: Boolean? = null): Boolean

    @BooleanConfigItem(defaultValue = false, name = "pop_after_comment")
    abstract fun popAfterComment(value: Boolean? = null): Boolean

    @BooleanConfigItem(defaultValue = false, name = "pop_after_login")
    abstract fun popAfterLogin(value: Boolean? = null): Boolean
}
