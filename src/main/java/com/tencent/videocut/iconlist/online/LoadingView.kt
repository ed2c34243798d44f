/*
 * A frame layout that plays a PAG loading animation, set to repeat, centered on a background.
 * startAnim and stopAnim record in animLaunch whether playback is wanted. The internal start and
 * stop methods check animRunning, so play and stop reach the PAG view only on a real change.
 * Losing visibility or detaching stops playback; regaining visibility restarts it only while
 * animLaunch is still set.
 */
package com.tencent.videocut.iconlist.online

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.tencent.tavcut.app.R
import com.tencent.videocut.pag.TavPAGView

internal class LoadingView : FrameLayout {

    constructor(ctx: Context) : super(ctx) {
        initData()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        initData()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(ctx, attrs, defStyleAttr) {
        initData()
    }

    /**
     * Although declared after the constructors, this initializer runs before each secondary
     * constructor body, so initData always finds animView ready.
     */
    private val animView = TavPAGView(context)
    private var animLaunch = true
    private var animRunning = false

    private fun initData() {
        background = ResourcesCompat.getDrawable(resources, R.drawable.loading_background, null)

        val width = resources.getDimensionPixelOffset(R.dimen.iconlist_online_loading_width)
        val height = resources.getDimensionPixelOffset(R.dimen.iconlist_online_loading_height)
        addView(animView, FrameLayout.LayoutParams(width, height).also {
            it.gravity = Gravity.CENTER
        })
        animView.setAssetsPath(LOADING_RES_ASSETS_PATH)
        animView.setRepeatCount(-1)
    }

    private fun startAnimInternal() {
        if (!animRunning) {
            animRunning = true
            animView.play()
        }
    }

    private fun stopAnimInternal() {
        if (animRunning) {
            animRunning = false
            animView.stop()
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible) {
            if (animLaunch) {
                startAnimInternal()
            }
        } else {
            stopAnimInternal()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimInternal()
    }

    fun startAnim() {
        animLaunch = true
        // Only this view's and the window's visibility are checked. If either is hidden, playback
        // waits until onVisibilityAggregated reports visible.
        if (visibility == View.VISIBLE && windowVisibility == View.VISIBLE) {
            startAnimInternal()
        }
    }

    fun stopAnim() {
        animLaunch = false
        stopAnimInternal()
    }

    companion object {
        private const val LOADING_RES_ASSETS_PATH = "ui_res/icon_loading.pag"
    }
}
