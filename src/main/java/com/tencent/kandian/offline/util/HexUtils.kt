package com.tencent.kandian.offline.util

object HexUtils {
    /**
     * Lower-case hex, two digits a byte.
     */
    fun bytes2HexStr(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
