/*
 * Shows the subscribed topic feeds in a three-column grid, or an empty-state layout when there are
 * none. The caller passes the list to setDataList, which stores the reference, and must then call
 * refresh to update visibility and notify the adapter. The inner adapter reads items and the item
 * count straight from mTopicList. Every item uses a single view type built by
 * SubscribeTopicItemBuilder. A scroll listener opens and closes performance-monitor scenes while
 * the list scrolls, but only when that setting is on.
 */
package com.tencent.rijvideo.biz.subscribe.view.subscribetopicview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qapmsdk.QAPM
import com.tencent.rijvideo.R
import com.tencent.rijvideo.feature.subscribe.event.SubscribeEvent
import com.tencent.rijvideo.feature.subscribe.item.SubscribeTopicItemBuilder
import com.tencent.rijvideo.biz.setting.SettingManager
import com.tencent.rijvideo.biz.subscribe.data.SubscribeTopicFeed
import com.tencent.rijvideo.common.ListItem
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.list.adapter.BaseRecyclerAdapter
import com.tencent.rijvideo.common.list.adapter.ItemBuilder
import com.tencent.rijvideo.common.list.adapter.ItemBuilderFactory
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity

@SuppressLint("ViewConstructor")
class SubscribeTopicView(context: BaseActivity) : RelativeLayout(context) {

  /**
   * Shared with the inner adapter, which reads it on every bind; setDataList replaces it rather
   * than copying into it.
   */
  private var mTopicList = ArrayList<SubscribeTopicFeed>()

  private val mDataLayout: LinearLayout
  private val mSubscribeRecyclerView: RecyclerView
  private val mEmptyLayout: LinearLayout
  private val mItemFactory: SubscribeTopicBuilderFactory
  private val mLayoutManager: SubscribeGridLayoutManager

  /**
   * Every item maps to view type 0 and to the same builder, so the type count is 1.
   */
  inner class SubscribeTopicBuilderFactory(private val activity: BaseActivity) : ItemBuilderFactory() {

    override fun createItemBuilder(viewType: Int): ItemBuilder<*, *> {
      return SubscribeTopicItemBuilder(activity)
    }

    override fun getItemViewType(data: ListItem): Int {
      return 0
    }

    override fun getItemTypeCount(): Int {
      return 1
    }
  }

  inner class RecyclerViewAdapter(mItemBuilderFactory: ItemBuilderFactory, viewType: Int):
    BaseRecyclerAdapter(mItemBuilderFactory, viewType) {

    override fun getItem(position: Int): ListItem {
      return mTopicList[position]
    }

    override fun getDataCount(): Int {
      return mTopicList.size
    }

    /**
     * Requests more data by posting a SubscribeEvent on the shared event bus instead of loading it
     * here.
     */
    override fun onLoadMore() {
      EventBus.getInstance().post(SubscribeEvent())
    }

    override fun isLoadMoreEnabled(): Boolean {
      return false
    }

    override fun createFooterView(): View {
      // Inflated against the RecyclerView for its layout params but not attached (false). It then
      // gets 20 dp of top and bottom padding, converted to pixels.
      val loadMoreView = LayoutInflater.from(context).inflate(
        R.layout.footor_listview,
        mSubscribeRecyclerView,
        false
      )
      loadMoreView?.setPadding(
        0,
        DensityUtil.dpToPx(context, 20f),
        0,
        DensityUtil.dpToPx(context, 20f)
      )
      return loadMoreView
    }
  }

  inner class SubscribeGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    init {
      // Each position takes one span, so with spanCount 3 every row holds three topics.
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          return 1
        }
      }
    }
  }

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_subscribe_topic, this)
    mDataLayout = findViewById(R.id.data_layout)
    mSubscribeRecyclerView = findViewById(R.id.subscribe_grid_view)
    mEmptyLayout = findViewById(R.id.empty_layout)
    mItemFactory = SubscribeTopicBuilderFactory(context)

    mSubscribeRecyclerView.adapter = RecyclerViewAdapter(mItemFactory, 0)
    mLayoutManager = SubscribeGridLayoutManager(context, 3)
    mSubscribeRecyclerView.layoutManager = mLayoutManager
    // A cache size of 0 keeps no detached item views in the cache, so items scrolled off screen
    // are rebound when they come back.
    mSubscribeRecyclerView.setItemViewCacheSize(0)

    mSubscribeRecyclerView.a(ScrollListener())
  }

  /**
   * Changes to this list show on screen only after refresh is called.
   */
  fun setDataList(topicList: ArrayList<SubscribeTopicFeed>) {
    this.mTopicList = topicList
  }

  val isLastItemVisible: Boolean
    get() {
      val manager = mSubscribeRecyclerView.layoutManager as? SubscribeGridLayoutManager
      // Returns false when the layout manager is missing or is not a SubscribeGridLayoutManager.
      if (manager == null) {
        return false
      }
      val visibleItemCount = manager.I() + 1
      // An adapter with zero items also counts as the last item being visible.
      return visibleItemCount == mSubscribeRecyclerView.adapter?.itemCount ||
        mSubscribeRecyclerView.adapter?.itemCount == 0
    }

  /**
   * With range 0, the default, the whole adapter is notified. A non-zero range with startPosition
   * >= 0 passes both values to the adapter. A negative startPosition with a non-zero range only
   * updates the layout visibility.
   */
  fun refresh(startPosition: Int = 0, range: Int = 0) {
    // Visibility is decided from the list size before the adapter is notified, so an empty list
    // hides the whole grid container.
    if(mTopicList.size == 0){
      mDataLayout.visibility = View.GONE
      mEmptyLayout.visibility = View.VISIBLE
    }else{
      mDataLayout.visibility = View.VISIBLE
      mEmptyLayout.visibility = View.GONE
    }

    if(range == 0){
      mSubscribeRecyclerView.adapter?.notifyDataSetChanged()
    }else if(startPosition >= 0){
      mSubscribeRecyclerView.adapter?.b(startPosition, range)
    }
  }

  inner class ScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      // The setting is read on every state change. A scene begins on any non-idle state, such as
      // dragging or settling, and ends when scrolling goes idle, with the same name and code both
      // times.
      if (SettingManager.getInstance().isPerformanceMonitorEnabled()) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          QAPM.endScene("SubscribeFragment", 128)
        } else {
          QAPM.beginScene("SubscribeFragment", 128)
        }
      }
    }
  }

  fun scrollToTopicFeed(topicFeed: SubscribeTopicFeed) {
    var position = -1
    // A linear scan using ==, which is equals. The loop does not stop early, so when an item
    // appears more than once, the last matching index is used.
    for (i in mTopicList.indices) {
      if(mTopicList[i] == topicFeed){
        position = i
      }
    }

    mSubscribeRecyclerView.i(position)
  }

  companion object
}
