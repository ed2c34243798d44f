/*
 * Base holder that stores the bound item in mData before handing it to the subclass's updateData.
 * It offers empty attach, detach and recycle hooks for subclasses to override.
 */
package com.tencent.videocut.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用 ViewHolder，通过 updateData() 将数据绑定到布局控件上。
 * 可以传入 itemView，或传入 parent 与布局 resId 由其解析出 itemView。
 */
abstract class BaseRecyclerHolder<M> : RecyclerView.ViewHolder {
    var mData: M? = null

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
     */
    constructor(viewGroup: ViewGroup, @LayoutRes res: Int) : this(LayoutInflater.from(viewGroup.context).inflate(res, viewGroup, false))

    /**
     * A null itemView throws a NullPointerException here.
     */
    constructor(itemView: View?) : super(itemView!!)

    /**
     * 保存数据并发起更新布局控件数据[updateData]
     */
    fun onBindViewHolder(data: M, position: Int) {
        // The item is stored before updateData runs, so the subclass can read mData during
        // binding.
        mData = data
        updateData(data, position)
    }

    abstract fun updateData(data: M, position: Int)

    open fun onViewAttachedToWindow(data: M?) {}

    open fun onViewDetachedFromWindow(data: M?) {}

    @CallSuper
    open fun onViewRecycled() {}

    /**
     * 修改view的Visibility
     */
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }
}
