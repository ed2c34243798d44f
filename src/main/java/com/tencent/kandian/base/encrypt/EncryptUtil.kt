package com.tencent.kandian.base.encrypt

import java.security.MessageDigest

/**
 * TEA encryption of the account records the app keeps: 64-bit blocks, 32 cycles, chained (CBC, zero
 * start vector) with PKCS#7 padding. The 128-bit key is the MD5 of the id and the time stamp, so a
 * record reads back only with the same id and time stamp.
 */
object EncryptUtil {
    private const val DELTA = -0x61c88647 // 0x9E3779B9

    @JvmStatic
    fun encrypt(id: String, data: ByteArray, timeStamp: Long): ByteArray {
        val key = key(id, timeStamp)
        val pad = 8 - data.size % 8
        val input = data + ByteArray(pad) { pad.toByte() }
        val out = ByteArray(input.size)
        var prev = intArrayOf(0, 0)
        for (off in input.indices step 8) {
            val block = intArrayOf(int(input, off) xor prev[0], int(input, off + 4) xor prev[1])
            encipher(block, key)
            put(out, off, block[0]); put(out, off + 4, block[1])
            prev = block
        }
        return out
    }

    /** The plain bytes; throws IllegalArgumentException when the data isn't such a record. */
    @JvmStatic
    fun decrypt(id: String, data: ByteArray, timeStamp: Long): ByteArray {
        require(data.isNotEmpty() && data.size % 8 == 0) { "not a TEA record" }
        val key = key(id, timeStamp)
        val out = ByteArray(data.size)
        var prev = intArrayOf(0, 0)
        for (off in data.indices step 8) {
            val cipher = intArrayOf(int(data, off), int(data, off + 4))
            val block = cipher.copyOf()
            decipher(block, key)
            put(out, off, block[0] xor prev[0]); put(out, off + 4, block[1] xor prev[1])
            prev = cipher
        }
        val pad = out.last().toInt()
        require(pad in 1..8 && out.takeLast(pad).all { it.toInt() == pad }) { "bad key or record" }
        return out.copyOf(out.size - pad)
    }

    private fun key(id: String, timeStamp: Long): IntArray {
        val md5 = MessageDigest.getInstance("MD5").digest("$id$timeStamp".toByteArray(Charsets.UTF_8))
        return IntArray(4) { int(md5, it * 4) }
    }

    private fun encipher(v: IntArray, k: IntArray) {
        var y = v[0]; var z = v[1]; var sum = 0
        repeat(32) {
            sum += DELTA
            y += ((z shl 4) + k[0]) xor (z + sum) xor ((z ushr 5) + k[1])
            z += ((y shl 4) + k[2]) xor (y + sum) xor ((y ushr 5) + k[3])
        }
        v[0] = y; v[1] = z
    }

    private fun decipher(v: IntArray, k: IntArray) {
        var y = v[0]; var z = v[1]; var sum = DELTA * 32
        repeat(32) {
            z -= ((y shl 4) + k[2]) xor (y + sum) xor ((y ushr 5) + k[3])
            y -= ((z shl 4) + k[0]) xor (z + sum) xor ((z ushr 5) + k[1])
            sum -= DELTA
        }
        v[0] = y; v[1] = z
    }

    private fun int(b: ByteArray, off: Int): Int =
        (b[off].toInt() and 0xFF shl 24) or (b[off + 1].toInt() and 0xFF shl 16) or
            (b[off + 2].toInt() and 0xFF shl 8) or (b[off + 3].toInt() and 0xFF)

    private fun put(b: ByteArray, off: Int, v: Int) {
        b[off] = (v ushr 24).toByte(); b[off + 1] = (v ushr 16).toByte()
        b[off + 2] = (v ushr 8).toByte(); b[off + 3] = v.toByte()
    }
}
