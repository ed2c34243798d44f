/*
 * An AppCompatImageView with a press effect, which is on by default, and an optional day/night
 * tint. The tint colors and press settings are read from XML in init. updateByTheme tints through
 * DrawableShader only when both colors are set.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView
import com.tencent.tkd.topicsdk.widget.R
import com.tencent.tkd.topicsdk.widget.effect.PressEffect
import com.tencent.tkd.topicsdk.widget.effect.PressEffectController
import com.tencent.tkd.topicsdk.widget.skinnable.DrawableShader

/**
 * 统一样式的ImageView
 */
class BizImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : AppCompatImageView(context, attrs), ISkinnableView {
    /** 设置着色色值 */
    @ColorInt
    private var dayColor: Int = 0
    /**
     * Pairs with dayColor; 0 means the attribute was absent.
     */
    @ColorInt
    private var nightColor: Int = 0

    /** 按压效果控制器 */
    private val pressEffectController = PressEffectController()

    /**
     * 是否开启按压效果
     */
    var enablePressEffect
            = false
        set(value) {
            field = value
            // The init block also sets this through the setter, so the controller gets the XML
            // value.
            pressEffectController.setEnablePressEffect(value)
        }

    // 处理属性
    init {
        // The TypedArray is read and recycled inside apply, so it never outlives init.
        context.obtainStyledAttributes(attrs, R.styleable.BizImageView).apply {
            dayColor = getColor(R.styleable.BizImageView_dayTintColor, 0)
            nightColor = getColor(R.styleable.BizImageView_nightTintColor, 0)
            // Unlike the layouts and text views, the press effect defaults to true when the
            // attribute is missing.
            enablePressEffect = getBoolean(R.styleable.BizImageView_enablePressEffect, true)
            pressEffectController.updatePressEffect(getInt(R.styleable.BizImageView_pressEffectOrdinal, PressEffect.DEFAULT.ordinal))
            recycle()
        }
    }

    // region press effect 处理

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The || short-circuits: if the press controller returns true, super.onTouchEvent is not
        // called for that event.
        return pressEffectController.onTouchEvent(this, event) || super.onTouchEvent(event)
    }

    // endregion

    // region lifecycle

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Any view animation on this image is cleared on each visibility change before the
        // framework handles it.
        clearAnimation()
        super.onVisibilityChanged(changedView, visibility)
    }

    // endregion

    override fun updateByTheme(isNightMode: Boolean) {
        // 设置主题色
        if (dayColor != 0 && nightColor != 0) {
            // Both colors must be nonzero; if either attribute is missing, no tint is applied in
            // either mode.
            if (!isNightMode) {
                DrawableShader.tintColor(this, dayColor)
            } else {
                DrawableShader.tintColor(this, nightColor)
            }
        }
    }

}
