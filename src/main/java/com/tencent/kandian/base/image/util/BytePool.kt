package com.tencent.kandian.base.image.util

import java.util.Collections

/**
 * Pools byte arrays in ascending length order, with their total length capped by sizeLimit. getBuf
 * hands out the smallest stored buffer that fits, or a new one. returnBuf inserts a buffer at its
 * sorted place and trims the smallest buffers first while over the cap. Every public method is
 * synchronized on the instance.
 */
class BytePool(sizeLimit: Int) {
    private var mCurrentSize = 0

    // kept sorted by buffer length
    private val mBuffersBySize: MutableList<ByteArray> = ArrayList(64)
    val BUF_COMPARATOR = Comparator { b1: ByteArray, b2: ByteArray -> b1.size - b2.size }
    private var mSizeLimit = 0

    @Synchronized
    private fun trim() {
        while (mCurrentSize > mSizeLimit) {
            val buf = mBuffersBySize[0]
            mBuffersBySize.remove(buf)
            mCurrentSize -= buf.size
        }
    }

    init {
        mSizeLimit = sizeLimit
    }

    @Synchronized
    fun clean() {
        mBuffersBySize.clear()
        mCurrentSize = 0
    }

    @Synchronized
    fun getBuf(len: Int): ByteArray? {
        var i = 0
        val n = mBuffersBySize.size - 1
        while (i <= n) {
            val buf = mBuffersBySize[i]
            // The first fit in this sorted list is the smallest buffer that fits, and it may be
            // longer than len.
            if (buf.size >= len) {
                mCurrentSize -= buf.size
                mBuffersBySize.removeAt(i)
                return buf
            }
            i++
        }
        return ByteArray(len)
    }

    @Synchronized
    fun returnBuf(buf: ByteArray?) {
        if (buf == null || buf.size > mSizeLimit) return

        var pos = Collections.binarySearch(mBuffersBySize, buf, BUF_COMPARATOR)
        // A miss gives the insertion point. Example: lengths [16, 64] and a 32-byte buffer give
        // -2, so pos is 1.
        if (pos < 0) pos = -pos - 1
        mBuffersBySize.add(pos, buf)

        mCurrentSize += buf.size
        trim()
    }
}
