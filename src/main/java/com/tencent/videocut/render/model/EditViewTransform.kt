package com.tencent.videocut.render.model

import android.graphics.PointF
import android.util.Size

/**
 * Where an edit view's frame stands: the anchor is the model's centre in -1..1 (y up), the size the layer's size in
 * render pixels, the rotation in degrees; EditViewContext sets the position (the frame's top left in its container)
 * and hands the border view the size in view pixels.
 */
class EditViewTransform {
    var anchorX: Float = 0f
    var anchorY: Float = 0f
    var scale: Float = 1f
    var rotation: Float = 0f
    var size: Size = Size(0, 0)
    var minScaleConfig: Float = 0f
    var maxScaleConfig: Float = 0f
    var position: PointF = PointF()

    fun copy(): EditViewTransform = EditViewTransform().also {
        it.anchorX = anchorX
        it.anchorY = anchorY
        it.scale = scale
        it.rotation = rotation
        it.size = size
        it.minScaleConfig = minScaleConfig
        it.maxScaleConfig = maxScaleConfig
        it.position = PointF(position.x, position.y)
    }
}
