/*
 * Singleton exposing a keyed read and write pair for offline bid strings.
 */
package com.tencent.kandian.biz.pts.uitl

object ProteusOfflineBidSp {

    fun getProteusOfflineBid(bidKey: String): String {
        return ""
    }

    fun updateProteusOfflineBid(bidKey: String, bid: String) {
    }
}
