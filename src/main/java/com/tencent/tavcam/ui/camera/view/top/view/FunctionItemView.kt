/*
 * A top-bar entry view that inflates its own layout and keeps the icon and label views. Setting
 * functionName updates the label, and setting enable toggles enabled state and dims the view to
 * 30% opacity when disabled. Selection is passed to the icon only.
 */
package com.tencent.tavcam.ui.camera.view.top.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.tavcam.ui.R

/**
 * 抽象的功能FunctionItemView
 */
class FunctionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var iconView: ImageView
    private var nameView: TextView

    var functionType = 0

    var functionName: String = ""
        set(value) {
            field = value
            nameView.text = value
        }
    var enable: Boolean = true
        set(value) {
            field = value
            isEnabled = value
            alpha = if (value) ALPHA_ENABLE else ALPHA_DISABLE
        }

    init {
        // Inflation must run before the lookups below, and both views are assigned here before any
        // setter that uses nameView can run.
        LayoutInflater.from(context).inflate(R.layout.tavcam_top_function_view, this)
        iconView = findViewById(R.id.iv_icon)
        nameView = findViewById(R.id.tv_name)
    }

    /**
     * super is not called, so the container's own selected state never changes; only the icon
     * reflects selection.
     */
    override fun setSelected(selected: Boolean) {
        iconView.isSelected = selected
    }

    companion object {
        private const val ALPHA_ENABLE = 1.0f
        private const val ALPHA_DISABLE = 0.3f
    }
}
