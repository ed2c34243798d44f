/*
 * Shows the videos of one topic and lets the user pick some or all of them for removal, or reorder
 * them through an ItemTouchHelper. onCreate reads a TopicInfo from the intent, wires a
 * MyTopicVideoPresenter over a TopicVideoModel, builds the views, attaches the drag helper and
 * listeners, then calls loadData. setListData and the show methods are the
 * MyTopicVideoContract.IView callbacks. mList is the one backing list that the adapter and item
 * builder read, mDeleteRowKeyList holds the selected row keys, and mIsSorting switches rows
 * between checkbox mode and drag-handle mode. Finishing a sort compares mList with a snapshot
 * taken when sorting began and sends only the positions that changed.
 */
package com.tencent.rijvideo.biz.ugc.mytopicvideo

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.BuildConfig
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.topic.data.TopicFeedData
import com.tencent.rijvideo.common.ListItem
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.view.adapter.BaseRecyclerAdapter
import com.tencent.rijvideo.common.view.adapter.BaseViewHolder
import com.tencent.rijvideo.common.view.adapter.ItemBuilder
import com.tencent.rijvideo.common.view.adapter.ItemBuilderFactory
import com.tencent.rijvideo.common.view.span.TopicIconSpan
import com.tencent.rijvideo.common.util.CountFormatter
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.TimeFormatter
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.dp2px
import com.tencent.rijvideo.common.util.image.RoundedCornersTransform
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

class MyTopicVideoActivity : BaseActivity(),
    MyTopicVideoContract.IView {

  /**
   * Kept so that onResume, onTitleRightClick and setListData can change the right button later. It
   * stays null until onCreateTitleBar runs, so every use is a safe call.
   */
  private var mTitleBar: TitleBar? = null
  private lateinit var mRecyclerView: RecyclerView
  internal lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
  private lateinit var mLoadStateView: CommonEmptyView
  private lateinit var mEditLayout: RelativeLayout
  internal lateinit var mPresenter: MyTopicVideoPresenter
  private lateinit var mDelButton: TextView
  internal lateinit var mSelectAllButton: CheckBox
  /**
   * Row keys picked for removal. While the select-all box is checked, bindSelectState adds the key
   * of each row it binds, so this list only fills with rows that have been bound.
   */
  internal var mDeleteRowKeyList: ArrayList<String> = arrayListOf()
  /**
   * Backing data for the adapter, since getItem and getDataCount read it directly. Every change to
   * it needs an adapter notify before the screen matches.
   */
  internal var mList: ArrayList<TopicFeedData> = arrayListOf()
  /**
   * Copy of mList taken when sorting starts, which the finish branch compares with mList position
   * by position.
   */
  private val mListBeforeSorted: ArrayList<TopicFeedData> = arrayListOf()
  internal lateinit var mAdapter: MyTopicVideoAdapter
  internal lateinit var mItemTouchHelper: ItemTouchHelper
  /**
   * True in manual sort mode. Rows then show the drag handle instead of the checkbox, and the
   * bottom edit bar is hidden.
   */
  internal var mIsSorting: Boolean = false
  internal var mTopicInfo: TopicInfo? = null

  companion object {
    const val TAG = "MyTopicVideoActivity"
    const val KEY_TOPIC_INFO = "key_topic_info"
  }

  override val loadStateView: CommonEmptyView
    get() {
      return mLoadStateView
    }

  override val refreshLayout: DefaultRefreshLayout
    get() {
      return mDefaultRefreshLayout
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_my_topic_video)
    val serializableExtra = getIntent().getSerializableExtra(KEY_TOPIC_INFO)
    // If the extra is missing or not a TopicInfo, finish() is called but onCreate keeps running.
    // The presenter is still built, with topic id 0 from the elvis fallback.
    if (serializableExtra is TopicInfo) {
      mTopicInfo = serializableExtra
    } else {
      Logger.e(Companion.TAG, "topicInfo = null")
      finish()
    }

    mPresenter = MyTopicVideoPresenter(
        TopicVideoModel(
            mTopicInfo?.topicId ?: 0))
    mPresenter.attachView(this)
    // initViews must run first because the drag helper and the listeners use lateinit views it
    // assigns. The view is attached before initData triggers loading.
    initViews()
    initRecyclerViewDragHelper()
    initListener()
    initData()
  }

  // Removes the selected videos from the local list and resets the selection
  private fun deleteLocalData() {
    // For each selected key, every row of mList is scanned. A row whose videoInfo or rowKey is
    // null never matches, because the key compared here is non-null.
    for (rowKey in mDeleteRowKeyList) {
      val iterator = mList.iterator()
      while (iterator.hasNext()) {
        val data = iterator.next()
        if (data.videoInfo?.rowKey.equals(rowKey)) {
          iterator.remove()
        }
      }
    }
    // With the selection now empty, updateDelNum shows the bare label in the second colour.
    mDeleteRowKeyList.clear()
    updateDelNum()
  }

  internal fun getDeleteTips(): String {
    return if (mSelectAllButton.isChecked) "确认移除当前栏目下的全部视频" else "确定要从列表中移除"
  }

  internal fun handleConfirmDelete() {
    // Reported first, so choose_video_cnt and all_flag record the selection before it is cleared
    // below.
    reportFinishEditVideo()
    if (mSelectAllButton.isChecked) {
      Logger.i(TAG, "handleConfirmDelete deleteAll")
      // Select-all clears everything locally and calls deleteAllVideos without any row keys. The
      // box is unchecked last, so the UI matches the empty list.
      mTopicInfo?.videoCount = 0
      mDeleteRowKeyList.clear()
      mList.clear()
      mPresenter.deleteAllVideos()
      mSelectAllButton.setChecked(false)
    } else {
      mTopicInfo?.apply {
        // Example: 12 videos with 3 keys selected leaves videoCount at 9.
        videoCount = videoCount - mDeleteRowKeyList.size
      }
      // Copied because deleteLocalData clears mDeleteRowKeyList on the next lines, which leaves
      // the copy intact.
      val rowKeyList = ArrayList(mDeleteRowKeyList)
      mPresenter.deleteVideos(rowKeyList)
      Logger.i(TAG, "handleConfirmDelete delete rowkeyList = $rowKeyList")
      deleteLocalData()
    }
  }

  private fun initData() {
    mPresenter.loadData()
  }

  private fun initListener() {
    mSelectAllButton.setOnClickListener(SelectAllClickListener(this))
    mDelButton.setOnClickListener(DeleteClickListener(this))
    mDefaultRefreshLayout.setOnRefreshBeginListener(RefreshBeginListener(this))
  }

  private fun initRecyclerViewDragHelper() {
    mItemTouchHelper = ItemTouchHelper(DragCallback(this))
    mItemTouchHelper.attachToRecyclerView(mRecyclerView)
  }

  private fun initViews() {
    mDefaultRefreshLayout = findViewById(R.id.list_layout)
    mLoadStateView = findViewById(R.id.empty_layout)
    mSelectAllButton = findViewById(R.id.checkbox)
    mDelButton = findViewById(R.id.del)
    mRecyclerView = findViewById(R.id.video_listView)
    mRecyclerView.setLayoutManager(LinearLayoutManager(this))
    mEditLayout = findViewById(R.id.edit_layout)
    // mIsSorting is false at creation, so the edit bar starts visible.
    mEditLayout.setVisibility(if (mIsSorting) View.GONE else View.VISIBLE)
    // Item type 0 matches the only view type that MyTopicVideoItemBuilderFactory reports.
    mAdapter = MyTopicVideoAdapter(
        MyTopicVideoItemBuilderFactory(), 0)
    // Pull-to-refresh is off, but the layout still hosts the load-more footer set in
    // createFooterView.
    mDefaultRefreshLayout.setEnableRefresh(false)
    mRecyclerView.setAdapter(mAdapter)
    mLoadStateView.setVisibility(View.GONE)
  }

  override fun onCreateTitleBar(titleBar: TitleBar) {
    titleBar.apply {
      setCenterTitle("管理视频")
      setLeftButton(R.drawable.icon_back, "")
      // The sort label appears only when rows exist; otherwise the button gets empty text.
      if (mList.size > 0) {
        setRightButton(0, "手动排序")
      } else {
        setRightButton(0, "")
      }
      mTitleBar = this@apply
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The quit report reads mDeleteRowKeyList and the select-all box, so it records whatever
    // selection is left when the screen closes.
    reportQuitEditVideo()
    mPresenter.detachView()
  }

  override fun onResume() {
    super.onResume()
    // Restores the button label and bottom padding for the current mode each time the screen comes
    // back.
    mTitleBar?.setRightButton(0, if (mIsSorting) "完成" else "手动排序")
    updateTitleAndBottom()
  }

  override fun onTitleLeftClick() {
    finish()
  }

  override fun onTitleRightClick() {
    mTitleBar?.apply {
      if (!mIsSorting) {
        // Entering sort mode takes a snapshot of the current order, so the finish branch can tell
        // which positions moved.
        mListBeforeSorted.clear()
        mListBeforeSorted.addAll(mList)
        reportManualSortVideo()
      } else {
        // Collect the row keys of videos whose position changed while sorting
        val sortedRowKeys = arrayListOf<String>()
        // Only the shared length is compared. Example: before [A,B,C] and after [B,A,C], positions
        // 0 and 1 differ and position 2 matches, so [B,A] is sent. A row with a null key always
        // counts as changed and is sent as an empty string.
        val min = Math.min(mList.size, mListBeforeSorted.size)
        for (i in 0 until min) {
          val rowKey = mList[i].videoInfo?.rowKey
          if (rowKey == null || rowKey != mListBeforeSorted[i].videoInfo?.rowKey) {
            sortedRowKeys.add(mList[i].videoInfo?.rowKey ?: "")
            Logger.d(TAG, "different video = ${mList[i].videoInfo?.title}")
          }
        }
        // The topic id falls back to 0 when mTopicInfo is null.
        mPresenter.sortVideos(mTopicInfo?.topicId?.toLong() ?: 0L, sortedRowKeys)
      }
      mIsSorting = !mIsSorting
      setRightButton(0, if (mIsSorting) "完成" else "手动排序")
      updateTitleAndBottom()
      // A full rebind makes every row swap between checkbox and drag handle for the new mode.
      mAdapter.notifyDataSetChanged()
    }
  }

  override fun setCenterEmpty() {
    // Shows the empty icon and text, but does not hide the list or the edit bar.
    loadStateView.setVisibility(View.VISIBLE)
    loadStateView.setIconId(R.drawable.common_empty)
    loadStateView?.setText("暂无视频")
  }

  override fun setListData(
    allList: List<TopicFeedData>,
    isAppend: Boolean) {
    Logger.i(TAG, "setListData allList.size = ${allList.size}")
    // Append expects allList to be the whole accumulated list, with mList as its prefix. Example:
    // with 10 rows shown and allList of 25, indices 10 to 24 are added and 15 inserts are notified
    // at position 10.
    if (isAppend) {
      val size = mList.size
      for (i in size until allList.size) {
        mList.add(allList[i])
      }
      mAdapter.notifyItemRangeInserted(size, allList.size - size)
      // Rows loaded during sorting also go into the snapshot, so they take part in the comparison
      // when sorting finishes.
      if (mIsSorting) {
        for (i in size until allList.size) {
          mListBeforeSorted.add(allList[i])
        }
      }
    } else {
      // A non-append load replaces the list and rebinds everything.
      mList.clear()
      mList.addAll(allList)
      mAdapter.notifyDataSetChanged()
    }
    setEditLayoutVisibility()

    if (mList.size <= 0) {
      mTitleBar?.setRightButton(0, "")
    }
  }

  override fun showBubble(msg: String) {
    ToastUtil.showToast(msg)
  }

  override fun showRemoveErrorView(
    errorCode: Int,
    errorMsg: String) {
    Logger.i(Companion.TAG, "showRemoveErrorView errorCode = $errorCode, errorMsg = $errorMsg")
    // Public builds show only the retry text; other builds append the error code and message.
    if (BuildConfig.IS_PUBLIC_VERSION) {
      ToastUtil.showToast("移除失败，请重试")
    } else {
      ToastUtil.showToast("移除失败，请重试: errorCode, $errorCode, errorMsg, $errorMsg")
    }
  }

  override fun showRemoveSuccessView() {
    Logger.i(Companion.TAG, "showRemoveSuccessView")
    ToastUtil.showToast("移除成功")
  }

  private fun setEditLayoutVisibility() {
    // The bar needs rows and non-sort mode, whereas updateTitleAndBottom sets it from mIsSorting
    // alone.
    if (mList.isNotEmpty() && !mIsSorting) {
      mEditLayout.setVisibility(View.VISIBLE)
    } else {
      mEditLayout.setVisibility(View.GONE)
    }
  }

  @SuppressLint("SetTextI18n")
  internal fun updateDelNum() {
    // With select-all, the count shown is the topic's videoCount, because mDeleteRowKeyList only
    // holds bound rows. The first colour marks something to remove, and the second marks an empty
    // selection.
    if (mSelectAllButton.isChecked) {
      mDelButton.setText("移除(${mTopicInfo?.videoCount})")
      mDelButton.setTextColor(Color.parseColor("#FF4060"))
    } else {
      val size = mDeleteRowKeyList.size
      mDelButton.setText(if (size > 0) "移除($size)" else "移除")
      mDelButton.setTextColor(
          if (size > 0) Color.parseColor("#FF4060") else Color.parseColor(
              "#A6A6A6"))
    }
  }

  private fun updateTitleAndBottom() {
    mEditLayout.setVisibility(if (mIsSorting) View.GONE else View.VISIBLE)
    if (mIsSorting) {
      // The 54dp bottom padding keeps the last rows clear of the edit bar. In sort mode the bar is
      // hidden, so the padding is 0.
      mDefaultRefreshLayout.setPadding(0, 0, 0, 0)
    } else {
      mDefaultRefreshLayout.setPadding(0, 0, 0, DensityUtil.dpToPx(this, 54f))
    }
  }

  /**
   * The quit and finish reports send the same topic counts and selection fields under different
   * event ids. The sort report omits the selection fields, and all three are skipped when
   * mTopicInfo is null.
   */
  private fun reportQuitEditVideo() {
    mTopicInfo?.apply {
      val reportTask = ReportTask.obtain()
      reportTask.setEventId("KS000360")
      reportTask.setObjectId(topicId)
      reportTask.addParam("topic_cust_cnt", subscribeCount)
      reportTask.addParam("topic_video_cnt", videoCount)
      reportTask.addParam("topic_comments_cnt", commentCount)
      reportTask.addParam("choose_video_cnt", mDeleteRowKeyList.size)
      reportTask.addParam("all_flag", if (mSelectAllButton.isChecked) 1 else 0)
      reportTask.report()
    }
  }

  private fun reportFinishEditVideo() {
    mTopicInfo?.apply {
      val reportTask = ReportTask.obtain()
      reportTask.setEventId("KS000361")
      reportTask.setObjectId(topicId)
      reportTask.addParam("topic_cust_cnt", subscribeCount)
      reportTask.addParam("topic_video_cnt", videoCount)
      reportTask.addParam("topic_comments_cnt", commentCount)
      reportTask.addParam("choose_video_cnt", mDeleteRowKeyList.size)
      reportTask.addParam("all_flag", if (mSelectAllButton.isChecked) 1 else 0)
      reportTask.report()
    }
  }

  private fun reportManualSortVideo() {
    mTopicInfo?.apply {
      val reportTask = ReportTask.obtain()
      reportTask.setEventId("KS000383")
      reportTask.setObjectId(topicId)
      reportTask.addParam("topic_cust_cnt", subscribeCount)
      reportTask.addParam("topic_video_cnt", videoCount)
      reportTask.addParam("topic_comments_cnt", commentCount)
      reportTask.report()
    }
  }

  private inner class MyTopicVideoItemBuilderFactory : ItemBuilderFactory() {

    /**
     * Every request returns a new MyTopicVideoItemBuilder, since there is one view type and every
     * item maps to 0.
     */
    override fun getItemBuilder(viewType: Int): ItemBuilder<*, *>? {
      return MyTopicVideoItemBuilder()
    }

    override fun getViewTypeCount(): Int {
      return 1
    }

    override fun getItemViewType(data: ListItem): Int {
      return 0
    }
  }

  /**
   * Holds no data of its own: rows come from the activity's mList, and a footer is always present.
   */
  inner class MyTopicVideoAdapter(
    mItemBuilderFactory: ItemBuilderFactory,
    itemType: Int) : BaseRecyclerAdapter(mItemBuilderFactory, itemType) {

    override fun getItem(position: Int): ListItem {
      val topicFeedData = mList[position]
      return topicFeedData
    }

    override fun getDataCount(): Int {
      return mList.size
    }

    override fun createFooterView(): View? {
      // Besides inflating the footer, this registers it with the refresh layout and turns on
      // load-more through a LoadMoreListener given this adapter.
      val footerView = LayoutInflater.from(this@MyTopicVideoActivity)
          .inflate(R.layout.footor_listview, mRecyclerView, false)
      mDefaultRefreshLayout.setFooterView(footerView)
      mDefaultRefreshLayout.setFooterLoading(
          true, "加载更多", LoadMoreListener(this))
      return footerView
    }

    override fun hasFooter(): Boolean {
      return true
    }
  }

  inner class MyTopicVideoItemBuilder :
      ItemBuilder<ViewHolder, TopicFeedData>(
          this@MyTopicVideoActivity) {

    override fun createViewHolder(group: ViewGroup): ViewHolder {
      val view = LayoutInflater.from(this@MyTopicVideoActivity)
          .inflate(R.layout.listitem_my_topic_video, group, false)
      return ViewHolder(view)
    }

    override fun bindViewHolder(
      position: Int,
      holder: ViewHolder,
      data: TopicFeedData) {
      // Listeners are set again on each bind, so they capture this bind's position and holder.
      holder.getContentView().setOnClickListener(
          ItemClickListener(this, position, holder))
      holder.sortIcon.setOnTouchListener(
          ItemTouchListener(this, holder))
      // Sort mode uses the plain background, shows the drag handle and hides the checkbox; normal
      // mode reverses all three.
      if (mIsSorting) {
        holder.getContentView().setBackground(getResources().getDrawable(R.color.white_85))
        holder.sortIcon.setVisibility(View.VISIBLE)
        holder.checkbox.setVisibility(View.GONE)
      } else {
        holder.getContentView().setBackground(getResources().getDrawable(R.drawable.item_bg))
        holder.checkbox.setVisibility(View.VISIBLE)
        holder.sortIcon.setVisibility(View.GONE)
      }
      bindSelectState(holder, position)
    }

    private fun bindSelectState(holder: ViewHolder, position: Int) {
      val t = mList[position]
      val rowKey = t.videoInfo?.rowKey
      // A row without a row key cannot be selected, so it is shown unchecked and bound here.
      if (rowKey == null) {
        holder.checkbox.setChecked(false)
        bindData(t, holder)
        return
      }

      // With select-all on, binding also records the row's key, skipping duplicates, and forces
      // the box checked. Otherwise the checked state comes from the selection list.
      if (mSelectAllButton.isChecked) {
        if (!mDeleteRowKeyList.contains(rowKey)) {
          mDeleteRowKeyList.add(rowKey)
        }
        holder.checkbox.setChecked(true)
      } else {
        holder.checkbox.setChecked(
            mDeleteRowKeyList.contains(rowKey))
      }

      bindData(t, holder)
    }

    private fun bindData(t: TopicFeedData, holder: ViewHolder) {
      t.videoInfo?.apply {
        holder.titleText.setMaxLines(2)
        holder.titleText?.apply {
          if (title.isNotEmpty()) {
            // For videoType 1 the title gets two leading spaces, and a TopicIconSpan covers the
            // first one so the tag drawable appears before the text. mutate() gives this row its
            // own drawable, whose width is set 2dp below its intrinsic width.
            if (videoType == 1) {
              var tagDrawable = this@MyTopicVideoActivity.getResources()
                  .getDrawable(R.drawable.icon_submit_text_tag)
                  .mutate()
              tagDrawable.setBounds(0, 0,
                  tagDrawable.intrinsicWidth - 2.dp2px(), tagDrawable.intrinsicHeight)
              var ss = SpannableString("  " + title)
              ss.setSpan(TopicIconSpan(tagDrawable), 0, 1,
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              setText(ss)
            } else {
              setText(title)
            }
          } else {
            setText("")
          }
        }
        // Missing interaction data shows 0 for plays, likes and comments.
        val interactData = t.interactData
        holder.videoTopic?.apply {
          setText(
              "${CountFormatter.format(
                  interactData?.playCount ?: 0)}播放 ${CountFormatter.format(interactData?.likeCount
                  ?: 0)}点赞 ${CountFormatter.format(interactData?.commentCount ?: 0)}评论")
        }
        // The publisher's avatar is preferred. The creator's is used only when that URL is null,
        // not when it is empty, and a null or empty result hides the avatar view.
        var creatorAvatarUrl = publisher?.user?.avatarURL
        if (creatorAvatarUrl == null) {
          creatorAvatarUrl = creator?.user?.avatarURL
        }
        if (creatorAvatarUrl != null && creatorAvatarUrl.isNotEmpty()) {
          holder.creatorAvatar.setVisibility(View.VISIBLE)
          PicLoader.with(this@MyTopicVideoActivity)
              .load(creatorAvatarUrl)
              .apply {
                transform(RoundedCornersTransform(42f), true)
                resize((42), 42)
                into(holder.creatorAvatar)
              }
        } else {
          holder.creatorAvatar.setVisibility(View.GONE)
        }
        holder.durationText?.apply {
          setText(TimeFormatter.formatDuration(duration))
        }
        // An empty cover URL loads the default video background and logs an error.
        if (coverUrl.isNotEmpty()) {
          PicLoader.with(this@MyTopicVideoActivity)
              .load(coverUrl)
              .apply {
                transform(RoundedCornersTransform(8f), true)
                resize(248, 138)
                into(holder.coverImage)
              }
        } else {
          PicLoader.with(holder.coverImage.getContext())
              .load(R.drawable.default_video_bg)
              .into(holder.coverImage)
          Logger.e(TAG, "bindData video.coverpath is empty")
        }
      }
    }
  }

  /**
   * Looks up each row's views once, so later binds reuse them.
   */
  inner class ViewHolder(itemView: View) : BaseViewHolder<TopicFeedData>(
      itemView) {
    internal var coverImage: ImageView = itemView.findViewById(
        R.id.cover_image)
    internal var titleText: TextView = itemView.findViewById(R.id.title_text)
    internal var durationText: TextView = itemView.findViewById(
        R.id.duration_text)
    internal var videoTopic: TextView = itemView.findViewById(R.id.video_topic)
    internal var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    internal var sortIcon: ImageView = itemView.findViewById(R.id.sort_icon)
    internal var creatorAvatar: ImageView = itemView.findViewById(R.id.creator_avatar)
  }
}
