@file:JvmName("ViewExtKt")

package com.tencent.kandian.base.ktx

import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.kandian.base.util.TriggerRunner

/**
 * Clicks within triggerTimeMills of the last handled one are dropped.
 */
fun View.setOnClickListenerWithTrigger(triggerTimeMills: Long = 500L, listener: (View) -> Unit) {
    val runner = TriggerRunner(triggerTimeMills)
    setOnClickListener { v -> runner.post { listener(v) } }
}

/**
 * Makes every occurrence of keyword in the text clickable, drawn in color without underline.
 */
fun TextView.setClickSpan(keyword: String, color: Int, onClick: (View) -> Unit) {
    val content = text ?: return
    val spannable = content as? SpannableString ?: SpannableString(content)
    var start = spannable.indexOf(keyword)
    while (keyword.isNotEmpty() && start >= 0) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = spannable.indexOf(keyword, start + keyword.length)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

interface OnGestureClickListener {
    fun onSingleClick(view: View)

    fun onDoubleClick(view: View)
}

/**
 * Routes this view's touches through a GestureDetector with the given listener.
 */
fun View.setOnGestureClickListener(listener: GestureDetector.OnGestureListener) {
    val detector = GestureDetector(context, listener)
    isClickable = true
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

/**
 * Single taps (confirmed, so not part of a double tap) and double taps go to listener.
 */
fun View.setOnGestureClickListener(listener: OnGestureClickListener) {
    val view = this
    setOnGestureClickListener(object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onSingleClick(view)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener.onDoubleClick(view)
            return true
        }
    })
}

/**
 * Grows the touchable area by size pixels on every side, through the parent's TouchDelegate.
 */
fun View.expandTouchArea(size: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-size, -size)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun ViewGroup.getChildAtOrNull(index: Int): View? = if (index in 0 until childCount) getChildAt(index) else null
