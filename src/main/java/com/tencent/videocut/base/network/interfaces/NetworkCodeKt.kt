/*
 * Messages for the -2, -3 and -4 HTTP codes; JvmName fixes Java's class name.
 */
@file:JvmName("NetworkCodeKt")

package com.tencent.videocut.base.network.interfaces

const val HTTP_REQUEST_EXCEPTION_DEFAULT_DESC = "http 请求出现异常"

const val HTTP_RESPONSE_IS_NULL_DESC = "http 响应数据为null"

const val HTTP_RESPONSE_TRANSFER_CMD_RESPONSE_EXCEPTION_DESC = "http响应数据解析异常"
