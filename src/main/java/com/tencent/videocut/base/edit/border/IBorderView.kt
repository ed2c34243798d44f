/*
 * Contract EditViewContext uses to show the active frame and steer gestures. The interceptors may
 * adjust positions and rotations: a null position means the wanted point, and a null rotation
 * means no change. Scale limits default to 0.3 through 3.0.
 */
package com.tencent.videocut.base.edit.border

import android.animation.Animator
import android.graphics.PointF
import android.graphics.RectF

import com.tencent.videocut.render.model.EditViewTransform

/**
 *
 * desc: 基础封装
 */
interface IBorderView {

    fun getCenter() : PointF

    /**
     * Null means there is no zoom-rotate button.
     */
    fun getSingleZoomRotateRect(): RectF?

    fun adsorbEdge(): PointF?

    fun positionInterceptor(x: Float, y: Float): PointF?

    fun getMinScale(): Float = 0.3f

    fun getMaxScale(): Float = 3.0f

    fun rotateInterceptor(degree: Float): Float?

    fun resetScale(): Float?

    fun getBorderStyle(): BorderStyle

    fun getRefLineStyle(): RefLineStyle?

    fun animateIn(): Animator? = null

    var isActive: Boolean

    fun updateTransform(transform: EditViewTransform)
}
