/*
 * Declares three items of remote config 525: a boolean enable flag defaulting to true and two
 * integer sizes defaulting to 10 and 100. Config525Reader resolves each against the served config,
 * using a non-null argument as the fallback instead.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.BooleanConfigItem
import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 525)
abstract class Config525 : IRemoteConfigData {
    @BooleanConfigItem(defaultValue = true, name = "article_detail_preload_enable")
    abstract fun articleDetailPreloadEnable(value: Boolean? = null): Boolean

    @IntConfigItem(defaultValue = 10, name = "article_detail_preload_size")
    abstract fun articleDetailPreloadSize(value: Int? = null): Int

    @IntConfigItem(defaultValue = 100, name = "article_detail_cached_size")
    abstract fun articleDetailCachedSize(value: Int? = null): Int
}
