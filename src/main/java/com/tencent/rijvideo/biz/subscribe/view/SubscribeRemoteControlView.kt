/*
 * A subscribe remote-control button that inflates its own layout. It starts with both the arrow
 * image and the number text hidden. Taps, long presses and the release after a long press go to
 * three optional callback properties. The long-click listener sets mHasLongClick, and onTouchEvent
 * clears it on finger up or cancel, so the cancel callback fires once per long press. Two scale
 * animations give press feedback, and setNumStr chooses between showing the arrow and showing the
 * number.
 */
package com.tencent.rijvideo.biz.subscribe.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.rijvideo.R

class SubscribeRemoteControlView(context: Context, attrs: AttributeSet? = null): RelativeLayout(context, attrs) {

  private val mBigArrowImageView: ImageView
  private val mNumTextView: TextView

  /**
   * Set only by the long-click listener and cleared on ACTION_UP or ACTION_CANCEL. Without it,
   * every tap release would also fire onLongClickCancelListener.
   */
  private var mHasLongClick = false

  init {
    LayoutInflater.from(context).inflate(R.layout.widget_subscribe_remote_control, this)
    mBigArrowImageView = findViewById(R.id.big_arrow)
    mNumTextView = findViewById(R.id.topic_num_text)
    mNumTextView.visibility = View.GONE
    mBigArrowImageView.visibility = View.GONE
    setOnClickListener {
      onClickListener?.invoke()
    }
    setOnLongClickListener {
      mHasLongClick = true
      onLongClickListener?.invoke()
      // Returning true consumes the long click, so the platform does not also deliver a regular
      // click when the finger lifts.
      true
    }
  }

  fun zoomInAnimation() {
    // Integer steps 0..4 divided by 100 move the scale from 1.00 to 1.04, and it stays at 1.04
    // when the animation ends.
    val animator = ValueAnimator.ofInt(0, 4)
    animator.setDuration(200)
    animator.addUpdateListener {
      val value = it.animatedValue as Int
      scaleX = 1f + value / 100f
      scaleY = 1f + value / 100f
    }
    animator.start()
  }

  fun zoomOutAnimation() {
    // This starts from 1.00 whatever the current scale is: 0..4 divided by 100 shrinks it to 0.96
    // in 150 ms.
    val outAnimator = ValueAnimator.ofInt(0, 4)
    outAnimator.setDuration(150)
    outAnimator.addUpdateListener {
      val value = it.animatedValue as Int
      scaleX = 1f - value / 100f
      scaleY = 1f - value / 100f
    }
    // Runs after outAnimator: 0..8 divided by 200 raises the scale from 0.96 back to 1.00, so
    // value 4 gives 0.98.
    val inAnimator = ValueAnimator.ofInt(0, 8)
    inAnimator.setDuration(200)
    inAnimator.addUpdateListener {
      val value = it.animatedValue as Int
      scaleX = 0.96f + value / 200f
      scaleY = 0.96f + value / 200f
    }
    val animatorSet = AnimatorSet()
    animatorSet.playSequentially(outAnimator, inAnimator)
    animatorSet.start()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_UP -> {
        if(mHasLongClick){
          onLongClickCancelListener?.invoke()
          mHasLongClick = false
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        if(mHasLongClick){
          onLongClickCancelListener?.invoke()
          mHasLongClick = false
        }
      }
    }
    // The branches above only observe the event; super still runs the normal click and long-click
    // detection.
    return super.onTouchEvent(event)
  }

  //空字符串时显示大箭头，否则显示数字
  fun setNumStr(newTopicNum: String){
    if(newTopicNum.isEmpty()){
      mBigArrowImageView.visibility = View.VISIBLE
      mNumTextView.visibility = View.GONE
    }else{
      mBigArrowImageView.visibility = View.GONE
      mNumTextView.visibility = View.VISIBLE
      mNumTextView.text = newTopicNum
    }
  }

  /**
   * Invoked from the listeners set in init; when a callback is null, that event is ignored.
   */
  var onClickListener: (() -> Unit)? = null

  var onLongClickListener: (() -> Unit)? = null

  var onLongClickCancelListener: (() -> Unit)? = null

  companion object
}
