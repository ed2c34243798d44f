package com.tencent.kandian.biz.viola.utils

import android.util.Base64

object ViolaBizUtils {
    /**
     * Decodes a Viola page address passed in base64 (URL-safe or plain). An empty string comes
     * back when the value is missing or not base64.
     */
    fun tryGetViolaUrlFromBase64(base64Url: String?): String {
        if (base64Url.isNullOrEmpty()) return ""
        return try {
            String(Base64.decode(base64Url, Base64.URL_SAFE or Base64.NO_WRAP))
        } catch (e: IllegalArgumentException) {
            ""
        }
    }
}
