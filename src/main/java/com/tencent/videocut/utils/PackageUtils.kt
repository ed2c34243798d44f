package com.tencent.videocut.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * Facts about the app's own package.
 */
object PackageUtils {

    /**
     * SHA-1 of the app's first signing certificate as upper-case hex, or null when it can't be read.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getAppSignSha1(context: Context): String? {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val cert = info.signatures?.firstOrNull()?.toByteArray() ?: return null
            MessageDigest.getInstance("SHA-1").digest(cert).joinToString("") { "%02X".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
