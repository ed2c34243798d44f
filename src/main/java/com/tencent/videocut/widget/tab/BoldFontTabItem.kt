/*
 * A centered tab text view that shows selected text in fake bold and in a selected color, and
 * other text in an unselected color. Each constructor loads both colors from theme attributes
 * through attrToResId, sets 16dp text and gives the view the id android.R.id.text1. setColor and
 * setColorByResId can replace the colors later. setSelected and both setters end in updateColor,
 * so the shown color is recomputed after each of these calls.
 */
package com.tencent.videocut.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.tencent.tavcut.app.R
import com.tencent.videocut.utils.attrToResId

/**
 * 加粗文本的tab子项
 *
 */
class BoldFontTabItem : AppCompatTextView {

    companion object {
        // 默认文字大小
        private const val DEF_TEXT_SIZE_DP = 16f
    }

    // 选中颜色
    private var selColor = 0
    // 未选中颜色
    private var unSelColor = 0

    /**
     * 直接在代码设置颜色
     */
    fun setColor(selColor: Int, unSelColor: Int) {
        // Both colors are stored before updateColor, so the current selection state repaints
        // immediately.
        this.selColor = selColor
        this.unSelColor = unSelColor
        updateColor()
    }

    /**
     * 以资源Id的方式设置颜色
     */
    fun setColorByResId(@ColorRes selColorId: Int, @ColorRes unSelColorId: Int) {
        // Resource ids are resolved against this view's context, so the colors follow its theme.
        this.selColor = ContextCompat.getColor(context, selColorId)
        this.unSelColor = ContextCompat.getColor(context, unSelColorId)
        updateColor()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Fake bold is set on the view's own paint, which changes the weight without switching
        // typeface.
        paint.isFakeBoldText = selected
        updateColor()
    }

    // 更新颜色
    internal fun updateColor() {
        // Reads isSelected, so it has to run after super.setSelected, as it does in setSelected.
        setTextColor(if (isSelected) selColor else unSelColor)
    }

    /**
     * The three constructors repeat the same setup, so a change to any default has to be made in
     * all of them.
     */
    constructor(ctx: Context) : super(ctx) {
        selColor = ContextCompat.getColor(context, attrToResId(R.attr.tavcut_pic_edit_text_sticker_tab_selectedTextColor, context))
        unSelColor = ContextCompat.getColor(context, attrToResId(R.attr.tavcut_pic_edit_text_sticker_tab_defaultTextColor, context))
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEF_TEXT_SIZE_DP)
        id = android.R.id.text1
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        selColor = ContextCompat.getColor(context, attrToResId(R.attr.tavcut_pic_edit_text_sticker_tab_selectedTextColor, context))
        unSelColor = ContextCompat.getColor(context, attrToResId(R.attr.tavcut_pic_edit_text_sticker_tab_defaultTextColor, context))
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEF_TEXT_SIZE_DP)
        id = android.R.id.text1
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        selColor = ContextCompat.getColor(context, attrToResId(R.attr.tavcut_pic_edit_text_sticker_tab_selectedTextColor, context))
        unSelColor = ContextCompat.getColor(context, attrToResId(R.attr.tavcut_pic_edit_text_sticker_tab_defaultTextColor, context))
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEF_TEXT_SIZE_DP)
        id = android.R.id.text1
    }
}
