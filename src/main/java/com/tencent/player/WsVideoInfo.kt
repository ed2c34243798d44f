/*
 * The Builder creates the object at once, so build returns that same instance and later setHeaders
 * calls still change it.
 */
package com.tencent.player

class WsVideoInfo private constructor(val url: String, val fileID: String?) {
    var headers: Map<String, String>? = null
        private set

    class Builder(url: String, fileID: String?) {
        private val videoInfo = WsVideoInfo(url, fileID)
        fun build(): WsVideoInfo {
            return videoInfo
        }

        fun setHeaders(headers: Map<String, String>): Builder {
            videoInfo.headers = headers
            return this
        }
    }

}
