/*
 * Border for picture-in-picture views, framed in the theme color. Its touch listener returns true
 * for moves that stay under 16 px from the down point on both axes, so the view's own onTouchEvent
 * only sees larger moves. Down and up always go on to it.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

import com.tencent.tavcut.app.R
import com.tencent.videocut.render.extension.color

class PipBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {

    init {
        setOnTouchListener(object : OnTouchListener {
            private val downPoint = Point()
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Coordinates are truncated to whole pixels before comparing.
                val x = event.x.toInt()
                val y = event.y.toInt()
                // event.action is not masked, so pointer-down and pointer-up actions fall through
                // to the final false.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downPoint.set(x, y)
                        return false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Consume small moves so they are not treated as a drag
                        val dx = abs(x - downPoint.x)
                        val dy = abs(y - downPoint.y)
                        return (dx < 16 && dy < 16)
                    }

                    MotionEvent.ACTION_UP -> {
                        return false
                    }
                }
                return false
            }
        })
    }

    override fun getBorderStyle(): BorderStyle {
        return super.getBorderStyle().copy(framColor = context.color(R.color.common_theme_c1))
    }
}
