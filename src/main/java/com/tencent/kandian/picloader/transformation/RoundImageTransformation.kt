/*
 * Paints a bitmap into a same-size ARGB_8888 bitmap with rounded corners through a clamped
 * BitmapShader. The target comes from the pool when one is available and is otherwise newly
 * allocated. Pixels outside the rounded rectangle are not drawn, so they keep whatever the target
 * already held.
 */
package com.tencent.kandian.picloader.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

import com.tencent.kandian.picloader.PicLoaderBitmapPool
import com.tencent.kandian.picloader.PicLoaderTransformation

class RoundImageTransformation(
    private val radius: Float
) : PicLoaderTransformation() {

    /**
     * Puts the radius in the key, so transforms with different radii get distinct keys.
     */
    override fun key(): String = "round_$radius"

    override fun transform(pool: PicLoaderBitmapPool, bitmap: Bitmap): Bitmap {
        // The pool may return null, and in that case a fresh bitmap of equal size is allocated.
        var result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(result)
        val paint = Paint()
        paint.setShader(BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
        paint.setAntiAlias(true)
        val rectF = RectF(Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()))
        // The same radius in bitmap pixels sets both the horizontal and the vertical corner
        // curvature.
        canvas.drawRoundRect(rectF, radius, radius, paint)
        return result
    }

}
