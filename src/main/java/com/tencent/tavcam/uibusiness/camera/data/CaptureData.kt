package com.tencent.tavcam.uibusiness.camera.data

import android.graphics.Bitmap

/**
 * A photo just taken: where it was saved, the image, and the effects it was taken with.
 */
class CaptureData(
    private val bitmapPath: String,
    private val bitmap: Bitmap,
    val filterId: String,
    val magicId: String,
    val isBeautyOn: Boolean,
    val cosmeticId: String
) {
    fun getBitmapPath(): String = bitmapPath

    fun getBitmap(): Bitmap = bitmap
}
