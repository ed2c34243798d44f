/*
 * Shows a title above a ColorGroupView, both inflated through a view binding. setData puts the
 * group name into the title and hands the whole data to the color view. Every other method passes
 * straight through to that color view.
 */
package com.tencent.videocut.widget.colorselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.videocut.model.SingleColorSelectorData
import com.tencent.videocut.rescenter.databinding.LayoutColorGroupSelectorBinding
import com.tencent.videocut.widget.listener.OnColorSelectedListener

/**
 * 单个颜色组，包括标题
 * 查看[ColorGroupView]>描述
 */
class ColorGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This inflate overload takes this layout as the parent, so the inflated views become its
     * children.
     */
    private val binding = LayoutColorGroupSelectorBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * 取消选中
     */
    fun cancelSelect() {
        binding.colorContainer.cancelSelect()
    }

    /**
     * 设置颜色显示数据
     */
    fun setData(data: SingleColorSelectorData) {
        binding.title.text = data.groupName
        binding.colorContainer.setData(data)
    }

    /**
     * 设置长按监听器，见[ColorGroupView.OnLongPressListener]>描述
     */
    fun setLongPressListener(listener: ColorGroupView.OnLongPressListener) {
        binding.colorContainer.setLongPressListener(listener)
    }

    /**
     * 颜色选中回调
     */
    fun setOnColorSelectedListener(listener: OnColorSelectedListener) {
        binding.colorContainer.setOnColorSelectedListener(listener)
    }

    /**
     * 设置选中颜色
     */
    fun setSelectedColor(color: String): Boolean {
        // Returns the color view's answer, true only when the color was found in the current
        // group.
        return binding.colorContainer.setSelectedColor(color)
    }
}
