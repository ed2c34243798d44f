/*
 * Sends taps on a TextView holding a SpannedString to the ClickableSpan under the touch point,
 * which it finds by mapping the point to a character offset through the view's layout.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

object LinkTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        val textView = v as TextView
        val text = textView.text

        if (text is SpannedString) {
            val x: Int = event.x.toInt()
            val y: Int = event.y.toInt()

            val widget = textView

            var x1 = x
            var y1 = y

            // Touch coordinates are relative to the view, so removing the padding and adding the
            // scroll gives layout coordinates; for example, x 50 with left padding 10 and scrollX
            // 0 becomes 40.
            x1 -= widget.totalPaddingLeft
            y1 -= widget.totalPaddingTop

            x1 += widget.scrollX
            y1 += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y1)
            val off = layout.getOffsetForHorizontal(line, x1.toFloat())

            val links = text.getSpans(off, off, ClickableSpan::class.java)

            when (action) {

                MotionEvent.ACTION_UP ->
                    if (links.isNotEmpty()) {
                        // When several spans cover the offset, only the first one is clicked.
                        links[0].onClick(widget)
                        return true
                    } else if (!v.isClickable) {
                        v.performClick()
                    }

                MotionEvent.ACTION_DOWN ->
                    if (links.isNotEmpty()) {
                        // 返回true，onClick不会执行了
                        return true
                    }
            }
        }

        // Other actions, touches off a link and text that is not a SpannedString fall through
        // here, so the view handles them as usual.
        return false
    }

}
