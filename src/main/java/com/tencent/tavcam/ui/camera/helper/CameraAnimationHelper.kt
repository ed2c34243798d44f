/*
 * Slides a fragment container up into view and back down out of view using view animations. Both
 * methods share the isFragmentAnimating flag, so while either animation runs, any new show or hide
 * call is ignored rather than queued. The flag clears, and the optional callback runs, only when
 * the running animation ends.
 */
package com.tencent.tavcam.ui.camera.helper

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.tencent.tavcam.ui.R

/**
 * 相机动画
 */
class CameraAnimationHelper {

    /**
     * 获取动画状态
     */
    var isFragmentAnimating: Boolean = false
        private set


    /**
     * 上滑展示 fragment 容器
     */
    fun showFragmentAnimating(
        context: Context,
        fragmentContainer: FrameLayout,
        animationEndListener: (() -> Unit)?
    ) {
        // A call made during an animation returns here without invoking animationEndListener, so
        // callers cannot count on their callback running.
        if (isFragmentAnimating) {
            return
        }
        isFragmentAnimating = true
        // The container is made visible before the slide starts so the slide-up is drawn from its
        // first frame.
        fragmentContainer.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.tavcam_anim_slide_up)
        fragmentContainer.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The flag is cleared before the callback runs, so the callback itself can start
                // the opposite animation.
                isFragmentAnimating = false
                animationEndListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 下滑隐藏 fragment 容器
     */
    fun hideFragmentAnimating(
        context: Context,
        fragmentContainer: FrameLayout,
        animationEndListener: (() -> Unit)?
    ) {
        if (isFragmentAnimating) {
            return
        }
        isFragmentAnimating = true
        val animation = AnimationUtils.loadAnimation(context, R.anim.tavcam_anim_slide_down)
        fragmentContainer.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The container stays visible for the whole slide-down and is hidden only once it
                // finishes. A show started from the callback then sets it back to VISIBLE.
                fragmentContainer.visibility = View.GONE
                isFragmentAnimating = false
                animationEndListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
}
