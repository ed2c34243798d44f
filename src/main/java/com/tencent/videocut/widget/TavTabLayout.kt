/*
 * Extends the Material TabLayout with a switch that blocks touch input and with a selected-tab
 * indicator built in code from a width, height, gravity and bottom margin. Each indicator setter
 * stores its value in a private field and then rebuilds the drawable through
 * updateIndicatorDrawable, which combines all the stored fields, so earlier values persist across
 * later calls. setIndicatorWidth switches the gravity from horizontal fill to centered, and
 * setTabIndicatorFullWidth switches it back.
 */
package com.tencent.videocut.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent

import androidx.annotation.IntRange
import androidx.annotation.RequiresApi

import com.google.android.material.tabs.TabLayout

import kotlin.math.roundToInt

open class TavTabLayout : TabLayout {
    companion object {
        /**
         * Default indicator thickness in dp; each constructor converts it to pixels, so 2dp at
         * density 3 gives 6px.
         */
        const val DEFAULT_INDICATOR_HEIGHT_DIP = 2.0f

        /**
         * Builds a w by h rectangle with rounded corners, wraps it in a single-layer
         * LayerDrawable, and places that layer by gravity with bottomMargin pixels inset from the
         * bottom edge. The layer gravity and inset setters need API 23, hence the M requirement.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun getIndicatorDrawable(
            w: Int,
            h: Int,
            cornerRadius: Float,
            gravity: Int,
            @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) bottomMargin: Int
        ): android.graphics.drawable.Drawable {
            val shape = android.graphics.drawable.GradientDrawable()
            shape.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            shape.cornerRadius = cornerRadius
            shape.setSize(w, h)

            val indicator = android.graphics.drawable.LayerDrawable(arrayOf(shape))
            indicator.setLayerGravity(0, gravity)
            indicator.setLayerInsetBottom(0, bottomMargin)

            return indicator
        }

        /**
         * Gives a square-cornered indicator centered horizontally at the bottom.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun getIndicatorDrawable(w: Int, h: Int, @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) bottomMargin: Int): android.graphics.drawable.Drawable {
            return getIndicatorDrawable(w, h, 0.0f, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, bottomMargin)
        }
    }

    private var mIndicatorBottomMargin: Int = 0

    /**
     * Pixel height, overwritten in every constructor with the dp default.
     */
    private var mIndicatorHeight: Int = 1

    /**
     * Matters only after setIndicatorWidth; under FILL_HORIZONTAL gravity the layer is stretched
     * to the full width of its bounds.
     */
    private var mIndicatorWidth: Int = 1

    private var mIndicatorGravity: Int = Gravity.FILL_HORIZONTAL or Gravity.BOTTOM

    /**
     * Set by setIndicatorWidth, so that setTabIndicatorFullWidth rebuilds the custom drawable only
     * when a width was chosen.
     */
    private var mActivateIndicatorWidth: Boolean = false

    /**
     * When false, both touch overrides return false, so the tabs get no touches and the event is
     * reported as unhandled to the parent.
     */
    var tabEnable = true

    constructor(ctx: Context) : super(ctx) {
        mIndicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_INDICATOR_HEIGHT_DIP,
            resources.displayMetrics
        ).roundToInt()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        mIndicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_INDICATOR_HEIGHT_DIP,
            resources.displayMetrics
        ).roundToInt()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        mIndicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_INDICATOR_HEIGHT_DIP,
            resources.displayMetrics
        ).roundToInt()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (!tabEnable) {
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!tabEnable) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setIndicatorBottomMargin(@IntRange(from = 0, to = Int.MAX_VALUE.toLong()) bottomMargin: Int) {
        mIndicatorBottomMargin = bottomMargin
        updateIndicatorDrawable()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setIndicatorHeight(@IntRange(from = 0, to = Int.MAX_VALUE.toLong()) h: Int) {
        mIndicatorHeight = h
        updateIndicatorDrawable()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setIndicatorWidth(@IntRange(from = 0, to = Int.MAX_VALUE.toLong()) w: Int) {
        // A fixed width shows only when the layer is centered rather than filled, so the gravity
        // changes here.
        mActivateIndicatorWidth = true
        mIndicatorGravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        mIndicatorWidth = w
        updateIndicatorDrawable()
    }

    override fun setTabIndicatorFullWidth(tabIndicatorFullWidth: Boolean) {
        super.setTabIndicatorFullWidth(tabIndicatorFullWidth)
        // Gravity goes back to fill even when the drawable is not rebuilt, so the next update uses
        // the full width.
        mIndicatorGravity = Gravity.FILL_HORIZONTAL or Gravity.BOTTOM
        // The SDK check guards the API 23 call, since this override has no RequiresApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivateIndicatorWidth) {
            updateIndicatorDrawable()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun updateIndicatorDrawable() {
        // Replaces the selected-tab indicator on each call, always with corner radius 0.
        setSelectedTabIndicator(
            getIndicatorDrawable(
                mIndicatorWidth, mIndicatorHeight,
                0.0f, mIndicatorGravity, mIndicatorBottomMargin
            )
        )
    }
}
