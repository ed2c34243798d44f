/*
 * Classifies the active network by its transport, checking Wi-Fi before cellular.
 */
package com.tencent.tkd.topicsdk.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    enum class NetworkStatus { NONE, WIFI, MOBILE, OTHER }

    /** The kind of the network the device uses now. */
    fun getNetWorkStatus(context: Context): NetworkStatus {
        // Returns NONE when there is no connectivity service, no active network, or no
        // capabilities for that network.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return NetworkStatus.NONE
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkStatus.NONE
        return when {
            // Checked first, so a network with both Wi-Fi and cellular transports reports WIFI.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkStatus.MOBILE
            else -> NetworkStatus.OTHER
        }
    }
}
