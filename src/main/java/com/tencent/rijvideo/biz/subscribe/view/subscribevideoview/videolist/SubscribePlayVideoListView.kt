/*
 * Shows one topic's video feeds as a horizontal RecyclerView and acts as the list view of an MVP
 * presenter. setCurTopicData empties the list, replaces the presenter, requests topic info if none
 * was given, and starts a refresh. The presenter calls setListData, which refills mList from
 * SubscribeVideoListManager's list for the current topic. The adapter reads mList directly, so
 * refilling it and calling refreshList is what updates the screen. The event observer is
 * registered while the view is attached, and the presenter is destroyed on detach.
 */
package com.tencent.rijvideo.biz.subscribe.view.subscribevideoview.videolist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.subscribe.SubscribeItemBuilderFactory
import com.tencent.rijvideo.biz.subscribe.data.SubscribeVideoFeed
import com.tencent.rijvideo.biz.subscribe.manager.SubscribeVideoListManager
import com.tencent.rijvideo.biz.subscribe.manager.SubscribeVideoPlayStatusManager
import com.tencent.rijvideo.biz.subscribe.request.PendingTopicRequester
import com.tencent.rijvideo.biz.subscribe.view.subscribevideoview.SubscribeVideoView
import com.tencent.rijvideo.common.ListItem
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.list.adapter.BaseRecyclerAdapter
import com.tencent.rijvideo.common.list.adapter.ItemBuilderFactory
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.mvp.ISimpleListMvpViewImpl
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout
import java.util.ArrayList

class SubscribePlayVideoListView(context: Context, attrs: AttributeSet?)
	: RelativeLayout(context, attrs), ISimpleListMvpViewImpl<SubscribeVideoFeed> {
	private val mRecyclerView: RecyclerView
	/**
	 * The adapter reads this list in place, so it is cleared and refilled rather than replaced.
	 */
	private var mList = ArrayList<SubscribeVideoFeed>()
	private var mAdapter: RecyclerViewAdapter? = null
	private var mLayoutManager: LinearLayoutManager? = null
	var emptyBackground: ImageView? = null
	/**
	 * Created in init, registered in onAttachedToWindow and unregistered in onDetachedFromWindow.
	 */
	private val mNotifyPlayPendingTopicObserver: (SubscribeVideoPlayStatusManager.NotifyPlayPendingTopicEvent) -> Unit

	/**
	 * Holds 0 for any topic id that is not positive.
	 */
	private var mTopicId = 0
	private var mTopicInfo: TopicInfo? = null
	private var mPresenter: VideoListPresenter? = null
	var mCurVideoFeed: SubscribeVideoView? = null
	var mCurrentPlayVideoFeed: SubscribeVideoFeed? = null
	/**
	 * Both are always null: this view has no refresh layout and no load state view.
	 */
	override val refreshLayout: DefaultRefreshLayout? = null
	override val loadStateView: CommonEmptyView? = null

	init {
		LayoutInflater.from(context).inflate(R.layout.layout_subscribe_cur_topic_videos, this)
		mRecyclerView = findViewById(R.id.video_list)
		initRecyclerView()
		mNotifyPlayPendingTopicObserver = NotifyPlayPendingTopicObserver(this)
	}

	fun setSubscribeVideoFeed(videoContainer: SubscribeVideoView) {
		mCurVideoFeed = videoContainer
	}

	/**
	 * allList and isAppend are ignored. The list is always rebuilt from the manager's list for
	 * mTopicId, so a refresh and an append give the same result.
	 */
	override fun setListData(allList: List<SubscribeVideoFeed>, isAppend: Boolean) {
		mList.clear()
		mList.addAll(SubscribeVideoListManager.getInstance().getVideoList(mTopicId))

		refreshList()

		Logger.i(TAG, "setListData ${SubscribeVideoListManager.getInstance().dump(mTopicId)}")
	}

	/**
	 * Runs only when the context is a BaseActivity. Otherwise no adapter or layout manager is set,
	 * and every mAdapter?. call does nothing.
	 */
	private fun initRecyclerView() {
		emptyBackground?.visibility = View.VISIBLE
		val context = context
		if (context is BaseActivity) {
			val builderFactory = SubscribeItemBuilderFactory(context)
			mAdapter = RecyclerViewAdapter(builderFactory, 0)
			mRecyclerView.adapter = mAdapter

			val centerLayoutManager = CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
			mRecyclerView.layoutManager = centerLayoutManager
			mRecyclerView.a(ItemDecoration(context))

			mRecyclerView.a(ScrollListener(this, centerLayoutManager))

			mLayoutManager = centerLayoutManager
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		EventBus.getInstance().register(mNotifyPlayPendingTopicObserver, SubscribeVideoPlayStatusManager.NotifyPlayPendingTopicEvent::class.java)
	}

	override fun onDetachedFromWindow() {
		mPresenter?.destroy()
		EventBus.getInstance().unregister(mNotifyPlayPendingTopicObserver, SubscribeVideoPlayStatusManager.NotifyPlayPendingTopicEvent::class.java)
		super.onDetachedFromWindow()
	}

	fun onPause() {
		mAdapter?.onPause()
	}

	fun onResume() {
		mAdapter?.onResume()
	}


	/**
	 * The empty background is shown only when mList is empty.
	 */
	fun refreshList() {
		if (mList.size <= 0) {
			emptyBackground?.visibility = View.VISIBLE
		} else {
			emptyBackground?.visibility = View.GONE
		}

		mAdapter?.f()
	}

	/**
	 * Positions outside the list are ignored: with 5 items, only 0 through 4 are accepted.
	 */
	fun moveToMiddle(position: Int) {
		Logger.i(TAG, "moveToMiddle $position  ${mList.size} ")
		if (position in 0 until mList.size) {
			mRecyclerView.i(position)
		}
	}


	/**
	 * The list is cleared and refreshed first so the previous topic's videos stop showing. The old
	 * presenter is destroyed before the new one is attached. The presenter and loader get the raw
	 * topicId, with a null topicType passed as 0.
	 */
	private fun setCurTopicData(topicId: Int, topicType: Int? = null, topicInfo: TopicInfo? = null) {
		mList.clear()
		refreshList()
		mTopicId = if (topicId > 0) topicId else 0
		mTopicInfo = topicInfo

		mPresenter?.destroy()
		mPresenter = VideoListPresenter(topicId, topicType
				?: 0, VideoPageLoader(topicId, topicType
				?: 0))
		mPresenter?.attachView(this)

		if (mTopicInfo == null) {
			PendingTopicRequester.requestTopicInfo(mTopicId, PendingTopicCallback(this))
		}

		mPresenter?.refresh()

		// Loads more only when 1 to 9 videos are already held: 5 triggers loadMore, while 0 or 10
		// do not.
		val size = SubscribeVideoListManager.getInstance().getVideoList(mTopicId).size
		if (size in 1..9) {
			mPresenter?.loadMore()
		}

		Logger.i(TAG, "moveToMiddle $topicId   ")
	}


	/**
	 * Counts and items come straight from mList, with no footer.
	 */
	inner class RecyclerViewAdapter(mItemBuilderFactory: ItemBuilderFactory, type: Int) : BaseRecyclerAdapter(mItemBuilderFactory, type) {
		override fun getListItemCount(): Int {
			return mList.size
		}

		override fun hasFooter(): Boolean {
			return false
		}

		override fun getListItem(position: Int): ListItem {
			return mList[position]
		}
	}

	companion object {
		private const val TAG = "SubscribePlayVideoListView"
	}
}
