/*
 * Callable object that, when invoked, clears the app cache through CacheUtil.
 */
package com.tencent.rijvideo.biz.main

import com.tencent.rijvideo.common.util.CacheUtil

object ClearCacheAction : (() -> Unit) {
    override fun invoke() {
        clearCache()
    }
    fun clearCache() {
        CacheUtil.clearCache()
    }
}
