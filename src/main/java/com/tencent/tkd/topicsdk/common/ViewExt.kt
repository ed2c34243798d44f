package com.tencent.tkd.topicsdk.common

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

/** The activity a view is shown in, through any context wrappers; null when there is none. */
fun View.getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

val View.activity: Activity?
    @JvmName("activityOfView")
    get() = getActivity()

/** Runs [action] when the animation ends (replacing any listener it had). */
fun Animation.addAnimationEndListener(action: () -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            action()
        }
    })
}

fun View.getMeasuredHeightWithMargin(): Int {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    return measuredHeight + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
}

fun View.getMeasuredHeightWithoutPadding(): Int = measuredHeight - paddingTop - paddingBottom

fun View.getMeasuredWidthWithoutPadding(): Int = measuredWidth - paddingLeft - paddingRight
