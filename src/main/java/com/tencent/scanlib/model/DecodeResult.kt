/*
 * Carries one decoded code: its type, text, raw bytes, charset, priority and position. Equality is
 * checked field by field, with the byte array compared by content.
 */
package com.tencent.scanlib.model

data class DecodeResult(
    val typeId: Int,
    val typeName: String,
    val data: String,
    val rawData: ByteArray,
    val charset: String,
    val priorityLevel: Int,
    val position: DetectCodePosition
) {
    // 按数组内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check also rejects null, because null has no class to match.
        if (javaClass != other?.javaClass) return false

        other as DecodeResult

        if (typeId != other.typeId) return false
        if (typeName != other.typeName) return false
        if (data != other.data) return false
        if (!rawData.contentEquals(other.rawData)) return false
        if (charset != other.charset) return false
        if (priorityLevel != other.priorityLevel) return false
        // Delegates to DetectCodePosition's own equals.
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same seven fields that equals uses, with 31 as the multiplier, so equal
        // results hash alike; rawData uses contentHashCode to match contentEquals.
        var result = typeId
        result = 31 * result + typeName.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + rawData.contentHashCode()
        result = 31 * result + charset.hashCode()
        result = 31 * result + priorityLevel
        result = 31 * result + position.hashCode()
        return result
    }
}
