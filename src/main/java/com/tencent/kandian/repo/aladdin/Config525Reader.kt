/*
 * Implements Config525 by fetching Aladdin config 525 on every call. The flag goes through
 * getBooleanFromString and the sizes through getIntFromString, each with value ?: default, so
 * articleDetailPreloadSize() passes 10 as its fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config525Reader : Config525() {

    override fun articleDetailPreloadEnable(value: Boolean?): Boolean {
        return RemoteConfig.getAladdinConfig(525)
            .getBooleanFromString("article_detail_preload_enable", value ?: true)
    }

    override fun articleDetailPreloadSize(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(525)
            .getIntFromString("article_detail_preload_size", value ?: 10)
    }

    override fun articleDetailCachedSize(value: Int?): Int {
        return RemoteConfig.getAladdinConfig(525)
            .getIntFromString("article_detail_cached_size", value ?: 100)
    }
}
