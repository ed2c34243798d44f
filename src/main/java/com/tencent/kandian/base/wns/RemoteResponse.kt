/*
 * Holds the outcome of one request: the id, the error code and message, the optional body bytes
 * and trace info. equals, hashCode and toString are overridden so the byte array is compared,
 * hashed and printed by its content, not by its reference.
 */
package com.tencent.kandian.base.wns

import java.util.Arrays

/**
 * 请求返回数据
 */
data class RemoteResponse(
        val requestId: Long,    // 发送请求时返回的 id
        val code: Int,  // 回包错误码
        val msg: String,    // 回包错误信息
        val data: ByteArray?,   // 回包内容
        val traceInfo: TraceInfo? = null
) {

    /**
     * False both when data is null and when it is a zero-length array.
     */
    fun hasData(): Boolean = data != null && data.isNotEmpty()

    /**
     * Gives only the size of the body, with 0 for null, so it stays short enough for logs.
     */
    fun toSimpleString(): String {
        return "RemoteResponse(code=$code msg=$msg dataSize=${data?.size ?: 0})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RemoteResponse

        if (requestId != other.requestId) return false
        if (code != other.code) return false
        if (msg != other.msg) return false
        // Arrays count as equal when both are null or both hold the same bytes.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false
        if (traceInfo != other.traceInfo) return false

        return true
    }

    /**
     * Uses contentHashCode so that responses that are equal under equals also share a hash.
     */
    override fun hashCode(): Int {
        var result = 31 * requestId.hashCode() + code
        result = 31 * result + msg.hashCode()
        result = 31 * result + (data?.contentHashCode() ?: 0)
        result = 31 * result + (traceInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every byte of data, so the output grows with the body size.
        return "RemoteResponse(requestId=$requestId, code=$code, msg=$msg, data=${Arrays.toString(data)}, traceInfo=${traceInfo})"
    }
}
