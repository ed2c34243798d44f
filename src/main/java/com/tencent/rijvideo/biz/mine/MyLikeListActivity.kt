/*
 * Shows the videos the user has liked in a ListView whose adapter reads mList, with
 * MyLikeListPresenter doing the loading. updateLoadState starts a load only while mList is empty
 * and shows a loading view meanwhile. onLoadMyLikeList replaces mList on success and hands the
 * empty, error and footer states to ListStateHelper, passing updateLoadState as the retry action.
 * A DoLikeObserver is registered for DoLikeEvent from onCreate to onDestroy, and when
 * mHasLikeOperation is set, the next onResume clears it and calls updateLoadState. Tapping a row
 * opens FeedPlayActivity for that row's videoId.
 */
package com.tencent.rijvideo.biz.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.event.like.DoLikeEvent
import com.tencent.rijvideo.common.ListStateHelper
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.util.TimeFormatter
import com.tencent.rijvideo.common.util.image.RoundedCornersTransform
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

@Suppress("WeakerAccess")
class MyLikeListActivity : BaseActivity(), MyLikeListPresenter.IView {
  private val mDoLikeObserver = DoLikeObserver(this)
  private lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
  private lateinit var mLoadStateView: CommonEmptyView
  private lateinit var mListView: ListView
  private lateinit var mAdapter: MyLikeListAdapter
  val mMyLikeListPresenter = MyLikeListPresenter(this)
  /**
   * mIsResume is true only between onResume and onPause; mHasLikeOperation defers a reload to the
   * next onResume.
   */
  var mIsResume = false
  var mHasLikeOperation = false
  /**
   * Backing data for the adapter; its emptiness decides whether updateLoadState requests data or
   * only ends the refresh.
   */
  var mList = ArrayList<LikeVideo>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_my_like_list)
    initViews()
    updateLoadState()
    // Registration here is paired with removal in onDestroy, so the observer only receives events
    // during the activity's lifetime.
    EventBus.getInstance().addObserver(mDoLikeObserver, DoLikeEvent::class.java)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getInstance().removeObserver(mDoLikeObserver, DoLikeEvent::class.java)
  }

  private fun initViews() {
    mDefaultRefreshLayout = findViewById(R.id.list_layout)
    mLoadStateView = findViewById(R.id.empty_layout)
    mListView = findViewById(R.id.my_like_listView)
    mAdapter = MyLikeListAdapter()

    // Pull-to-refresh is off, but a refresh that does begin is still routed to updateLoadState by
    // the listener below.
    mDefaultRefreshLayout.setEnableRefresh(false)
    mDefaultRefreshLayout.isAutoRefreshAnimatorShow = false
    mListView.adapter = mAdapter
    mListView.setOnItemClickListener { _, _, position, _ ->
      val item = mAdapter.getItem(position)

      val intent = FeedPlayActivity.Builder(this).setVid(item.videoId).setPlayReqType(
          FeedPlayHelper.PLAY_REQ_TYPE_VID).builder()
      startActivity(intent)
    }

    mLoadStateView.visibility = View.GONE
    mDefaultRefreshLayout.setOnRefreshBeginListener {
      updateLoadState()
    }
  }

  override fun onCreateTitleBar(titleBar: TitleBar) {
    titleBar.setTitle("我赞过的")
    titleBar.setLeftButton(R.drawable.icon_back, "")
  }

  override fun onTitleLeftClick() {
    finish()
  }

  override fun onLoadMyLikeList(
      succ: Boolean,
      isEnd: Boolean,
      completed: Boolean,
      isLoadMore: Boolean, list: ArrayList<LikeVideo>?) {

    // On failure or a null list, mList is kept, so the items already shown stay on screen.
    if (succ && list != null) {
      mList.clear()
      mList.addAll(list)
      mAdapter.notifyDataSetChanged()
    }
    ListStateHelper.handleLoadResult(mLoadStateView, mDefaultRefreshLayout, succ, isEnd, completed, isLoadMore, list, Runnable { updateLoadState() })
  }

  override fun onPause() {
    super.onPause()
    mIsResume = false
  }

  override fun onResume() {
    super.onResume()
    mIsResume = true
    if (mHasLikeOperation) {
      // The flag is cleared before reloading, so one like change leads to at most one reload on
      // resume.
      mHasLikeOperation = false
      updateLoadState()
    }
  }

  fun updateLoadState() {
    // With three items in mList no request is made and only the refresh indicator ends; with zero
    // items the loading view is shown and a fresh load starts.
    if (mList.isEmpty()) {
      mDefaultRefreshLayout.setFooterViewVisibility(View.GONE)
      mLoadStateView.visibility = View.VISIBLE
      mLoadStateView.setText("努力加载中")
      mLoadStateView.iconId = R.drawable.common_loading_light
      // The empty listener replaces any earlier click handler on the state view, so taps during
      // loading do nothing.
      mLoadStateView.setOnClickListener { }
      mMyLikeListPresenter.loadMyLikeList(false)
    }
    else {
      mDefaultRefreshLayout.refreshEnd()
    }
  }

  private inner class MyLikeListAdapter : BaseAdapter() {
    override fun getCount(): Int {
      return mList.size
    }

    override fun getItem(i: Int): LikeVideo {
      return mList[i]
    }

    /**
     * The position serves as the id, so ids follow list order and change when mList is replaced.
     */
    override fun getItemId(i: Int): Long {
      return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
      var viewHolder: ViewHolder
      var view = convertView

      // Rows are inflated and given a ViewHolder only once; recycled rows reuse the holder stored
      // in their tag.
      if (view == null) {
        view = LayoutInflater.from(this@MyLikeListActivity).inflate(R.layout.listitem_my_like_video, viewGroup, false)
        viewHolder = ViewHolder(view as ViewGroup)
        view.tag = viewHolder
      }
      else {
        viewHolder = view.tag as ViewHolder
      }

      val likeVideo = getItem(position)
      viewHolder.titleText.text = likeVideo.title
      viewHolder.durationText.text = TimeFormatter.formatDuration(likeVideo.duration.toLong())
      viewHolder.playTimeText.text = TimeFormatter.formatPlayTime(likeVideo.playTime.toLong())
      // With an empty URL no load starts, and the image view is cleared.
      if (!TextUtils.isEmpty(likeVideo.coverUrl)) {
        PicLoader.with(viewHolder.coverImage.context)
            .load(likeVideo.coverUrl)
            .apply {
              transform(RoundedCornersTransform(8f), true)
              resize(248, 138)
              into(viewHolder.coverImage)
            }
      }
      else {
        viewHolder.coverImage.setImageDrawable(null)
      }
      return view
    }
  }

  /**
   * Looks up the four child views once per inflated row so getView only has to bind data.
   */
  private inner class ViewHolder constructor(layout: ViewGroup) {
    var coverImage: ImageView = layout.findViewById(R.id.cover_image)
    var titleText: TextView = layout.findViewById(R.id.title_text)
    var durationText: TextView = layout.findViewById(R.id.duration_text)
    var playTimeText: TextView = layout.findViewById(R.id.play_time_text)
  }
}
