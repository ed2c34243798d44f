/*
 * Serializable kdId, sig type and sig; invalidateInstance holds the all-default values (0, 0,
 * empty).
 */
package com.tencent.kandian.base.account

import kotlinx.serialization.Serializable

@Serializable
data class BizLoginInfo(
    val kdId: Long = 0L,
    val sigType: Int = 0,
    val sig: String = ""
) {
    companion object {
        val invalidateInstance = BizLoginInfo()
    }
}
