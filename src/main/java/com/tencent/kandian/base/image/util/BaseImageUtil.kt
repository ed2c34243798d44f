/*
 * Collects bitmap helpers for decoding, sizing, orientation, tinting and corner rounding, plus a
 * file creator. calculateInSampleSize delegates to getInSampleSize to pick a power-of-two decode
 * factor. getRoundFaceBitmap turns dp sizes into pixels and picks a corner radius before calling
 * the five-argument getRoundedCornerBitmap, which crops to the centre square and masks it.
 * Failures are logged through QLog and become null or default results instead of being thrown.
 */
package com.tencent.kandian.base.image.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.ExifInterface

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.ktx.closeSlient
import com.tencent.kandian.log.QLog

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlin.math.roundToInt

object BaseImageUtil {
    private const val TAG = "BaseImageUtil"
    const val BUFFER_SIZE_DECODE_BOUND = 2 * 1024

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // A requested side of 0 or -1 means no target size, so the factor is 1. outHeight is
        // passed before outWidth to match getInSampleSize's parameter order.
        return if (reqWidth == 0 || reqHeight == 0 || reqWidth == -1 || reqHeight == -1) 1 else getInSampleSize(reqWidth, reqHeight, options.outHeight, options.outWidth)
    }

    /**
     * 根据传入的路径创建新文件，如果路径中的目录不存在就创建相关的目录
     */
    fun createNewFile(filePath: String?): File? {
        filePath ?: return null
        val file = File(filePath)
        try {
            // An existing file is deleted and created again rather than reused; for a missing
            // file, the parent directories are created first.
            if (!file.exists()) {
                var pos = filePath.lastIndexOf('/')
                // The parent is created only when the last slash is neither the first nor the last
                // character, so "/a.jpg" and "dir/" skip mkdirs.
                if (pos > 0 && pos < filePath.length - 1) {
                    val tmp = File(filePath.substring(0, pos))
                    if (!tmp.exists()) {
                        tmp.mkdirs()
                    }
                }
            } else {
                file.delete()
            }
            file.createNewFile()
            return file
        } catch (e: IOException) {
            QLog.eWithReport(TAG, e.message, e)
        }
        return null
    }

    @Deprecated("")
    fun decodeFileWithBufferedStream(pathName: String?, opts: BitmapFactory.Options?): Bitmap? {
        var result: Bitmap? = null
        var fs: BufferedInputStream? = null
        try {
            // A bounds-only decode needs just the image header, so a 2 KB buffer is used; full
            // decodes use the default buffer size.
            fs = if (opts != null && opts.inJustDecodeBounds) {
                BufferedInputStream(FileInputStream(pathName), BUFFER_SIZE_DECODE_BOUND)
            } else {
                BufferedInputStream(FileInputStream(pathName))
            }
            result = BitmapFactory.decodeStream(fs, null, opts)
        } catch (e: Exception) {
            QLog.eWithReport(TAG, e.message, e)
        } finally {
            fs.closeSlient()
        }
        return result
    }

    fun getExifOrientation(path: String): Int {
        var result = 0
        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(path)
        } catch (e: Throwable) {
            QLog.eWithReport(TAG, e.message, e)
        }
        if (ei == null) {
            return result
        }
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        // Only the three plain rotations map to degrees. Undefined, normal, flipped and transposed
        // orientations, or a file that cannot be read, give 0.
        when (orientation) {
            ExifInterface.ORIENTATION_UNDEFINED -> {}
            ExifInterface.ORIENTATION_ROTATE_90 -> result = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> result = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> result = 270
        }
        return result
    }

    fun getInSampleSize(reqWidth: Int, reqHeight: Int, height: Int, width: Int): Int {
        var h = height
        var w = width
        var inSampleSize = 1
        // Both sides are halved while either one exceeds the request and the rounded ratio is
        // still at least 2. Example: 1000x800 with a 200x200 request has ratio 5, then 3 at
        // 500x400, then 1 at 250x200, so the result is 4.
        while (h > reqHeight || w > reqWidth) {
            val rateH = (h.toFloat() / reqHeight).roundToInt()
            val rateW = (w.toFloat() / reqWidth).roundToInt()
            val rate = if (rateH > rateW) rateH else rateW
            if (rate < 2) {
                break
            }
            h /= 2
            w /= 2
            inSampleSize *= 2
        }
        return inSampleSize
    }

    fun getRoundFaceBitmap(bitmap: Bitmap?, width: Int, heigth: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        var density = KanDianApplication.runtime.appContext.resources.displayMetrics.density
        // If the bitmap is narrower than the target in pixels, density is lowered so the target
        // width equals the bitmap width. Example: width 40 at density 3 needs 120 px; an 80 px
        // bitmap sets density to 2, so the target becomes 80x80.
        if (bitmap.width > 0 && bitmap.width < width * density) {
            density = bitmap.width.toFloat() / width
        }
        val size = (width + heigth) / 2
        // corner radius grows with the average side length
        val roundPxFloat = when {
            size < 35 -> 2F
            size < 50 -> 3F
            size < 64 -> 5F
            else -> 6F
        }
        // Example: 40x40 dp gives a radius of 3, which at density 2 becomes 6 px, truncated to a
        // whole pixel before it is passed on.
        val roundPx = roundPxFloat * density
        return getRoundedCornerBitmap(bitmap, roundPx.toInt().toFloat(), (width * density).toInt(), (heigth * density).toInt())
    }

    fun getRoundedCornerBitmap(bitmap: Bitmap?, roundPx: Float, width: Int, height: Int): Bitmap? {
        return getRoundedCornerBitmap(bitmap, roundPx, false, width, height)
    }

    fun maskDrawableByColor(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) {
            return null // 若传入为空，直接返回
        }
        // If the drawable has no constant state, null is returned rather than the original
        // drawable.
        var newDrawable = drawable.constantState
                ?.newDrawable()
                ?.mutate() as Drawable? // mutate 保证Drawable 不和其他可能使用到的一同修改
        val colorFilter = LightingColorFilter(/* mul = */ 0, /* add = */ color)
        // Multiplying by 0 and adding color sets every pixel's RGB to that of color, while the
        // drawable's alpha is kept, giving a solid silhouette.
        if (newDrawable != null) {
            newDrawable.colorFilter = colorFilter
        }
        return newDrawable
    }

    fun getRoundedCornerBitmap(bitmap: Bitmap?, roundPx: Float, keepRound: Boolean, width: Int, height: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        var result: Bitmap? = null
        try {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            var tempWidth = width
            var tempHeight = height
            var tempRoundPx = roundPx
            var left: Int
            var top: Int
            var right: Int
            var bottom: Int
            var dstLeft: Int
            var dstTop: Int
            var dstRight: Int
            var dstBottom: Int
            var clip: Int
            // A non-square source is cropped to its centred square, and the output side comes from
            // the requested size on the shorter axis. Example: a 300x200 bitmap with width 100 and
            // height 80 gives clip 50, source rect (50,0,250,200) and an 80x80 output.
            if (bitmapWidth > bitmapHeight) {
                clip = (bitmapWidth - bitmapHeight) / 2
                left = clip
                right = clip + bitmapHeight
                top = 0
                bottom = bitmapHeight
                dstLeft = 0
                dstTop = 0
                dstRight = tempHeight
                dstBottom = tempHeight
                tempWidth = tempHeight
            } else if (bitmapHeight > bitmapWidth) {
                clip = (bitmapHeight - bitmapWidth) / 2
                top = clip
                bottom = clip + bitmapWidth
                left = 0
                right = bitmapWidth
                dstLeft = 0
                dstTop = 0
                dstRight = tempWidth
                dstBottom = tempWidth
                tempHeight = tempWidth
            } else {
                left = 0
                top = 0
                right = bitmapWidth
                bottom = bitmapHeight
                dstLeft = 0
                dstTop = 0
                dstRight = tempWidth
                dstBottom = tempHeight
            }
            // Without keepRound, the radius is replaced by the output width, so the corners are
            // rounded as far as the rectangle allows.
            if (!keepRound) {
                tempRoundPx = tempWidth.toFloat()
            }
            val output = Bitmap.createBitmap(tempWidth, tempHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            val src = Rect(left, top, right, bottom)
            val dst = Rect(dstLeft, dstTop, dstRight, dstBottom)
            val rectF = RectF(dst)
            paint.isAntiAlias = true
            paint.isDither = true
            paint.isFilterBitmap = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -0xbdbdbe
            canvas.drawRoundRect(rectF, tempRoundPx, tempRoundPx, paint)
            // With SRC_IN, the bitmap shows only where the rounded rectangle was painted, so that
            // shape becomes its mask over a cleared, transparent background.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, src, dst, paint)
            result = output
        } catch (e: Throwable) {
            QLog.eWithReport(TAG, e.message, e)
        }
        return result
    }
}
