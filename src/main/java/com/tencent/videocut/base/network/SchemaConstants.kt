/*
 * Holds internal constants that name the scheme and the module, both "network".
 */
package com.tencent.videocut.base.network

object SchemaConstants {
    internal const val SCHEME = "network"
    internal const val MODULE_NETWORK = "network"
}
