/*
 * A vertical list of hot topics that owns a HotTopicListAdapter and passes the caller's data,
 * click callback and cover-icon flag through to it.
 */
package com.tencent.tkd.weibo.tweetTopic.hotTopic

import android.content.Context
import android.view.View
import android.widget.ListView
import com.tencent.tkd.topicsdk.bean.TweetTopicItem

class HotTopicListView(context: Context): ListView(context) {

    private val mAdapter: HotTopicListAdapter = HotTopicListAdapter(context)

    init {
        this.adapter = mAdapter
    }

    fun setItemSelectCallback(itemClickCallback: (item: TweetTopicItem) -> Unit) {
        mAdapter.onItemClickListener = itemClickCallback
    }

    /**
     * Replaces the height spec with AT_MOST of a very large size, so the list measures tall enough
     * to hold all its rows; shifting right by two keeps the size within the bits a MeasureSpec can
     * hold.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2,
                View.MeasureSpec.AT_MOST))
    }

    fun submitDataList(dataList: List<TweetTopicItem>) {
        mAdapter.dataList = dataList
    }

    var needShowTopicCoverImg: Boolean = false
        set(value) {
            field = value
            mAdapter.showTopicCoverImage = value
        }

}
