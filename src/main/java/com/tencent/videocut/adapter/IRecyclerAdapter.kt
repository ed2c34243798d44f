/*
 * Contract for a list adapter holding items of type M, with a nested listener that creates holders
 * of type VH and receives item clicks.
 */
package com.tencent.videocut.adapter

import android.view.ViewGroup

interface IRecyclerAdapter<M, VH> {

    /**
     * 设置回掉方法，决定viewHolder的创建以及viewHolder点击事件处理
     */
    interface AdapterListener<M, VH> {
        fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH

        fun onItemClick(viewType: Int, position: Int, bean: M, vh: BaseRecyclerHolder<*>?)
    }

    fun getItemAt(position: Int): M?

    fun setData(data: List<M>?)

    fun appendData(data: List<M>?)

    fun updateDataAt(position: Int, data: M)

    fun inBound(position: Int): Boolean
}
