/*
 * Groups kdId, dKey and gtk; invalidateInstance uses 0 and empty strings.
 */
package com.tencent.kandian.base.account

class HttpLoginInfo(
    val kdId: Long,
    val dKey: String,
    val gtk: String
) {
    companion object {
        val invalidateInstance = HttpLoginInfo(0L, "", "")
    }
}
