/*
 * Holds a flat item list plus divider positions stored as keys of a SparseIntArray, and maps item
 * positions to group indexes and back. Keys are read in ascending order, so group i ends at its
 * divider key, inclusive.
 */
package com.tencent.videocut.iconlist

import android.util.SparseIntArray

data class IconDataModel<T>(
        //所有数据列表
        val dataList: List<T>,
        //因为支持分组,所以需要保存各组间分水线的位置
        val dividerPositionArray: SparseIntArray
) {
    /**
     * Example: with dividers at 2 and 5, pos 4 returns 1 and pos 7 returns 2.
     */
    fun getGroupIndex(pos: Int): Int {
        val size = dividerPositionArray.size()
        if (size > 0) {
            for (i in 0 until size) {
                if (dividerPositionArray.keyAt(i) >= pos) {
                    return i
                }
            }
        }
        //找不到对应在哪一组,返回比最大组下标再大1的位置,让UI处理
        //计算公式:最后一条分组线下标为X,下标就是X,X+1才是组个数.因此这里返回size就是X+1.
        return dividerPositionArray.size()
    }

    //每组第一项的下标
    fun getGroupFirstItemIndex(groupIndex: Int): Int = when {
        //非首项
        groupIndex > 0 && groupIndex - 1 < dividerPositionArray.size() ->
            dividerPositionArray.keyAt(groupIndex - 1) + 1
        //首项
        dataList.isNotEmpty() -> 0
        //全体为空的失败情况
        else -> -1
    }

    fun getIndex(data: T) = dataList.indexOf(data)

}
