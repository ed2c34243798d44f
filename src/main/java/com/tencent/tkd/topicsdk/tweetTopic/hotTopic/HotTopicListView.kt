/*
 * Wraps a ListView around its own HotTopicListAdapter and passes the cover-image flag, the click
 * callback and the data list on to it. On a theme change it calls notifyDataSetChanged, so the
 * rows are bound again and re-skinned.
 */
package com.tencent.tkd.topicsdk.tweetTopic.hotTopic

import android.content.Context
import android.widget.ListView

import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView

internal class HotTopicListView(context: Context) : ListView(context), ISkinnableView {

    private val mAdapter = HotTopicListAdapter(context)

    var needShowTopicCoverImg : Boolean = false
        set(value) {
            field = value
            mAdapter.showTopicCoverImage = value
        }

    init {
        adapter = mAdapter
    }

    /**
     * AT_MOST with a very large size makes the list measure at the full height of all its rows;
     * the shift by 2 keeps the size within the bits a MeasureSpec has left after its mode bits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((Integer.MAX_VALUE shr 2), MeasureSpec.AT_MOST)
        )
    }

    fun setItemSelectCallback(itemClickCallback: (TweetTopicItem) -> Unit) {
        mAdapter.onItemClickListener = itemClickCallback
    }

    fun submitDataList(dataList: List<TweetTopicItem>) {
        mAdapter.dataList = dataList
    }

    /**
     * Re-theming is left to the adapter, whose binders skin each row again when it is redrawn.
     */
    override fun updateByTheme(isNightMode: Boolean) {
        mAdapter.notifyDataSetChanged()
    }
}
