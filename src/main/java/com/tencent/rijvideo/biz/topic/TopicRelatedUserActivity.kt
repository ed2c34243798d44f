/*
 * Shows the users related to one topic in a refreshable list topped by a header that displays the
 * total count. onCreate reads the topic id, user type and page size from the intent and hands them
 * to a TopicRelatedUserPresenter, which is attached to this screen until onDestroy. The presenter
 * delivers results through setListData. That method replaces mList, redraws the adapter and
 * header, and ends the refresh state. Tapping a row opens that user's profile page.
 */
package com.tencent.rijvideo.biz.topic

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.profile.ProfilePage
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.image.RoundedCornersTransform
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

class TopicRelatedUserActivity : BaseActivity(), ITopicRelatedUserListView,
    AdapterView.OnItemClickListener {

  private var mTotalRelatedUserNum = 0
  private var mTopicId = 0
  private var mUserType = 0
  private var mPageSize = 0

  private lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
  private lateinit var mLoadStateView: CommonEmptyView
  private lateinit var mListView: ListView
  private lateinit var mHeaderView: TextView
  private var mList = ArrayList<TopicRelatedUser>()
  private lateinit var mAdapter: RelatedUserAdapter


  private lateinit var mPresenter: TopicRelatedUserPresenter

  override fun onCreate(savedInstanceState: Bundle?) {

    // Missing extras default to 0, and a user type of 0 selects the subscription wording and enter
    // source throughout this class.
    mTopicId = intent.getIntExtra("topic_id_for_cooperate_subscribe",
      0)
    mUserType = intent.getIntExtra("type_for_cooperate_subscribe", 0)
    mPageSize = intent.getIntExtra("page_size_for_cooperate_subscribe",
      0)


    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_related_user_list)
    mPresenter = TopicRelatedUserPresenter(
      TopicRelatedUserParams(mTopicId, mUserType, mPageSize)
    )
    mPresenter.attachView(this)

    // initViews runs before initData because setListData uses the lateinit mAdapter and
    // mHeaderView. A presenter that called back synchronously before they were set would throw
    // UninitializedPropertyAccessException.
    initViews()

    initData()

  }

  override fun onCreateTitleBar(titleBar: TitleBar) {
    titleBar.setTitle(
      if (mUserType == 0) "栏目订阅" else "创作者"
    )
    titleBar.setLeftIcon(R.drawable.icon_back, "")
  }

  override fun onDestroy() {
    mPresenter.detachView()
    super.onDestroy()
  }

  private fun initViews() {
    mDefaultRefreshLayout = findViewById(R.id.list_layout)
    mLoadStateView = findViewById(R.id.empty_layout)
    mListView = findViewById(R.id.related_user_listView)

    /**
     * 刷新组件
     */
    mDefaultRefreshLayout.setEnableRefresh(true)
    mDefaultRefreshLayout.setAutoRefreshAnimatorShow(false)

    val headerView = LayoutInflater.from(this)
      .inflate(R.layout.listitem_related_user_header, null)
    mHeaderView = headerView as TextView
    // The header is not selectable, but it still shifts every list position by one, which
    // onItemClick corrects for.
    mListView.addHeaderView(headerView, null, false)

    mAdapter = RelatedUserAdapter()
    mListView.adapter = mAdapter
    mListView.setOnItemClickListener(this)
    mLoadStateView.visibility = View.GONE

    mDefaultRefreshLayout.setOnRefreshBeginListener(RefreshBeginListener(this))
  }

  private fun initData() {
    mPresenter.loadData()
  }

  override val refreshLayout: DefaultRefreshLayout
    get() = mDefaultRefreshLayout

  /**
   * The whole list is replaced by allList, not merged with it.
   */
  override fun setListData(allList: List<TopicRelatedUser>, isAppend: Boolean) {
    mList.clear()
    mList.addAll(allList)
    mAdapter.notifyDataSetChanged()

    // 设置订阅总数
    mTotalRelatedUserNum = mPresenter.getTotal()
    // Posting defers refreshComplete to a later pass of the view's message queue. Its flag is true
    // while fewer users are held than the total. For example, 20 of 35 gives true and 35 of 35
    // gives false.
    mDefaultRefreshLayout.post(object : Runnable {
      override fun run() {
        mDefaultRefreshLayout.refreshComplete(mList.size < mTotalRelatedUserNum)
      }
    })

    // The label depends on mUserType and is followed by the total in a lighter color.
    // Html.fromHtml turns the font tags into styled text.
    val htmlString = "<font color='#262626'>${if (mUserType == 0) "订阅总数" else "创作者总数"} </font> " +
        "<font color='#737373'> ${mTotalRelatedUserNum}</font>"
    val headerString = Html.fromHtml(htmlString)
    mHeaderView.text = headerString
  }

  override val loadStateView: CommonEmptyView?
    get() = mLoadStateView

  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    // Positions count the header first, so with one header a tap at position 1 maps to mList[0].
    val hederViewsCount = mListView.headerViewsCount
    if (position < hederViewsCount) return

    val user = mList[position - hederViewsCount]

    // Type 0 always yields 6. For other types, the first user in the list yields 4 and every later
    // user yields 7.
    val enterSource = if (mUserType == 0) {
      6
    } else {
      if (position - hederViewsCount == 0) {
        4
      } else {
        7
      }
    }

    ProfilePage().open(this, user.userId().toString(), enterSource)

  }

  override fun onTitleLeftClick() {
    finish()
  }

  private inner class RelatedUserAdapter : BaseAdapter() {

    override fun getCount(): Int {
      return mList.size
    }

    override fun getItem(position: Int): TopicRelatedUser {
      return mList[position]
    }

    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    /**
     * Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs only when
     * a row is first inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
      var view: View
      var holder: ViewHolder
      if (convertView == null) {
        view = LayoutInflater.from(this@TopicRelatedUserActivity)
          .inflate(R.layout.listitem_related_user, parent, false)
        holder = ViewHolder(view as ViewGroup)
        view.tag = holder
      } else {
        view = convertView
        holder = view.tag as ViewHolder
      }

      val item = getItem(position)

      // The avatar is requested at 45 dp square with circle cropping and a rounded-corner
      // transform. The placeholder shows until the image arrives.
      val request = PicLoader.load(this@TopicRelatedUserActivity).url(item.avatarUrl())
      request.placeholder(R.drawable.icon_common_avatar)
      request.circleCrop()
      request.size(
        DensityUtil.dpToPx(this@TopicRelatedUserActivity, 45f),
        DensityUtil.dpToPx(this@TopicRelatedUserActivity, 45f)
      )
      request.transform(
        RoundedCornersTransform(DensityUtil.dpToPx(this@TopicRelatedUserActivity, 45f)),
        true
      )
      request.into(holder.avatarView)
      // An empty nickname falls back to a fixed default display name.
      holder.nickNameView.text = if (item.nickName().isNotEmpty()) item.nickName() else "看点视频用户"

      return view
    }
  }

  /**
   * Looks up the avatar and nickname views once per inflated row.
   */
  private inner class ViewHolder(layout: ViewGroup) {
    val avatarView = layout.findViewById<ImageView>(R.id.avatar_view)
    val nickNameView = layout.findViewById<TextView>(R.id.nick_name)
  }

}
