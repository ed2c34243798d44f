/*
 * Gives an AppCompatTextView a press effect, a rounded background and day/night colors for its
 * text and drawables. initAttrs reads the XML into a PressEffectController and a
 * TextSkinnableController, which receives the text and drawable colors as day-to-night pairs. The
 * code setters change the radius or colors later. updateByTheme passes the shared GradientDrawable
 * and the mode to the controller. Subclasses call initAttrs first, then any color setters, then
 * updateByTheme.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView
import com.tencent.tkd.topicsdk.widget.R
import com.tencent.tkd.topicsdk.widget.effect.PressEffect
import com.tencent.tkd.topicsdk.widget.effect.PressEffectController
import com.tencent.tkd.topicsdk.widget.skinnable.TextSkinnableController

/**
 * 全功能性的TextView
 */
abstract class AbsBizTextView @JvmOverloads constructor(
        context: Context, val attrs: AttributeSet?
) : AppCompatTextView(context, attrs), ISkinnableView {
    /** 内部绘制背景 若要修改，直接改属性 */
    private val backgroundDrawable = GradientDrawable()

    /** 按压效果控制器 */
    private val pressEffectController = PressEffectController()

    /** 主题颜色控制器 */
    private val skinnableController = TextSkinnableController()

    // region deal attributes

    /**
     * 是否开启按压效果
     */
    var enablePressEffect = false
        set(value) {
            // initAttrs goes through this setter, so the controller always matches the field.
            field = value
            pressEffectController.setEnablePressEffect(value)
        }

    /**
     * 属性值处理
     */
    fun initAttrs() {
        // Without attributes, skinnableController.init is never called, so text and drawable
        // colors are set only through the setters.
        if (attrs == null) {
            return
        }
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AbsBizTextView)
        // press effect
        enablePressEffect = arr.getBoolean(R.styleable.AbsBizTextView_enablePressEffect, false)
        // A missing pressEffectOrdinal uses PressEffect.DEFAULT.ordinal.
        pressEffectController.updatePressEffect(arr.getInt(R.styleable.AbsBizTextView_pressEffectOrdinal, PressEffect.DEFAULT.ordinal))
        // round background
        val roundCornerRadius = arr.getDimension(R.styleable.AbsBizTextView_roundBackgroundRadius, 0f)
        // Unlike the layouts, the drawable is always a GradientDrawable, so no cast is needed; the
        // value is in pixels.
        backgroundDrawable.cornerRadius = roundCornerRadius
        // skinnable
        val dayTextColor = arr.getColor(R.styleable.AbsBizTextView_dayTextColor, 0)
        // Absent colors read as 0 and are handed over unchanged.
        val nightTextColor = arr.getColor(R.styleable.AbsBizTextView_nightTextColor, 0)
        val dayDrawableColor = arr.getColor(R.styleable.AbsBizTextView_drawableDayTintColor, 0)
        val nightDrawableColor = arr.getColor(R.styleable.AbsBizTextView_drawableNightTintColor, 0)
        // In each pair, first is the day color and second the night color.
        skinnableController.init(this,
                textColors = dayTextColor to nightTextColor,
                drawableColors = dayDrawableColor to nightDrawableColor)
        // arr must not be read after recycle.
        arr.recycle()
    }

    // endregion

    // region press effect 处理

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 两者都需要执行，不短路
        val pressHandled = pressEffectController.onTouchEvent(this, event)
        // super runs even when the press controller handled the event, so text view clicks still
        // work; either true result consumes the event.
        val superHandled = super.onTouchEvent(event)
        return pressHandled || superHandled
    }

    // endregion

    // region 处理 skinnable

    /**
     * 修改文本圆角
     */
    fun setRoundBackgroundRadius(radius: Int) {
        // The radius is in pixels: passing 8 gives a corner radius of 8f on the shared background.
        backgroundDrawable.cornerRadius = radius.toFloat()
    }

    /**
     * 修改可切换皮肤的Drawable颜色
     */
    fun setSkinnableDrawableColor(@ColorInt dayDrawableColor: Int, @ColorInt nightDrawableColor: Int) {
        skinnableController.setSkinnableDrawableColor(dayDrawableColor, nightDrawableColor)
    }

    /**
     * 修改可切换皮肤的Text颜色
     */
    fun setSkinnableTextColor(@ColorInt dayTextColor: Int, @ColorInt nightTextColor: Int) {
        // BizPrimaryTextView and BizSecondaryTextView call this after initAttrs, so their fixed
        // colors replace any text colors from XML.
        skinnableController.setSkinnableTextColor(dayTextColor, nightTextColor)
    }

    /**
     * 响应主题的切换
     */
    override fun updateByTheme(isNightMode: Boolean) {
        // backgroundDrawable carries the radius from initAttrs or setRoundBackgroundRadius into
        // the controller.
        skinnableController.updateByTheme(this, backgroundDrawable, isNightMode)
    }

    // endregion

    // region lifecycle

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Cancels any view animation on this view whenever its visibility, or an ancestor's,
        // changes.
        clearAnimation()
        super.onVisibilityChanged(changedView, visibility)
    }

    // endregion

}
