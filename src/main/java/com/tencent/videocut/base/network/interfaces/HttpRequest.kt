package com.tencent.videocut.base.network.interfaces

/**
 * 第三方请求的描述
 * @param T responseBody的类型
 */
data class HttpRequest<T> (
    /**
     * 请求的Url
     */
    val url: String,

    val cmd: String,

    val httpMethod: HttpMethod,

    /**
     * 请求的RequestBody
     */
    val requestBody: HttpRequestBody,

    /**
     * 请求的Headers
     */
    val header: MutableMap<String, String> = mutableMapOf(),

    /**
     * 对于不想直接解析为RequestBody的泛型的情况，使用此字段进行进一步的转换
     */
    val responseConverter: IConverter<T>? = null
)
