package com.tencent.videocut.utils

import android.net.Uri

/**
 * Checks on download addresses.
 */
object UrlUtils {

    /**
     * An http or https address with a host.
     */
    @JvmStatic
    fun isValid(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        return (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) && !uri.host.isNullOrEmpty()
    }

    /**
     * The address names a .zip file (the query is not looked at).
     */
    @JvmStatic
    fun isZipFile(url: String?): Boolean =
        !url.isNullOrEmpty() && Uri.parse(url).path.orEmpty().endsWith(".zip", true)
}
