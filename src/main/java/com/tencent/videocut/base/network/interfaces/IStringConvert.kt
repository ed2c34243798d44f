/*
 * Turns a raw string response into the typed result, or null.
 */
package com.tencent.videocut.base.network.interfaces

/**
 * 直接由字符串响应进行转换的converter
 */
interface IStringConvert<T> : IConverter<T> {
    fun convertResponse(response: String): T?
}
