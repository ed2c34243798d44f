/*
 * Holds one response passed to the requester callback; data may be null.
 */
package com.tencent.kandian.config.remote.adapter

class AladdinRemoteResponse(
    val requestId: Long,
    val code: Int,
    val msg: String,
    val data: ByteArray?
)
