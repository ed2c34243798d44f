/*
 * Holds label strings for network types, with NONE mapped to "unknown".
 */
package com.tencent.raftlog.sdk.utils

/**
 * Name of the network
 */
interface NetName {
    companion object {
        val NONE = "unknown"
        val WIFI = "WIFI"
        val G2 = "2G"
        val G3 = "3G"
        val G4 = "4G"
        val CABLE = "CABLE"
    }
}
