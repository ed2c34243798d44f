/*
 * Draws its image clipped to a circle or a rounded rectangle. On each draw, onDraw turns the
 * current drawable into a bitmap through drawableToBitmap, falling back to the bitmap decoded from
 * android:src at construction, then scales it to the content box and masks it. The circle path
 * keeps the aspect ratio with reSizeImageC and createCircleImage, while the rounded path stretches
 * with reSizeImage and createRoundImage. The masked bitmap is drawn at the padding offset, and
 * mRadius and mIsCircle come only from XML attributes.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.StyleableAttrs

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.customImageViewStyle) : AppCompatImageView(context, attrs, defStyle) {
    private val paint: Paint = Paint()
    private val paintBorder: Paint = Paint()
    /**
     * Corner radius in pixels for the rounded-rectangle path; ignored when mIsCircle is true.
     */
    private var mRadius: Float = 0.0f
    private var mIsCircle: Boolean = false
    /**
     * Bitmap of the android:src resource, decoded once so drawing still has an image when
     * getDrawable() returns null.
     */
    private var mSrcBitmap: Bitmap? = null

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundImageView, defStyle, 0)
            mRadius = a.getDimension(1, 0f)
            mIsCircle = a.getBoolean(0, false)
            // The android-namespace attribute is read directly to get the raw resource id; 0 means
            // no src was given.
            val bitmapResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                    "src", 0)
            if (bitmapResId != 0) {
                mSrcBitmap = BitmapFactory.decodeResource(getResources(), bitmapResId)
            }
            a.recycle()

            paint.isAntiAlias = true
            paintBorder.isAntiAlias = true
        }
    }

    /**
     * Paints an opaque circle of diameter min(width, height) at the centre, then draws the bitmap
     * with SRC_IN so only pixels inside the circle survive; the bitmap is centred, so a 50x25
     * input on a 50x50 target lands at y = 12.
     */
    private fun createCircleImage(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mBitmap)
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(),
                (Math.min(width, height) / 2).toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, ((width - bitmap.width) / 2).toFloat(), ((height - bitmap.height) / 2).toFloat(),
                paint)
        return mBitmap
    }

    /**
     * Same mask technique with a rounded rectangle covering the whole target and corners of
     * mRadius; the bitmap is drawn from the origin, so it should already be width x height.
     */
    private fun createRoundImage(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mBitmap)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), mRadius,
                mRadius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return mBitmap
    }

    /**
     * Scales each axis separately to exactly newWidth x newHeight, so the aspect ratio is not
     * kept: 200x100 into 50x50 uses sx = 0.25 and sy = 0.5.
     */
    private fun reSizeImage(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        val sx = newWidth.toFloat() / width
        val sy = newHeight.toFloat() / height
        matrix.postScale(sx, sy)
        val newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        return newbm
    }

    /**
     * If the target exceeds the bitmap by at least two pixels in both axes, the bitmap is copied
     * unscaled; otherwise the longer side is scaled to the matching target side, e.g. 200x100 into
     * 50x50 scales by 50/200 = 0.25 to 50x25.
     */
    private fun reSizeImageC(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val dx = (newWidth - width) / 2
        val dy = (newHeight - height) / 2
        if (dx > 0 && dy > 0) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, null, true)
        }
        val xs: Float
        val ys: Float
        if (width > height) {
            xs = newWidth.toFloat()
            ys = width.toFloat()
        } else {
            xs = newHeight.toFloat()
            ys = height.toFloat()
        }
        val sr = xs / ys
        val matrix = Matrix()
        matrix.postScale(sr, sr)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    override fun onDraw(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom

        val bitmap = drawableToBitmap(getDrawable())
        if (bitmap != null) {
            if (mIsCircle) {
                val reSizeBmp = reSizeImageC(bitmap, width, height)
                val bitmapDraw = createCircleImage(reSizeBmp, width, height)
                canvas.drawBitmap(bitmapDraw, paddingLeft.toFloat(), paddingTop.toFloat(), null)
            } else {
                val reSizeBmp = reSizeImage(bitmap, width, height)
                val bitmapDraw = createRoundImage(reSizeBmp, width, height)
                canvas.drawBitmap(bitmapDraw, paddingLeft.toFloat(), paddingTop.toFloat(), null)
            }
        }
    }

    /**
     * Takes the size of both specs whatever their mode, so wrap_content under an AT_MOST spec
     * fills the available space rather than fitting the image.
     */
    override protected fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthsize = MeasureSpec.getSize(widthMeasureSpec)
        val heightsize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthsize, heightsize)
    }

    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return if (mSrcBitmap == null) null else mSrcBitmap
        } else if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Non-bitmap drawables are rasterised at their intrinsic size, or at the content size
        // when they have none.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else Math.max(width - paddingLeft - paddingRight, 1)
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else Math.max(height - paddingTop - paddingBottom, 1)
        val bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
