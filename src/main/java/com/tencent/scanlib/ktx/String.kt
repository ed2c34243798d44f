/*
 * Decodes an image file path into a downsampled RGB_565 Bitmap. It reads only the bounds first,
 * works out a target size, then doubles the sample size until the image fits.
 */
package com.tencent.scanlib.ktx

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.tencent.scanlib.log.Logger

const val DEFAULT_WIDTH = 720
fun String.decodeBitmap(width: Int? = null, height: Int? = null): Bitmap? {
    // 1、获取bitmap宽高
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this, options)
    // 宽高比
    val ratio = options.outWidth.toFloat() / options.outHeight
    val destWidth = width ?: DEFAULT_WIDTH
    // With no arguments, the height follows the aspect ratio: a 4000x3000 image gives 720 by 540.
    val destHeight = height ?: (destWidth.toFloat() / ratio).toInt()
    // 计算采样率
    val sampleSize = run {
        var simpleSize = 1
        // For 4000x3000 into 720x540, a factor of 4 still leaves 1000x750, so the loop stops at 8,
        // which gives 500x375.
        while (options.outHeight / simpleSize > destHeight || options.outWidth / simpleSize > destWidth) {
            simpleSize *= 2
        }
        simpleSize
    }
    val opts = BitmapFactory.Options().apply {
        this.inSampleSize = sampleSize
        // RGB_565 stores two bytes per pixel and has no alpha.
        this.inPreferredConfig = Bitmap.Config.RGB_565
    }
    Logger.i("decodeBitmap", "destWidth=$destWidth destHeight=$destHeight bitmap width=${options.outWidth}, bitmap height=${options.outHeight} sampleSize=$sampleSize")
    return BitmapFactory.decodeFile(this, opts)
}
