package com.tencent.kandian.base.util

import android.util.Base64

/**
 * Text kept on disk under a key: the UTF-8 bytes are XORed with the key's bytes (repeated) and written as Base64;
 * decode with the same key gives the text back, and null for text that is no such encoding.
 */
object EncryptUtil {
    fun encode(data: String, key: String): String =
        Base64.encodeToString(xor(data.toByteArray(Charsets.UTF_8), key), Base64.NO_WRAP)

    fun decode(data: String, key: String): String? = try {
        String(xor(Base64.decode(data, Base64.NO_WRAP), key), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun xor(bytes: ByteArray, key: String): ByteArray {
        val k = key.toByteArray(Charsets.UTF_8)
        if (k.isEmpty()) return bytes
        return ByteArray(bytes.size) { i -> (bytes[i].toInt() xor k[i % k.size].toInt()).toByte() }
    }
}
