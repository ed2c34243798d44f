/*
 * Holds a cropped grayscale byte buffer with its width and height, and compares instances by array
 * content.
 */
package com.tencent.scanlib.model

data class CropGrayData(
    val grayData: ByteArray,
    val width: Int,
    val height: Int
) {
    // 按数组内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CropGrayData

        // contentEquals compares the bytes themselves, so two crops with the same pixels and size
        // are equal; otherwise the arrays would be compared by reference.
        if (!grayData.contentEquals(other.grayData)) return false
        if (width != other.width) return false
        return height == other.height
    }

    override fun hashCode(): Int {
        // The hash uses the array content so that it stays consistent with equals.
        var result = grayData.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
