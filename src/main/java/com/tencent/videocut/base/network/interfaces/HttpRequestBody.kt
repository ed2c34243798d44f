package com.tencent.videocut.base.network.interfaces

/**
 * 第三方请求的RequestBody的描述，该接口用于描述request中body的内容格式
 * 此接口并不承载具体的内容，只是用于描述使用何种方式来进行request的body进行序列化。
 */
interface HttpRequestBody
