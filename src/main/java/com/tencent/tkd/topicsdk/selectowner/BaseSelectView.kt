package com.tencent.tkd.topicsdk.selectowner

import android.content.Context
import com.tencent.tkd.topicsdk.list.CommonListAdapter
import com.tencent.tkd.topicsdk.mvp.BaseListView
import com.tencent.tkd.topicsdk.mvp.ListContract
import com.tencent.tkd.topicsdk.mvp.ListPresenter

/** A list to pick where a post goes; with nothing to pick it shows the select tip. */
abstract class BaseSelectView<T, VH : CommonListAdapter.BaseListViewHolder>(
    context: Context,
    listPresenter: ListPresenter<T, ListContract.IListView<T>>
) : BaseListView<T>(context, listPresenter) {

    abstract override fun getAdapter(): CommonListAdapter<T, VH>

    abstract fun getSelectTip(): String

    override fun getEmptyText(): String = getSelectTip()

    fun getList(): List<T> = getAdapter().getList()

    fun addItemToTop(item: T) {
        getAdapter().setList(listOf(item) + getList())
    }
}
