/*
 * Tells Flutter whether likes are disclosed, running the profile query on the IO dispatcher to
 * keep it off the caller's thread.
 */
package com.tencent.kandian.biz.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleGetIsDiscloseLiked(result: MethodChannel.Result) {
    withContext(Dispatchers.IO) { queryCurrentUserInfoForLiked() }.run {
        // No profile known: nothing is disclosed.
        result.success(this?.enableLiked ?: false)
    }
}
