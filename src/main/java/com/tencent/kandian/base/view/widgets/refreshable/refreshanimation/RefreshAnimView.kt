/*
 * Renders the pull-to-refresh header: an eye view that follows the pull, then loads, then shrinks
 * away on finish while a Lottie animation plays and a result text with an icon fades in. The
 * Lottie composition is requested once at construction and again in showFinishAnim if it is still
 * null. Delayed work is posted on mHandler, so reset() can cancel it together with any delayed
 * reset. The expected order is pullDown, then showRefreshingAnim, then showFinishAnim, and finally
 * reset or resetWithDelayed before the next cycle.
 */
package com.tencent.kandian.base.view.widgets.refreshable.refreshanimation

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.tencent.kandian.R
import com.tencent.kandian.base.util.device.DisplayUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread

class RefreshAnimView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Main-looper handler for the delayed text reveal and the delayed reset; reset() drops
     * everything queued on it with removeCallbacksAndMessages(null).
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    // The layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.readinjoy_refresh_anim_view, this)
    }

    /**
     * These lookups succeed only because property initializers run in declaration order, after the
     * inflate in the first init block.
     */
    private val mLottieImageView: ImageView = findViewById(R.id.lottie_anim_view)
    private val mTextView: TextView = findViewById(R.id.refresh_text)
    private val mRefreshEyeView: RefreshEyeView = findViewById(R.id.refresh_loading_eye_view)

    internal var mLottieComposition: LottieComposition? = null
    internal var mIsLottiePlaying: Boolean = false
    /**
     * Pause between the end of the eye shrink and the appearance of the result text.
     */
    private var mRefreshBarStayTimeMS = 100L

    init {
        mRefreshEyeView.stopLoading()
        mRefreshEyeView.visibility = View.INVISIBLE

        // Preloads the composition so that showFinishAnim can usually play it at once.
        fileThread {
            LottieComposition.Factory.fromAssetFileName(context, "readinjoy_refresh_animation.json") { mLottieComposition = it }
        }
    }

    fun pullDown(percent: Double) {
        // Near-zero pulls such as 0.0005 return early, so a barely started pull does not make the
        // eye visible.
        if (percent <= 0.001) return
        if (mRefreshEyeView.visibility != View.VISIBLE) {
            mRefreshEyeView.visibility = View.VISIBLE
        }
        mRefreshEyeView.setWaveHeightPercent(percent)
    }

    fun reset() {
        mHandler.removeCallbacksAndMessages(null)
        //Eye
        mRefreshEyeView.visibility = View.INVISIBLE
        mRefreshEyeView.stopLoading()
        // Removes the shrink from showFinishAnim, which fillAfter otherwise keeps applied. Its
        // listener is detached first so clearing it does not run the end actions.
        mRefreshEyeView.animation?.setAnimationListener(null)
        mRefreshEyeView.clearAnimation()
        mRefreshEyeView.scaleX = 1.0F
        mRefreshEyeView.scaleY = 1.0F
        //Lottie
        (mLottieImageView.drawable as? LottieDrawable)?.apply {
            stop()
            mIsLottiePlaying = false
        }
        mLottieImageView.visibility = View.INVISIBLE
        // Dropping the drawable means the next showFinishAnim builds and shows a fresh
        // LottieDrawable.
        mLottieImageView.setImageDrawable(null)
        //Text
        mTextView.clearAnimation()
        mTextView.text = ""
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun resetWithDelayed(delay: Long) {
        // Any later reset() call also removes this pending reset, because reset() clears every
        // callback on mHandler.
        mHandler.postDelayed({
            reset()
        }, delay)
    }

    fun setRefreshBarStayTimeMS(mRefreshBarStayTimeMS: Long) {
        this.mRefreshBarStayTimeMS = mRefreshBarStayTimeMS
    }

    fun showFinishAnim(isSuccess: Boolean, text: String?) {
        // Shrinks the eye from full size to zero on both axes around its centre over 200 ms;
        // fillAfter keeps it at zero size until reset() clears the animation.
        ScaleAnimation(1.0f, 0F, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 200L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // With the default stay time, the text appears 200 + 100 = 300 ms after
                    // showFinishAnim is called.
                    mHandler.postDelayed(
                        {
                            mTextView.text = text
                            // A successful refresh gets the normal icon on the left of the text; a
                            // failure gets the warning icon.
                            if (isSuccess) {
                                mTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.readinjoy_refresh_view_icon,
                                    0, 0, 0)
                            } else {
                                mTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.readinjoy_refresh_view_icon_worning,
                                    0,
                                    0,
                                    0)
                            }
                            // Fades the text in over 200 ms; fillAfter holds it fully opaque until
                            // reset() clears the animation.
                            val animation = AlphaAnimation(0F, 1F)
                            animation.duration = 200L
                            animation.fillAfter = true
                            mTextView.startAnimation(animation)
                        }, mRefreshBarStayTimeMS
                    )
                    // Lottie
                    val runnable = Runnable {
                        // Scale is dip2px(44) / 88, so a result of 88 px gives 1.0 and 132 px
                        // gives 1.5.
                        val scale = (DisplayUtil.dip2px(context, 44F).toFloat()) / (88F)
                        LottieDrawable().also { drawable ->
                            drawable.setComposition(mLottieComposition)
                            drawable.loop(false)
                            // The flag is set before play starts, so showRefreshingAnim can stop
                            // this animation; the listener below clears it on end or cancel.
                            mIsLottiePlaying = true

                            mRefreshEyeView.visibility = View.INVISIBLE
                            mLottieImageView.visibility = View.VISIBLE
                            mLottieImageView.setImageDrawable(drawable)
                            mLottieImageView.invalidate()
                            mLottieImageView.scaleX = scale
                            mLottieImageView.scaleY = scale
                            // The pivot sits at the view's centre so the scale keeps the image
                            // centred; it uses the current width and height.
                            mLottieImageView.pivotX = (mLottieImageView.width / 2).toFloat()
                            mLottieImageView.pivotY = (mLottieImageView.height / 2).toFloat()
                            drawable.playAnimation()

                            drawable.addAnimatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }
    
                                override fun onAnimationCancel(animation: Animator) {
                                    mIsLottiePlaying = false
                                }
    
                                override fun onAnimationEnd(animation: Animator) {
                                    mIsLottiePlaying = false
                                }
    
                                override fun onAnimationStart(animation: Animator) {
                                }
                            })
                        }
                    }
                    // Start Lottie Animation
                    if (mLottieComposition != null) {    // 已经加载好则直接播放
                        // Plays straight away when the composition is already loaded.
                        runnable.run()
                    } else {
                        try {
                            // Loads the composition on demand and plays only if the callback
                            // delivers a non-null result; an exception is logged and the Lottie
                            // step is skipped, but the text reveal was already posted.
                            LottieComposition.Factory.fromAssetFileName(context, "readinjoy_refresh_animation.json") {
                                mLottieComposition = it
                                it?.apply {
                                    runnable.run()
                                }
                            }
                        } catch (e: Exception) {
                            QLog.eWithReport(TAG, e.toString(),
                                    "com/tencent/kandian/base/view/widgets/refreshable/refreshanimation/RefreshAnimView${'$'}showFinishAnim${'$'}1",
                                    "onAnimationEnd", "147")
                        }
                    }
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
        }.also {
            // Starting the shrink drives everything else, because the text and Lottie steps run
            // from its onAnimationEnd.
            mRefreshEyeView.startAnimation(it)
        }
    }

    fun showRefreshingAnim() {
        // A finish animation that is still playing is stopped and hidden before the eye starts
        // loading again.
        if (mIsLottiePlaying) {
            (mLottieImageView.drawable as? LottieDrawable)?.apply {
                stop()
                mIsLottiePlaying = false
            }
            mLottieImageView.visibility = View.INVISIBLE // 停止播放
        }
        mRefreshEyeView.startLoading()
        if (mRefreshEyeView.visibility != View.VISIBLE) {
            mRefreshEyeView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val TAG = "RefreshAnimView"
    }
}
