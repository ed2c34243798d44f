/*
 * Hex-encodes byte arrays via HexUtils; FileUtil formats digests with it.
 */
@file:JvmName("FileUtilKt")

package com.tencent.kandian.offline.util

internal fun ByteArray.toHex(): String = HexUtils.bytes2HexStr(this)
