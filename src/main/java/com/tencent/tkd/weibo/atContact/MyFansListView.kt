/*
 * Shows the user's fans as a list built on BaseListView. It pairs the shared AtPersonListAdapter
 * with empty-state text for the case of no fans.
 */
package com.tencent.tkd.weibo.atContact

import android.annotation.SuppressLint
import android.content.Context

import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.mvp.BaseListView
import com.tencent.tkd.topicsdk.mvp.ListContract
import com.tencent.tkd.topicsdk.mvp.ListPresenter
import com.tencent.tkd.weibo.component.R

@SuppressLint("ViewConstructor")
class MyFansListView(context: Context, presenter: MyFansListView.MyFansListPresenter) : BaseListView<AtPersonItem>(context, presenter) {
    /**
     * This presenter adds no behavior of its own. It only ties ListPresenter to MyFansListModel.
     */
    class MyFansListPresenter(model: MyFansListModel) : ListPresenter<AtPersonItem, ListContract.IListView<AtPersonItem>>(model)

    private val mAdapter: AtPersonListAdapter

    /**
     * The adapter is created once per view, so getAdapter returns the same instance on every call.
     */
    init {
        mAdapter = AtPersonListAdapter(context)
    }

    override fun getEmptyText(): String {
        return context.resources.getString(R.string.tkdp_component_my_fans_empty_tips)
    }

    override fun getAdapter(): AtPersonListAdapter {
        return mAdapter
    }
}
