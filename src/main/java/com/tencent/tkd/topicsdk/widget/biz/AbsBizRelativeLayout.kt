/*
 * Gives a RelativeLayout the same press effect and day/night skinning as the linear variant,
 * driven by XML attributes. initAttrs loads the press settings, corner radius, tint colors and a
 * pair of backgrounds into two controllers. A subclass calls initAttrs and then updateByTheme.
 * Touches reach both the press controller and RelativeLayout. Day and night backgrounds here come
 * only from XML, since there is no code setter for them.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView
import com.tencent.tkd.topicsdk.widget.R
import com.tencent.tkd.topicsdk.widget.effect.PressEffect
import com.tencent.tkd.topicsdk.widget.effect.PressEffectController
import com.tencent.tkd.topicsdk.widget.skinnable.SkinnableController

/**
 * 全功能性的BizRelativeLayout
 */
abstract class AbsBizRelativeLayout @JvmOverloads constructor(
        context: Context, val attrs: AttributeSet?
) : RelativeLayout(context, attrs), ISkinnableView {
    /** 内部绘制背景 若要修改，直接改属性 */
    private var innerDrawable: Drawable = GradientDrawable()

    /** 按压效果控制器 */
    private val pressEffectController = PressEffectController()

    /** 主题颜色控制器 */
    private val skinnableController = SkinnableController()

    // region deal attributes

    /**
     * 是否开启按压效果
     */
    var enablePressEffect = false
        set(value) {
            field = value
            // Forwards to the press controller; initAttrs sets the XML value through this setter.
            pressEffectController.setEnablePressEffect(value)
        }

    /**
     * 属性值处理
     */
    fun initAttrs() {
        // With no AttributeSet, skinnableController.init(this) never runs, and radius and colors
        // keep their defaults.
        if (attrs == null) {
            return
        }
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AbsBizRelativeLayout)
        // press effect
        enablePressEffect = arr.getBoolean(R.styleable.AbsBizRelativeLayout_enablePressEffect, false)
        // An absent pressEffectOrdinal falls back to the ordinal of PressEffect.DEFAULT.
        pressEffectController.updatePressEffect(arr.getInt(R.styleable.AbsBizRelativeLayout_pressEffectOrdinal, PressEffect.DEFAULT.ordinal))
        // round background
        val roundCornerRadius = arr.getDimension(R.styleable.AbsBizRelativeLayout_roundBackgroundRadius, 0f)
        (innerDrawable as? GradientDrawable)?.let {
            // getDimension yields pixels, e.g. 6dp at density 3 becomes 18f; the safe cast skips
            // this if innerDrawable is not a GradientDrawable.
            it.cornerRadius = roundCornerRadius
        }
        // skinnable
        skinnableController.init(this)
        // Absent colors read as 0 and are forwarded as is.
        val dayColor = arr.getColor(R.styleable.AbsBizRelativeLayout_drawableDayTintColor, 0)
        val nightColor = arr.getColor(R.styleable.AbsBizRelativeLayout_drawableNightTintColor, 0)
        skinnableController.setSkinnableDrawableColor(dayDrawableColor = dayColor, nightDrawableColor = nightColor)
        val dayDrawable = arr.getDrawable(R.styleable.AbsBizRelativeLayout_dayBackgroundRes)
        val nightDrawable = arr.getDrawable(R.styleable.AbsBizRelativeLayout_nightBackgroundRes)
        // Both drawables must be present; one without the other is dropped.
        if (dayDrawable != null && nightDrawable != null) {
            skinnableController.setSkinnableDrawable(dayDrawable = dayDrawable, nightDrawable = nightDrawable)
        }
        // Returns the TypedArray to the pool; it must be the last use of arr.
        arr.recycle()
    }

    // endregion

    // region press effect 处理

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 两者都需要执行，不短路
        val pressHandled = pressEffectController.onTouchEvent(this, event)
        // Runs even when the press controller returned true, so RelativeLayout still sees every
        // event; either result being true consumes it.
        val superHandled = super.onTouchEvent(event)
        return pressHandled || superHandled
    }

    // endregion

    // region 处理 skinnable

    /**
     * 修改可切换皮肤的Drawable颜色
     */
    fun setSkinnableDrawableColor(@ColorInt dayDrawableColor: Int, @ColorInt nightDrawableColor: Int) {
        // Takes ColorInt values, not resource ids.
        skinnableController.setSkinnableDrawableColor(dayDrawableColor, nightDrawableColor)
    }

    /**
     * 响应主题的切换
     */
    override fun updateByTheme(isNightMode: Boolean) {
        // The controller receives innerDrawable, already rounded by initAttrs, together with the
        // mode.
        skinnableController.updateByTheme(this, innerDrawable, isNightMode)
    }

    // endregion

    // region lifecycle

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Stops any running view animation on each visibility change of this view or an ancestor.
        clearAnimation()
        super.onVisibilityChanged(changedView, visibility)
    }

    // endregion

}
