/*
 * Reads all of a bitmap's pixels into one int array, row after row, with a stride equal to the
 * width.
 */
package com.tencent.scanlib.ktx

import android.graphics.Bitmap

fun Bitmap.getPixels(): IntArray {
    val pixels = IntArray(this.width * this.height)
    this.getPixels(pixels, 0, this.width, 0, 0, this.width, this.height)
    return pixels
}
