/*
 * Converts a camera ImageProxy frame into JPEG bytes, a decoded Bitmap, or a copy of the first
 * plane's bytes. The bitmap path goes through the JPEG bytes, so toJPGBitmap returns null when
 * that step yields null or when decoding fails.
 */
package com.tencent.scanlib.ktx

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.ImageUtil

@SuppressLint("RestrictedApi")
fun ImageProxy.toJPGBitmap(): Bitmap? {
    val bytes = this.toJPGByteArray() ?: return null
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

@SuppressLint("RestrictedApi")
fun ImageProxy.toJPGByteArray(): ByteArray? {
    return ImageUtil.imageToJpegByteArray(this)
}

fun ImageProxy.toYUVByteArray() : ByteArray {
    val yuvBuffer = this.planes[0].buffer
    // Rewinding resets the position to zero so the whole plane is copied even if the buffer was
    // read before; for YUV_420_888 frames plane 0 holds only the Y samples.
    yuvBuffer.rewind()
    val imageData = ByteArray(yuvBuffer.remaining())
    yuvBuffer.get(imageData)
    return imageData
}
