/*
 * Holds an encoded code as a row-major byte matrix with its width and height, and renders it into
 * an Android Bitmap. Any nonzero byte becomes a black pixel and a zero byte stays white. The
 * equals and hashCode methods compare the array by content, because a data class would otherwise
 * compare it by reference.
 */
package com.tencent.scanlib.model

import android.graphics.Bitmap
import android.graphics.Color

data class EncodeResult(
    val matrix: ByteArray,
    val width: Int,
    val height: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EncodeResult

        if (!matrix.contentEquals(other.matrix)) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matrix.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}

fun EncodeResult.toBitmap(): Bitmap {
    // Uses the row-major index i * width + j, so row 1, column 2 at width 3 gives index 5. The
    // matrix must hold at least width * height bytes.
    val pixels = IntArray(width * height)
    pixels.fill(Color.WHITE)
    for (i in 0 until height) {
        for (j in 0 until width) {
            if (matrix[i * width + j] != (0).toByte()) {
                pixels[i * width + j] = Color.BLACK
            }
        }
    }

    val bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.RGB_565
    )
    // A stride equal to the width copies the whole pixel array in one call.
    bitmap.setPixels(
        pixels,
        0,
        bitmap.width,
        0,
        0,
        bitmap.width,
        bitmap.height
    )
    return bitmap
}
