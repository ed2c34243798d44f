/*
 * Builds IconDataModel instances: list and array input get no dividers, while grouped input is
 * flattened and each nonempty group except the last adds its last flat index as a divider key.
 */
package com.tencent.videocut.iconlist

import android.util.SparseIntArray

object IconDataModelFactory {

    fun <T> createByList(arr: List<T>) = IconDataModel(arr, SparseIntArray())

    fun <T> createByArray(arr: Array<T>) = IconDataModel(ArrayList<T>().apply { addAll(arr) },
            SparseIntArray())

    fun <T> createByGroup(group: List<List<T>>): IconDataModel<T> {
        val list = ArrayList<T>()
        val map = SparseIntArray()
        val size = group.size - 1
        group.forEachIndexed { i, ts ->
            list.addAll(ts)
            //非最后一组,插入分界线
            if (ts.isNotEmpty() && i != size) {
                //分割线位置,总集合最后一项
                val dividerPosition = list.size - 1
                // Groups of 3 and 2 items give one key, 2.
                map.put(dividerPosition, dividerPosition)
            }
        }
        return IconDataModel(list, map)
    }
}
