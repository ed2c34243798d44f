/*
 * Lists the HTTP methods GET and POST, and toString returns each one's text.
 */
package com.tencent.videocut.base.network.interfaces

enum class HttpMethod(private val value: String) {

    GET("GET"),
    POST("POST");

    override fun toString(): String {
        return value
    }
}
