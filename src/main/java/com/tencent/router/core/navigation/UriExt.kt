/*
 * Checks URI strings and turns query parameters into a Bundle with lowercased keys. The JvmName
 * makes Java callers see these as methods on UriExt.
 */
@file:JvmName("UriExt")

package com.tencent.router.core.navigation

import android.net.Uri
import android.os.Bundle
import java.util.Locale

/**
 * 判断 uri 是否有效
 *
 * 目前只支持 "xxxx：//yyy" 格式的 uri
 */
fun getValidUri(uri: String): Uri? {
    val length = uri.length
    if (length == 0) {
        return null
    }
    val splits = uri.split("://")
    if (splits.size <= 1) {
        return null
    }
    if (splits[1].isEmpty()) {
        return null
    }
    return Uri.parse(uri)
}

/**
 * 解析Uri 获取 query 参数，并转成小写
 */
fun Uri.parseQuery(): Bundle {
    val params = Bundle()
    queryParameterNames.forEach {
        // For a repeated name, getQueryParameter returns only the first value.
        params.putString(it.lowercase(Locale.getDefault()), getQueryParameter(it))
    }
    return params
}
