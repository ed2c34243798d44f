package com.tencent.kandian.base.util

/**
 * The server's clock as the app knows it; no offset to the server is learnt here, so it is the device's clock.
 */
object NetConnInfoCenter {
    @JvmStatic
    fun getServerTimeMillis(): Long = System.currentTimeMillis()
}
