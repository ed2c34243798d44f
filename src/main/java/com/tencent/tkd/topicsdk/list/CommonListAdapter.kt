package com.tencent.tkd.topicsdk.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.tkd.topicsdk.mvp.BaseListAdapter

/** A list adapter that makes each row once, keeps its holder in the row's tag and binds it on reuse. */
abstract class CommonListAdapter<T, VH : CommonListAdapter.BaseListViewHolder>(private val context: Context) : BaseListAdapter<T>() {

    open class BaseListViewHolder

    abstract fun createView(context: Context, parent: ViewGroup?): View

    abstract fun createViewHolder(context: Context, itemView: View, parent: ViewGroup?): VH

    abstract fun bindViewHolder(position: Int, bean: T, holder: VH, itemView: View, parent: ViewGroup?)

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = convertView ?: createView(context, parent).also { it.tag = createViewHolder(context, it, parent) }
        bindViewHolder(position, getItem(position), itemView.tag as VH, itemView, parent)
        return itemView
    }
}
