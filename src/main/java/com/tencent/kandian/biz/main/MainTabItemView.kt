/*
 * A bottom-tab item view that inflates a title and a loading icon, animates the title's scale when
 * selection changes, and picks the title color from selection and immersive state.
 * setLoadingStatus cancels the rotation and both lazily built animator sets before starting one of
 * them, so a new status always restarts from a known point. Building the loading set also stores
 * the endless icon rotation in rotationAnim, which the attach and detach hooks cancel and restart
 * through the rotationPaused flag. The loading phase ends with the title hidden and the icon
 * spinning; the loaded phase removes the icon and brings the title back.
 */
package com.tencent.kandian.biz.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.tencent.kandian.R
import kotlin.jvm.JvmOverloads

/**
 * Tab Item 自定义view 用于支持动画及沉浸式状态下的颜色设置.
 * 底部tab文字颜色变化策略:
 *
 * 1. unselect: immersive: main_tab_item_text_unselected_immersive_color
 * 2. select:   immersive: main_tab_item_text_selected_immersive_color
 * 3. select:   normal: main_tab_item_text_selected_color
 * 4. unselect: normal: main_tab_item_text_unselected_color
 */
class MainTabItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IImmersive  {

    private val titleView: TextView
    private val loadingView: AppCompatImageView

    /**
     * Built on first access. Both branches of setLoadingStatus touch it, so the first status call
     * of either kind builds it and fills rotationAnim.
     */
    private val loadingAnim: AnimatorSet by lazy {
        buildLoadingAnimation()
    }

    private val loadedAnim: AnimatorSet by lazy {
        buildLoadedAnimation()
    }

    /**
     * Assigned only as a side effect of buildLoadingAnimation and not part of any AnimatorSet, so
     * cancelling loadingAnim never stops it; it stays null until loadingAnim is first built.
     */
    private var rotationAnim: ValueAnimator? = null

    /**
     * True only when the view was detached while the rotation had started; onAttachedToWindow
     * consumes it and setLoadingStatus clears it so a reattach does not restart a spin the latest
     * status no longer wants.
     */
    private var rotationPaused = false

    /**
     * Inflating with attachToRoot true makes the layout children of this FrameLayout, so the
     * findViewById lookups must come after it and before any other member uses the views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.main_tab_item, this, true)
        titleView = this.findViewById(R.id.tabTitleView)
        loadingView = this.findViewById(R.id.loading_icon)
    }

    var tabUniqueId: String = ""

    enum class TabLoadingStatus {
        LOADING,
        LOADED,
    }

    data class TabLoadingEvent(
        val mainTabId: Int,
        val loadingStatus: TabLoadingStatus
    )

    /**
     * super.setSelected runs first so updateTextColor reads the new isSelected. The scale starts
     * from the current scaleX, so selecting an idle tab animates 1.0 to 1.067 over 200 ms, and a
     * mid-animation change continues from wherever the title is.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        //HACK override selected view, redraw color
        val view: TextView = titleView
        /**
         * Uses the flag stored by setImmersive, so selection changes keep the last immersive
         * choice.
         */
        updateTextColor(immersive= isImmersive)
        val targetScale = if (selected) TEXT_SELECTED_SCALE else TEXT_NORMAL_SCALE
        val textScaleAnim = ValueAnimator.ofFloat(view.scaleX, targetScale).apply {
            duration = SELECTED_ANIMATION_DURATION
            addUpdateListener { animation ->
                view.scaleX = animation.animatedValue as Float
                view.scaleY = animation.animatedValue as Float
            }
        }
        textScaleAnim.start()
    }

    fun setText( value : String){
        titleView.text = value
    }

    fun getText() : String {
        return titleView.text.toString()
    }

    private var isImmersive: Boolean = false

    /**
     * Stores the flag for later setSelected calls and swaps the loading icon drawable to match.
     */
    override fun setImmersive(immersive: Boolean) {
        isImmersive = immersive
        updateTextColor(immersive)
        val icon = if (immersive) R.drawable.ic_tab_loading_immersive else R.drawable.ic_tab_loading
        loadingView.setImageResource(icon)
    }

    /**
     * Chooses a color resource id from the stored selection state and the immersive argument, then
     * resolves it with ContextCompat.getColor against this view's context.
     */
    private fun updateTextColor(immersive: Boolean) {
        val textSelectColor: Int
        val normalStatusColor = R.color.main_tab_item_text_unselected_color
        val textSelected = R.color.main_tab_item_text_selected_color
        val darkImmersiveColor = R.color.main_tab_item_text_unselected_immersive_color
        val textSelectedImmersive = R.color.main_tab_item_text_selected_immersive_color
        if (immersive && !isSelected) {
            //Immersive + unselect
            textSelectColor = darkImmersiveColor
        } else if (immersive && isSelected) {
            textSelectColor = textSelectedImmersive
        } else if (immersive.not() && isSelected) {
            textSelectColor = textSelected
        } else {
            textSelectColor = normalStatusColor
        }
        titleView.setTextColor(ContextCompat.getColor(context, textSelectColor))
    }

    /**
     * The title runs two steps in sequence: 100 ms from 1.067 up to 1.4, then 150 ms from 1.4 down
     * to 1.0, 250 ms in all. The first step starts from 1.067 whatever the current scale, so an
     * unselected title at 1.0 jumps before growing.
     */
    private fun buildLoadingAnimation(): AnimatorSet {
        val tabShrink = ValueAnimator.ofFloat(TEXT_SELECTED_SCALE, TEXT_LOADING_SCALE_START).apply {
            duration = 100
            addUpdateListener { animation ->
                titleView.scaleX = animation.animatedValue as Float
                titleView.scaleY = animation.animatedValue as Float
            }
        }

        val tabExpand = ValueAnimator.ofFloat(TEXT_LOADING_SCALE_START, TEXT_LOADING_SCALE_END).apply {
            duration = 150
            addUpdateListener { animation ->
                titleView.scaleX = animation.animatedValue as Float
                titleView.scaleY = animation.animatedValue as Float
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                // Hides the title once it has returned to 1.0, leaving the spot to the loading
                // icon.
                override fun onAnimationEnd(animation: Animator) {
                    titleView.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
        }

        // Grows the icon from half size while alphaShow fades it in over the same 150 ms.
        val loadingShow = ValueAnimator.ofFloat(0.5f, 1.0f).apply {
            duration = 150
            addUpdateListener { animation ->
                loadingView.scaleX = animation.animatedValue as Float
                loadingView.scaleY = animation.animatedValue as Float
            }

        }

        val alphaShow = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 150
            addUpdateListener { animation ->
                loadingView.alpha = animation.animatedValue as Float
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Made visible on start because the loaded phase leaves the icon GONE; alpha
                    // begins at 0 so it does not pop in.
                    loadingView.visibility = VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // One full turn every 800 ms at constant speed, repeating until something cancels it.
        val animator = ValueAnimator.ofFloat(0.0f, 360.0f).apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener { animation ->
                loadingView.rotation = animation.animatedValue as Float
            }
        }

        rotationAnim = animator

        // Only the title animators belong to this set; the icon animators are started from its end
        // listener.
        val loadingAnim = AnimatorSet().apply {
            playSequentially(tabShrink, tabExpand)
            addListener(object : Animator.AnimatorListener {
                // Animator.cancel also delivers onAnimationEnd, so without this flag a cancelled
                // set would still start the icon animators. It is reset on start because the same
                // set is reused on every LOADING status.
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {
                    canceled = false
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    alphaShow.start()
                    animator.start()
                    loadingShow.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

            })
        }
        return loadingAnim
    }

    /**
     * The icon fades and shrinks from 1 to 0 together over 150 ms and is then hidden; next the
     * title fades in over 150 ms while scaling from 0 to 1.067 over 100 ms. The title always ends
     * at the selected scale, whatever the selection state.
     */
    private fun buildLoadedAnimation(): AnimatorSet {
        val loadingHide = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            duration = 150
            addUpdateListener { animation ->
                loadingView.alpha = animation.animatedValue as Float
            }
        }

        val loadingShrink = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            duration = 150
            addUpdateListener { animation ->
                loadingView.scaleX = animation.animatedValue as Float
                loadingView.scaleY = animation.animatedValue as Float
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Removed after the shrink so a hidden icon takes no layout space.
                    loadingView.visibility = GONE
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })

        }

        // Text Selected Expand
        val tabSelectedExpand = ValueAnimator.ofFloat(0.0f, TEXT_SELECTED_SCALE).apply {
            duration = 100
            addUpdateListener { animation ->
                titleView.scaleX = animation.animatedValue as Float
                titleView.scaleY = animation.animatedValue as Float
            }
        }

        // Text Selected Expand alpha
        val tabSelectAlphaShow = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 150
            addUpdateListener { animation ->
                titleView.alpha = animation.animatedValue as Float
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The loading phase left the title GONE, so it must be shown again before its
                    // alpha rises.
                    titleView.visibility = VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // The 70 ms delay counts from when the icon animations finish, leaving a short gap before
        // the title appears.
        val loadedExpandAnim = AnimatorSet().apply {
            playTogether(tabSelectAlphaShow, tabSelectedExpand)
            startDelay = 70
        }

        val loadedAnim = AnimatorSet().apply {
            playTogether(loadingHide, loadingShrink)
            addListener(object : Animator.AnimatorListener {
                // Same guard as in the loading set: a cancelled icon exit must not bring the title
                // back.
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {
                    canceled = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    loadedExpandAnim.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }
            })
        }
        return loadedAnim
    }

    /**
     * isStarted is read before cancel because cancel clears it; reversing the two lines would
     * always store false.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationPaused = rotationAnim?.isStarted == true
        rotationAnim?.cancel()
    }

    /**
     * Only the rotation is resumed, and start() runs it again from 0 degrees; the icon's fade and
     * scale are not replayed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (rotationPaused) {
            rotationPaused = false
            rotationAnim?.start()
        }
    }

    /**
     * On the first call rotationAnim is still null, so the cancel here does nothing; the
     * loadingAnim access below builds it. Cancelling both sets before starting one fires their
     * cancel flags, so the set being replaced never chains into its follow-up animations.
     */
    fun setLoadingStatus(status: TabLoadingStatus) {
        rotationPaused = false
        rotationAnim?.cancel()
        when (status) {
            TabLoadingStatus.LOADING -> {
                loadingAnim.cancel()
                loadedAnim.cancel()
                loadingAnim.start()
            }

            // The rotation was already cancelled above, so the icon stops turning before it fades
            // out.
            TabLoadingStatus.LOADED -> {
                loadingAnim.cancel()
                loadedAnim.cancel()
                loadedAnim.start()
            }

            else -> {

            }
        }
    }

    companion object {

        /**
         * Title scale while selected; TEXT_LOADING_SCALE_START is the peak the title reaches
         * before the loading icon replaces it.
         */
        private const val TEXT_SELECTED_SCALE = 1.067f

        private const val TEXT_NORMAL_SCALE = 1.0f

        private const val TEXT_LOADING_SCALE_START = 1.4f

        private const val TEXT_LOADING_SCALE_END = 1.0f

        /**
         * Milliseconds for the selection scale change in setSelected.
         */
        private const val SELECTED_ANIMATION_DURATION = 200L
    }
}
