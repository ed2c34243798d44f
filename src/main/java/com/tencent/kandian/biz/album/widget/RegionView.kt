/*
 * Draws a crop overlay above a PortraitImageview and produces the cropped result. The constructor
 * links both views to each other. Each onDraw copies the image view's clip size and dims
 * everything outside a centred circle or rectangle. The bitmap, clipInfo and displayBmp getters
 * read the image view's matrix, restrictRect and bitmap on each call, so the result follows the
 * image's current pan and zoom.
 */
package com.tencent.kandian.biz.album.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

class RegionView(context: Context?, imageview: PortraitImageview, var targetWidth: Int,
                 var targetHeight: Int, var maskShapeType: Int, var usedARGB: Boolean) : View(context) {
    /**
     * Nullable, but the getters use !! on it, so a null here throws there.
     */
    private val mPortraitImageview: PortraitImageview?
    var clipWidth = 0
    var clipHeight = 0
    /**
     * Visible crop window in view pixels, rebuilt on every draw.
     */
    val rect = Rect()
    val paint = Paint() //方框颜色
    private val pathx = Path() //路径设置
    private val ovalx = RectF() //绘制区域大小

    init {
        imageview.regionView = this
        mPortraitImageview = imageview
    }

    /**
     * Moves clip.left and clip.top to the origin, then scales the clip to targetWidth by
     * targetHeight. The result is an image of the target size that shows only what lies inside the
     * clip. If the image view has no bitmap, the new bitmap is returned blank.
     */
    val bitmap: Bitmap?
        get() {
            val mat = mPortraitImageview!!.getImageViewMatrix()
            val clip = mPortraitImageview.restrictRect
            mat.postTranslate(-clip.left, -clip.top)
            mat.postScale(targetWidth / clip.width(), targetHeight / clip.height(), 0f, 0f)
            val targetbmp = Bitmap.createBitmap(targetWidth, targetHeight, if (usedARGB) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
            val src = mPortraitImageview.getImageBitmap()
            if (targetbmp != null && src != null) {
                val canvas = Canvas(targetbmp)
                canvas.drawBitmap(src, mat, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
            }
            return targetbmp
        }

    /**
     * Inverting the view matrix maps the screen clip back into source-bitmap pixels. For example,
     * scale 2 and translate (10,10) map a clip of (30,30,130,130) to (10,10,60,60). Rounding and
     * clamping keep the rect inside the bitmap.
     */
    val clipInfo: Rect
        get() {
            val mat = mPortraitImageview!!.getImageViewMatrix()
            val clip = mPortraitImageview.restrictRect
            val bitmap = mPortraitImageview.getImageBitmap()!!
            val invMat = Matrix()
            mat.invert(invMat)
            val bmpClip = RectF()
            invMat.mapRect(bmpClip, clip)
            val intClip = Rect()
            bmpClip.round(intClip)
            intClip.left = intClip.left.coerceAtLeast(0)
            intClip.top = intClip.top.coerceAtLeast(0)
            intClip.right = intClip.right.coerceAtMost(bitmap.width)
            intClip.bottom = intClip.bottom.coerceAtMost(bitmap.height)
            return intClip
        }

    val displayBmp: Bitmap
        get() = mPortraitImageview!!.getImageBitmap()!!

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mPortraitImageview != null) {
            clipWidth = mPortraitImageview.clipWidth
            clipHeight = mPortraitImageview.clipHeight
        }
        // Centres the clip; for example, a width of 1080 and a clipWidth of 800 give left 140 and
        // right 940.
        rect.left = (width - clipWidth) / 2
        rect.right = (width + clipWidth) / 2
        rect.top = (height - clipHeight) / 2
        rect.bottom = (height + clipHeight) / 2

        // 0 selects the circular mask; any other value selects the rectangular one.
        if (maskShapeType == 0) {
            paint.setColor(0x66000000)
            paint.setStyle(Paint.Style.FILL) //绘制空心圆
            pathx.reset()

            pathx.moveTo(width.toFloat(), rect.top + rect.height() * 0.5f)
            ovalx[rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat()] = rect.bottom.toFloat()
            // The circle is swept at -360, against the direction of the outer frame path. Under
            // the default winding fill, the disc is left clear and only the area outside it is
            // dimmed.
            pathx.addArc(ovalx, 0f, -360f)
            pathx.moveTo(width.toFloat(), rect.top + rect.height() * 0.5f) // 移动到终点 xy
            pathx.lineTo(width.toFloat(), height.toFloat()) // 画线
            pathx.lineTo(0f, height.toFloat()) // 画线 xy
            pathx.lineTo(0f, 0f) // 画线 x0 y0
            pathx.lineTo(width.toFloat(), 0f) // 画线
            pathx.moveTo(width.toFloat(), rect.top + rect.height() * 0.5f) // 闭环

            pathx.close()
            canvas.drawPath(pathx, paint)
            // Stays on for every later draw with this shared paint, including the rectangle
            // branch.
            paint.setAntiAlias(true) //抗锯齿
            paint.setStyle(Paint.Style.STROKE)
            paint.setColor(0x4D000000)
            paint.setStrokeWidth(5f)
            // A wide, faint dark ring is drawn first and a narrower white ring over it, so the
            // outline shows on both light and dark images.
            canvas.drawCircle(rect.left + rect.width() * 0.5f, rect.top + rect.height() * 0.5f, rect.width() * 0.5f, paint)

            paint.setColor(0xffffffff.toInt())
            paint.setStrokeWidth(3f)
            canvas.drawCircle(rect.left + rect.width() * 0.5f, rect.top + rect.height() * 0.5f, rect.width() * 0.5f, paint)
        } else {
            // Eight rects tile the area around the window and leave the window itself undimmed.
            val l = Rect(0, 0, rect.left, rect.top)
            val t = Rect(rect.left, 0, rect.right, rect.top)
            val r = Rect(rect.right, 0, width, rect.top)
            val lm = Rect(0, rect.top, rect.left, rect.bottom)
            val rm = Rect(rect.right, rect.top, width, rect.bottom)
            val lb = Rect(0, rect.bottom, rect.left, height)
            val tb = Rect(rect.left, rect.bottom, rect.right, height)
            val rb = Rect(rect.right, rect.bottom, width, height)

            val rectBorder = Rect()
            rectBorder.set(rect)
            // The border sits 2px outside the window on each side.
            rectBorder.left -= 2
            rectBorder.right += 2
            rectBorder.top -= 2
            rectBorder.bottom += 2


            paint.setColor(0x66000000)
            paint.setStyle(Paint.Style.FILL)
            canvas.drawRect(l, paint)
            canvas.drawRect(t, paint)
            canvas.drawRect(r, paint)
            canvas.drawRect(lm, paint)
            canvas.drawRect(rm, paint)
            canvas.drawRect(lb, paint)
            canvas.drawRect(tb, paint)
            canvas.drawRect(rb, paint)

            paint.setColor(0x0000000)
            canvas.drawRect(rectBorder, paint)

            paint.setStyle(Paint.Style.STROKE)
            paint.setStrokeWidth(5f)
            paint.setColor(0x4D000000)
            canvas.drawRect(rectBorder, paint)

            paint.setStyle(Paint.Style.STROKE)
            paint.setStrokeWidth(3f)
            // -0x1 is opaque white.
            paint.setColor(-0x1)
            canvas.drawRect(rectBorder, paint)
        }
    }
}
