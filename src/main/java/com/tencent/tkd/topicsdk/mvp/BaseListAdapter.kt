package com.tencent.tkd.topicsdk.mvp

import android.widget.BaseAdapter

/** An adapter over a list that is replaced as a whole. */
abstract class BaseListAdapter<T> : BaseAdapter() {
    private val list = ArrayList<T>()

    fun setList(data: List<T>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun getList(): List<T> = list

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): T = list[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
