package com.tencent.videocut.base.network.interfaces

/**
 * 描述request的body的类型为json
 * JsonRequestBody的序列化会被当作json类型来进行处理
 */
interface JsonRequestBody : HttpRequestBody
