/*
 * Shared string constants, including the prefix for the SDK's log tags.
 */
package com.tencent.raftlog.sdk.utils

object ConstantsUtils {
    const val SCHEME_HTTPS = "https"
    const val SCHEME_HTTP = "http"
    const val SDK_LOG_PREFIX = "raftlog_"
}
