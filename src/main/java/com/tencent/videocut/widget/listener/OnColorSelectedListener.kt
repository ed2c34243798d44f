package com.tencent.videocut.widget.listener

/**
 * 颜色选择事件监听器
 */
interface OnColorSelectedListener {
    /**
     * 选择了颜色
     */
    fun onColorSelected(color: String, groupId: String)
}
