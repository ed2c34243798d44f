package com.tencent.videocut.timeline.reorder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/** The lift of a long-pressed clip before the reorder list takes over. */
object ReorderTransition {

    /**
     * Moves the clip [index] of [views] toward ([x], [y]), the place its cell takes in the reorder list;
     * at the end it is put back (the list shows it from then on).
     */
    fun captureStartValue(views: List<View>, index: Int, x: Int, y: Int): Animator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val target = views.getOrNull(index) ?: return animator
        val parentScrollX = (target.parent as? View)?.scrollX ?: 0
        val dx = (x - (target.left - parentScrollX) - target.translationX)
        val dy = (y - target.top - target.translationY)
        animator.addUpdateListener {
            val f = it.animatedValue as Float
            target.translationX = dx * f
            target.translationY = dy * f
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.translationX = 0f
                target.translationY = 0f
            }
        })
        return animator
    }
}
