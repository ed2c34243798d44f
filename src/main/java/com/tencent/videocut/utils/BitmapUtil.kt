/*
 * Decodes image files into downsampled or size-capped bitmaps, reads their displayed dimensions,
 * and writes bitmaps to disk as PNG. compressBitmap first decodes bounds only, gets a power-of-two
 * sample size from calculateInSampleSize, then decodes the pixels; getBitmapWithSize only wraps
 * it. getBitmapWidthAndHeight swaps width and height for EXIF 90 and 270 degree rotations.
 * getBitmapWithMaxEdge decodes at full size, scales down with a matrix and recycles the source
 * when a new bitmap was made.
 */
package com.tencent.videocut.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Size
import com.tencent.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {
    private val TAG = "BitmapUtils"
    /**
     * PNG is lossless, so this quality value has no effect on the output of saveBitmap.
     */
    private val ENCODE_QUALITY = 100

    /**
     * 计算 Bitmap 的压缩比
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 存储 Bitmap 的高度和宽度
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        var inSampleSize = 1

        // 判断 Bitmap 的缩放状态
        if (height > reqHeight || width > reqWidth) {
            // 计算实际的宽度和目标宽度的缩放比例
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            // 在保证解析出的 Bitmap 大小大于目标尺寸的前提下找到最大的缩放比例
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                // The sample size doubles while the halved image, divided by it, still meets both
                // targets. For example, 4000x3000 with target 1000x750: halves 2000x1500 allow 2,
                // then 4; at 8 the width test 250 fails, so 4 is returned and the decode is
                // 1000x750.
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun getBitmapOrientation(path: String): Int {
        var orientation = ExifInterface.ORIENTATION_NORMAL
        try {
            // A file with no orientation tag reads as normal; an IO error is logged and normal is
            // returned.
            orientation = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            Logger.e(TAG, e)
        }
        return orientation
    }

    fun compressBitmap(path: String, size: Size): Bitmap? {
        if (!File(path).exists()) {
            Logger.e(TAG, "target file not exit")
            return null
        }

        // 第一次解析将 inJustDecodeBounds 设置为true，来获取 Bitmap 的宽高
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(path, options)

        // 调用计算缩放比的函数，获取缩放比
        options.inSampleSize = calculateInSampleSize(options, size.width, size.height)

        // 第二次解析将 inJustDecodeBounds 设置为 false，获取压缩后的 Bitmap
        options.inJustDecodeBounds = false
        // The second decode can still return null if the file is not a decodable image.
        return BitmapFactory.decodeFile(path, options)
    }


    fun getBitmapWidthAndHeight(path: String): Pair<Int, Int> {
        // 第一次解析将 inJustDecodeBounds 设置为 true，来获取 Bitmap 的宽高
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val orientation = getBitmapOrientation(path)

        return if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            Pair(options.outHeight, options.outWidth)
        } else {
            Pair(options.outWidth, options.outHeight)
        }
    }

    fun getBitmapWithMaxEdge(maxLength: Int, path: String): Bitmap? {
        val srcBmp = BitmapFactory.decodeFile(path)
        if (srcBmp == null) {
            Logger.e(TAG, "invalid file can't be decoded")
            return null
        }
        // An image already within the limit on both edges is returned as is, without copying.
        if (srcBmp.height <= maxLength && srcBmp.width <= maxLength) {
            return srcBmp
        }
        val matrix = Matrix()
        // The smaller ratio makes the longer edge equal maxLength while keeping the aspect ratio;
        // for example, 2000x1000 with maxLength 500 gives min(0.25, 0.5) = 0.25, so 500x250.
        val scale = minOf(maxLength.toFloat() / srcBmp.width, maxLength.toFloat() / srcBmp.height)
        matrix.postScale(scale, scale)
        val resizeBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.width, srcBmp.height, matrix, false)
        // createBitmap may return the source object itself, so the source is recycled only when a
        // distinct bitmap was returned.
        if (resizeBmp != srcBmp) {
            if (!srcBmp.isRecycled) {
                srcBmp.recycle()
            }
        }
        return resizeBmp
    }

    fun getBitmapWithSize(path: String, width: Int, height: Int): Bitmap? {
        return compressBitmap(path, Size(width, height))
    }

    fun saveBitmap(path: String, bitmap: Bitmap): File? {
        if (path.isEmpty()) {
            return null
        }
        val file = File(path)
        // Any existing file is deleted first so the new PNG replaces it completely.
        if (file.exists()) {
            file.delete()
        }
        val parentFile = file.parentFile
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        try {
            file.createNewFile()
            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, ENCODE_QUALITY, it)
                it.flush()
            }
        } catch (ex: IOException) {
            Logger.e(TAG, ex)
            file.delete()
            return null
        }
        return file
    }

}
