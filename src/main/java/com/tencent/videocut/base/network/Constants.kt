/*
 * Holds shared network defaults: command and request name affixes, a timeout of 60_000, retry
 * counts, the priority, the retry flag and an anonymous id.
 */
package com.tencent.videocut.base.network

const val DEFAULT_COMMAND_PREFIX = "tvc"

internal const val REQ_PREFIX = "st"
internal const val REQ_SUFFIX = "Req"
internal const val NO_OAUTH_PREFIX = "noauth"
internal const val DEFAULT_TIMEOUT = 60_000
internal const val DEFAULT_RETRY_COUNT = 0
internal const val DEFAULT_MAX_RETRY_COUNT = 1
internal const val DEFAULT_PRIORITY: Byte = 0
internal const val DEFAULT_RETRY_FLAG = 0
internal const val ANONYMOUS_DEFAULT_ID = "999"
