/*
 * Abstraction for sending a POST with form parameters, optional headers and an optional callback.
 */
package com.tencent.raftlog.sdk.http

/**
 * Http客户端接口
 */
interface HttpClient {

    fun post(url: String, params: Map<String, String>, headers: Map<String, String>?, callback: HttpCallback?)

}
