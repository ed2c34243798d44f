package com.tencent.scanlib.ktx

import android.graphics.Bitmap

/**
 * Row-major pixels with stride equal to width, so index is y * width + x.
 */
val Bitmap.pixels: IntArray get() {
    val pixels = IntArray(this.width * this.height)
    this.getPixels(pixels, 0, this.width, 0, 0, this.width, this.height)
    return pixels
}
