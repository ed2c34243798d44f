package com.tencent.videocut.iconlist

import android.util.SparseIntArray

/**
 * Keys are item positions. GroupDividerItemDecoration draws nothing where the value is -1.
 */
interface IGroupDivider {
    /**
     * @param pos 标记需要绘制分割线的item position
     *  */
    fun setDividerPosition(pos: SparseIntArray)
}
