package com.tencent.kandian.base.wns

import com.tencent.wnsnetsdk.client.WnsClient

/**
 * The process's one WNS client.
 */
object WnsClientSync {
    private val wnsClient by lazy { WnsClient() }

    fun getClient(): WnsClient = wnsClient
}
