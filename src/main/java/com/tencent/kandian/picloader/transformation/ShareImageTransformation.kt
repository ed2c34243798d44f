/*
 * Shrinks a bitmap so its pixel area stays at about 8000 or less while keeping the aspect ratio.
 * Smaller images are returned unchanged.
 */
package com.tencent.kandian.picloader.transformation

import android.graphics.Bitmap

import com.tencent.kandian.picloader.PicLoaderBitmapPool
import com.tencent.kandian.picloader.PicLoaderTransformation

import kotlin.math.sqrt

object ShareImageTransformation : PicLoaderTransformation() {

    private const val TARGET_PIXELS = 8000.0

    override fun key(): String = "share"

    override fun transform(pool: PicLoaderBitmapPool, bitmap: Bitmap): Bitmap {
        val inputArea = (bitmap.height * bitmap.width).toDouble()
        if (inputArea > TARGET_PIXELS) {
            // Example: a 200x100 source has an area of 20000, so the ratio is 0.4 and the scale is
            // sqrt(0.4) ≈ 0.632, giving 126x63 = 7938 pixels.
            val inputRatio = TARGET_PIXELS / inputArea
            val ratio = sqrt(inputRatio)
            return Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * ratio).toInt(),
                (bitmap.height * ratio).toInt(), true
            )
        }
        return bitmap
    }

}
