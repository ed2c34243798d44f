/*
 * Gives a LinearLayout an optional press effect and a background and tint that switch between day
 * and night. initAttrs reads the XML attributes once into a PressEffectController and a
 * SkinnableController. Nothing in this class calls initAttrs: a subclass calls it, then calls
 * updateByTheme to apply a mode. Every touch goes to both the press controller and the base class.
 * updateByTheme hands the controller the private rounded GradientDrawable together with the chosen
 * mode.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView
import com.tencent.tkd.topicsdk.widget.R
import com.tencent.tkd.topicsdk.widget.effect.PressEffect
import com.tencent.tkd.topicsdk.widget.effect.PressEffectController
import com.tencent.tkd.topicsdk.widget.skinnable.SkinnableController

/**
 * attrs is kept as a property because initAttrs reads it after construction, not in an init block.
 */
abstract class AbsBizLinearLayout @JvmOverloads constructor(
        context: Context, val attrs: AttributeSet?
) : LinearLayout(context, attrs), ISkinnableView {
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
            // Keeps the controller in step with the field; initAttrs also assigns through this
            // setter, so XML and code settings take the same path.
            pressEffectController.setEnablePressEffect(value)
        }

    /**
     * 属性值处理
     */
    fun initAttrs() {
        // A layout built in code has no attributes, so the corner radius stays 0 and
        // skinnableController.init(this) is skipped, along with every XML color and drawable.
        if (attrs == null) {
            return
        }
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AbsBizLinearLayout)
        // press effect
        enablePressEffect = arr.getBoolean(R.styleable.AbsBizLinearLayout_enablePressEffect, false)
        // The effect is stored as an int ordinal of PressEffect; when the attribute is missing, it
        // falls back to PressEffect.DEFAULT.ordinal.
        pressEffectController.updatePressEffect(arr.getInt(R.styleable.AbsBizLinearLayout_pressEffectOrdinal, PressEffect.DEFAULT.ordinal))
        // round background
        val roundCornerRadius = arr.getDimension(R.styleable.AbsBizLinearLayout_roundBackgroundRadius, 0f)
        (innerDrawable as? GradientDrawable)?.let {
            // innerDrawable is typed Drawable, so the radius is set only while it holds a
            // GradientDrawable; getDimension returns pixels, e.g. 8dp at density 2 gives 16f.
            it.cornerRadius = roundCornerRadius
        }
        // skinnable
        skinnableController.init(this)
        // A missing tint attribute reads as 0 and is passed to the controller unchanged.
        val dayColor = arr.getColor(R.styleable.AbsBizLinearLayout_drawableDayTintColor, 0)
        val nightColor = arr.getColor(R.styleable.AbsBizLinearLayout_drawableNightTintColor, 0)
        skinnableController.setSkinnableDrawableColor(dayDrawableColor = dayColor, nightDrawableColor = nightColor)
        val dayDrawable = arr.getDrawable(R.styleable.AbsBizLinearLayout_dayBackgroundRes)
        val nightDrawable = arr.getDrawable(R.styleable.AbsBizLinearLayout_nightBackgroundRes)
        // Backgrounds are applied only as a pair; if XML gives just the day or just the night
        // drawable, it is ignored.
        if (dayDrawable != null && nightDrawable != null) {
            skinnableController.setSkinnableDrawable(dayDrawable = dayDrawable, nightDrawable = nightDrawable)
        }
        // Recycle only after the last read; arr must not be touched afterwards.
        arr.recycle()
    }

    // endregion

    // region press effect 处理

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 两者都需要执行，不短路
        val pressHandled = pressEffectController.onTouchEvent(this, event)
        // super still runs when the press controller consumed the event, so the normal click
        // handling keeps working; the result is true if either side handled it.
        val superHandled = super.onTouchEvent(event)
        return pressHandled || superHandled
    }

    // endregion

    // region 处理 skinnable

    /**
     * 修改可切换皮肤的Drawable资源
     */
    fun setSkinnableDrawable(dayDrawable: Drawable, nightDrawable: Drawable) {
        // Code path for backgrounds; unlike initAttrs, it always takes both drawables.
        skinnableController.setSkinnableDrawable(dayDrawable, nightDrawable)
    }

    /**
     * 修改可切换皮肤的Drawable颜色
     */
    fun setSkinnableDrawableColor(@ColorInt dayDrawableColor: Int, @ColorInt nightDrawableColor: Int) {
        skinnableController.setSkinnableDrawableColor(dayDrawableColor, nightDrawableColor)
    }

    /**
     * 响应主题的切换
     */
    override fun updateByTheme(isNightMode: Boolean) {
        // Passes innerDrawable, with the corner radius set by initAttrs, to the controller along
        // with the requested mode.
        skinnableController.updateByTheme(this, innerDrawable, isNightMode)
    }

    // endregion

    // region lifecycle

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Cancels any view animation on this layout whenever its own or an ancestor's visibility
        // changes, before the framework handles the change.
        clearAnimation()
        super.onVisibilityChanged(changedView, visibility)
    }

    // endregion

}
