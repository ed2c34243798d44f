/*
 * Border for a picture that can be zoomed and panned inside its parent. updateTransform caches the
 * shown position, the size, the parent size and the scaled size, and the interceptors work from
 * that cache. Moves are allowed only along an axis where the scaled picture is larger than the
 * parent. adsorbEdge snaps a gap at an edge back flush, and resetScale asks for scale 1 when the
 * picture is zoomed out.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.util.SizeF
import android.view.View

import com.tencent.videocut.render.model.EditViewTransform

class PictureBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {

    private var size = Size(0, 0)

    private val pointF = PointF()
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0

    private var originPoint = PointF()

    /**
     * Size after the inherited scale, so 1000x500 at scale 1.5 becomes 1500x750; scaleDx and
     * scaleDy are half the growth, here 250 and 125, because the picture scales about its center.
     */
    private var scaledSizeF = SizeF(0f, 0f)
    private var scaleDx = 0f
    private var scaleDy = 0f

    private fun getPicRealRect(): RectF {
        // The picture's on-screen rectangle: the unscaled top left pushed out by half the growth
        // on each side.
        val left = pointF.x - scaleDx
        val top = pointF.y - scaleDy
        val right= left + scaledSizeF.width
        val bottom= top + scaledSizeF.height

        return RectF(left, top, right, bottom)
    }

    override fun adsorbEdge(): PointF? {
        // At scale 1 it snaps back to the centered position of the unscaled size.
        if (scale == 1F) {
            return PointF(originPoint.x, originPoint.y)
        }

        val rect = getPicRealRect()
        val ret = PointF(pointF.x, pointF.y)

        // Setting ret.x to scaleDx puts the scaled left edge at 0, and the other branch puts the
        // right edge at parentWidth; an axis where the picture fits keeps its position.
        if (scaledSizeF.width > parentWidth) {
            if(rect.left > 0) {
                // 左部超出,吸附到左边
                ret.x = scaleDx
            } else if(rect.right < parentWidth) {
                // 右边超出,吸附到有边
                ret.x = parentWidth - scaledSizeF.width + scaleDx
            }
        }

        if (scaledSizeF.height > parentHeight) {
            if(rect.top > 0) {
                // 顶部超出,吸附到上边
                ret.y = scaleDy
            } else if(rect.bottom < parentHeight) {
                // 底部超出,吸附到下边
                ret.y = parentHeight - scaledSizeF.height + scaleDy
            }
        }
        return ret
    }

    override fun getBorderStyle(): BorderStyle {
        return super.getBorderStyle().copy(framColor = Color.TRANSPARENT)
    }

    /**
     * Returns the wanted coordinate only on an axis where the scaled picture overflows the parent,
     * and keeps the current one elsewhere. A move along an axis is also refused when the rectangle
     * from the last updateTransform already shows a gap of more than MAX_MOVE_X_SCOPE or
     * MAX_MOVE_Y_SCOPE pixels at either edge.
     */
    override fun positionInterceptor(x: Float, y: Float): PointF? {
        val ret = PointF(pointF.x, pointF.y)
        val rect = getPicRealRect()

        if (scaledSizeF.width > parentWidth) {
            ret.x = x

            if(rect.left > MAX_MOVE_X_SCOPE
                || rect.right < (parentWidth - MAX_MOVE_X_SCOPE)) {
                ret.x = pointF.x
            }
        }

        if (scaledSizeF.height > parentHeight) {
            ret.y = y

            if( rect.top > MAX_MOVE_Y_SCOPE
                || rect.bottom < (parentHeight - MAX_MOVE_Y_SCOPE)) {
                ret.y = pointF.y
            }
        }
        return ret
    }

    override fun getRefLineStyle(): RefLineStyle? {
        return null
    }

    /**
     * Null means no reset, so a scale of 1 or more stays as it is.
     */
    override fun resetScale(): Float? {
        if(scale < 1f) {
            return 1f
        }

        return null
    }

    override fun updateTransform(transform: EditViewTransform) {
        super.updateTransform(transform)

        pointF.set(transform.position.x, transform.position.y)
        size = transform.size

        // The parent must be a View here, so this runs only while the view is attached.
        parentWidth = (parent as View).width
        parentHeight = (parent as View).height

        // Centered top left of the unscaled picture, which adsorbEdge returns at scale 1.
        originPoint.x = (parentWidth - size.width) / 2f
        originPoint.y = (parentHeight - size.height) / 2f

        scaledSizeF = SizeF(size.width * scale, size.height * scale)

        scaleDx = (scaledSizeF.width - size.width) / 2f
        scaleDy = (scaledSizeF.height - size.height) / 2f
    }

    /**
     * Raises the minimum from the interface default of 0.3 to 0.5; the maximum is inherited.
     */
    override fun getMinScale(): Float = MIN_SCALE

    companion object {
        private const val MAX_MOVE_X_SCOPE = 200f
        private const val MAX_MOVE_Y_SCOPE = 300f

        private const val MIN_SCALE = 0.5F
    }
}
