package com.tencent.videocut.base.network.interfaces

/**
 * 请求的响应结果
 */
data class HttpResponse<T> (
    val cmd: String = "",

    val responseBody: T? = null,

    val serverCode: Int = -1,

    val resultMsg: String = ""
)
