package com.tencent.videocut.utils

import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex, used to name downloaded files after their address.
 */
object MD5Utils {

    /**
     * The MD5 of the URL text, or null for an empty URL.
     */
    @JvmStatic
    fun urlToMd5(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        return MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
