/*
 * Declares a code-scanning decoder that reads files, pixel arrays, bitmaps or cropped grayscale
 * camera frames, each returning a list of decode results.
 */
package com.tencent.scanlib.decoder

import android.graphics.Bitmap
import android.graphics.Rect
import com.tencent.scanlib.model.CropGrayData
import com.tencent.scanlib.model.DecodeResult
import com.tencent.scanlib.model.DetectCodePosition
import com.tencent.scanlib.model.ZoomInfo

interface IDecoder {
    fun getZoomInfo(): ZoomInfo
    fun decodeFile(filePath: String): List<DecodeResult>
    fun decodePixels(pixels: IntArray, width: Int, height: Int): List<DecodeResult>
    /**
     * The result is nullable; a non-null crop is what decodeGrayData takes as input.
     */
    fun cropGrayData(data: ByteArray, width: Int, height: Int, cameraRotation: Int, cropRect: Rect): CropGrayData?
    fun decodeGrayData(cropGrayData: CropGrayData): List<DecodeResult>
    fun decodeBitmap(bitmap: Bitmap): List<DecodeResult>
    fun getDetectCodesPosition(): List<DetectCodePosition>
    fun release()
}
