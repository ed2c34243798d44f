/*
 * Supplies the fallback version-support JSON's remote URL and local file name, each chosen once
 * between its 32-bit and 64-bit form by BuildConfig.IS_64_BIT, plus a retry limit.
 */
package com.tencent.kandian.base.offline

import com.tencent.kandian.BuildConfig

object OfflineFallbackConfig {

    /** 拉取原始下载地址 */
    const val FALLBACK_URL_32_BIT =
        "https://cdn.example/kd/offline_fallback/fallback32_version_support.json"
    const val FALLBACK_URL_64_BIT =
        "https://cdn.example/kd/offline_fallback/fallback64_version_support.json"

    /** 当前使用的原始下载地址 */
    val OFFLINE_FALLBACK_URL = if (BuildConfig.IS_64_BIT) FALLBACK_URL_64_BIT else FALLBACK_URL_32_BIT

    /**
     * OfflineDebugActivity repeats these names and URLs as literals, so an edit here must also be
     * made there.
     */
    const val FILE_NAME_32_BIT = "fallback32_version_support.json"
    const val FILE_NAME_64_BIT = "fallback64_version_support.json"

    /** 本地文件相对地址 */
    val OFFLINE_LOCAL_JSON_FILE_PATH = if (BuildConfig.IS_64_BIT) FILE_NAME_64_BIT else FILE_NAME_32_BIT

    /** 最大重试次数 */
    const val MAX_RETRY_TIMES = 3
}
