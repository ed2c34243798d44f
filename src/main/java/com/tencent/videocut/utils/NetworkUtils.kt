/*
 * Sorts the active connection into one of the TYPE_ codes: none, Wi-Fi, other non-mobile, and
 * mobile by subtype. It also checks a URL's scheme prefix, ignoring case.
 */
package com.tencent.videocut.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * The kind of the active network, and URL checks.
 */
object NetworkUtils {
    const val TYPE_WIFI = 0
    const val TYPE_NONE = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_OTHER = 5

    /**
     * One of the TYPE_ constants for the network in use now.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getActiveNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        // No active network and a network that is still connecting both count as TYPE_NONE.
        if (info == null || !info.isConnected) return TYPE_NONE
        if (info.type == ConnectivityManager.TYPE_WIFI) return TYPE_WIFI
        if (info.type != ConnectivityManager.TYPE_MOBILE) return TYPE_OTHER
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> TYPE_2G
            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G
            // 5G gives TYPE_OTHER, not TYPE_4G. Any subtype not listed here, including unknown
            // ones, falls to TYPE_3G.
            TelephonyManager.NETWORK_TYPE_NR -> TYPE_OTHER
            else -> TYPE_3G
        }
    }

    /**
     * Only the prefix is checked. A host or the rest of the address is never looked at.
     */
    @JvmStatic
    fun isHttpUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))
}
