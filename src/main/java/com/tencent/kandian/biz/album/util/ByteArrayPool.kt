package com.tencent.kandian.biz.album.util

/**
 * Reuses read buffers: [getBuf] hands out the smallest kept buffer that is large enough (or a new
 * one), [returnBuf] keeps a buffer for the next caller while the kept bytes stay under
 * [sizeLimit]; the oldest kept buffers are dropped first.
 */
class ByteArrayPool(private val sizeLimit: Int) {
    private val buffersByLastUse = ArrayDeque<ByteArray>()
    private var currentSize = 0

    @Synchronized
    fun getBuf(len: Int): ByteArray {
        val buf = buffersByLastUse.filter { it.size >= len }.minByOrNull { it.size } ?: return ByteArray(len)
        buffersByLastUse.remove(buf)
        currentSize -= buf.size
        return buf
    }

    @Synchronized
    fun returnBuf(buf: ByteArray?) {
        if (buf == null || buf.size > sizeLimit) {
            return
        }
        buffersByLastUse.addLast(buf)
        currentSize += buf.size
        while (currentSize > sizeLimit) {
            currentSize -= buffersByLastUse.removeFirst().size
        }
    }

    companion object {
        /** The pool shared by the album's file reads. */
        val genericInstance = ByteArrayPool(64 * 1024)
    }
}
