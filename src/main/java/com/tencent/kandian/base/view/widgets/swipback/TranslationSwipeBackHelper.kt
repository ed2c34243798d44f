/*
 * Offers the same left-edge swipe-back gesture, but moves the content with translationX and
 * ObjectAnimator rather than a Scroller. shouldInterceptTouchEvent arms the slide and makes the
 * activity translucent, and processTouchEvent feeds each event to a VelocityTracker and the
 * GestureDetector. onScroll follows the finger. On ACTION_UP, the position plus the measured
 * velocity decide between an animation back to 0 and one off the right edge; each animation's end
 * listener restores opacity or finishes the activity.
 */
package com.tencent.kandian.base.view.widgets.swipback

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.tencent.kandian.base.util.TranslucentUtils

class TranslationSwipeBackHelper(private val activity: Activity, private val contentView: View, private val activityOriginStateIsTranslucent: Boolean, override var leftSpaceForSwipeBack: Int) : GestureDetector.SimpleOnGestureListener(), ISwipeBackHelper {
  companion object {
    private const val SECOND_UNIT = 1000
  }
  private val touchSlop: Int = ViewConfiguration.get(activity).scaledTouchSlop
  private var lastMoveX = 0
  private var allowSlide = false
  private val gestureDetector = GestureDetector(activity, this)
  /**
   * Holds every event that processTouchEvent sees while a slide is allowed.
   */
  private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
  private val maximumFlingVelocity: Int = ViewConfiguration.get(activity).scaledMaximumFlingVelocity
  private var needFinishActivity = false
  private var activityCurrentStateIsTranslucent = activityOriginStateIsTranslucent
  private fun flingToFinishActivity() {
    needFinishActivity = true
    val animator = ObjectAnimator.ofFloat(contentView, "translationX", (1 * contentView.width).toFloat())
    // Remaining fraction times 700 ms: width 1000 and translationX 400 give 420 ms.
    animator.duration = ((contentView.width - contentView.translationX) / contentView.width * 700).toLong()
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator?) {

      }

      override fun onAnimationEnd(animation: Animator?) {
        // 结束 activity
        swipeBackFinish(activity)
      }

      override fun onAnimationCancel(animation: Animator?) {

      }

      override fun onAnimationRepeat(animation: Animator?) {

      }

    })
    animator.start()

  }

  private fun flingToOrigin() {
    needFinishActivity = false
    val animator = ObjectAnimator.ofFloat(contentView, "translationX", 0f)
    // One millisecond per pixel, so translationX 300 returns in 300 ms.
    animator.duration = contentView.translationX.toLong()
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator?) {

      }

      override fun onAnimationEnd(animation: Animator?) {
        // 恢复 activity 的不透明状态
        tryConvertActivityFromTranslucent()
      }

      override fun onAnimationCancel(animation: Animator?) {

      }

      override fun onAnimationRepeat(animation: Animator?) {

      }

    })
    animator.start()
  }

  /**
   * Unlike the Scroller variant, it changes no content background.
   */
  private fun tryConvertActivityFromTranslucent() {
    if (activityOriginStateIsTranslucent) {
      return
    }
    if (activityCurrentStateIsTranslucent) {
      TranslucentUtils.convertActivityFromTranslucent(activity)
      activityCurrentStateIsTranslucent = false
    }
  }

  private fun tryConvertActivityToTranslucent() {
    if (activityCurrentStateIsTranslucent) {
      return
    }
    TranslucentUtils.convertActivityToTranslucent(activity)
    activityCurrentStateIsTranslucent = true
  }

  /**
   * The animators move the content themselves, so there is nothing to step here.
   */
  override fun computeScroll() {

  }

  override fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent,
                        distanceX: Float, distanceY: Float): Boolean {
    val moveX = moveEvent.rawX
    // This adds the finger's horizontal movement since the last event, e.g. translationX 100 with
    // a 20 px move right gives 120.
    var offsetX = contentView.translationX + moveX - lastMoveX
    lastMoveX = moveX.toInt()
    // The clamp stops the content from moving left of its resting place.
    if (offsetX < 0) {
      offsetX = 0f
    }
    contentView.translationX = offsetX
    return super.onScroll(downEvent, moveEvent, distanceX, distanceY)
  }

  override fun processTouchEvent(event: MotionEvent): Boolean {
    if (!allowSlide) {
      return false
    }
    velocityTracker.addMovement(event)
    // 当手指抬起时，根据当前的滚动距离来判断是否能恢复原样
    if (event.action == MotionEvent.ACTION_UP) {
      val pointerId = event.getPointerId(0)
      // Velocity is in pixels per second (1000 ms units), capped at the system's maximum fling
      // velocity.
      velocityTracker.computeCurrentVelocity(SECOND_UNIT, maximumFlingVelocity.toFloat())
      val velocityX = velocityTracker.getXVelocity(pointerId)
      // Width 1000, translationX 300 and velocity 800 give 1100, so the page closes. Only onScroll
      // is overridden, so this is the sole release decision.
      if (contentView.translationX < contentView.width / 2 && contentView.translationX + velocityX < contentView.width) {
        flingToOrigin()
      } else {
        // 滑出屏幕，关闭掉页面
        flingToFinishActivity()
      }
    }
    // The detector drives onScroll for each move.
    return gestureDetector.onTouchEvent(event)
  }

  override fun shouldInterceptTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        allowSlide = false
        val x = event.rawX.toInt()
        if (x < leftSpaceForSwipeBack) {
          tryConvertActivityToTranslucent()
          allowSlide = true
          lastMoveX = x
        }
      }
      MotionEvent.ACTION_MOVE -> {
        val tempX: Int = event.getRawX().toInt()
        // The press is intercepted only once the finger has moved more than touchSlop from the
        // down position inside the edge strip.
        if (allowSlide && Math.abs(tempX - lastMoveX) > touchSlop) {
          return true
        }
      }
    }
    return false
  }
}
