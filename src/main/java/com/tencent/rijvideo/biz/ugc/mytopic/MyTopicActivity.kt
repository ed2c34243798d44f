/*
 * Shows the user's own topics in a pull-to-refresh ListView, with this activity acting as the
 * IMyTopicListView of a MyTopicPresenter. The presenter is attached in onCreate and detached in
 * onDestroy. It pushes results back through setListData, setTotal and updateCreateLimit. Rows are
 * copied into mList, which the inner MyTopicAdapter reads directly, so any change to mList must be
 * followed by notifyDataSetChanged. The right title button opens topic creation with the stored
 * limit and sends a report event, and setTotal sends a one-time exposure report.
 */
package com.tencent.rijvideo.biz.ugc.mytopic

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.kingcard.KingCardManager
import com.tencent.rijvideo.biz.ugc.managetopic.PublishTopicActivity
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.text.span.TopicIconSpan
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.common.util.ViewBackgroundUtil
import com.tencent.rijvideo.common.util.transform.RoundedCornersTransform
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.config.ugc.UgcConfig
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

class MyTopicActivity: BaseActivity(), IMyTopicListView {

    private lateinit var mDefaultRefreshLayout: DefaultRefreshLayout

    private lateinit var mLoadStateView: CommonEmptyView

    private lateinit var mListView: ListView

    /**
     * Not private, and lateinit: reading it before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MyTopicAdapter

    private val mPresenter = MyTopicPresenter(MyTopicModel())

    private var mHasReport = false

    /**
     * Stays 0 until the presenter calls updateCreateLimit, so a create click before then passes a
     * limit of 0.
     */
    private var mCreateLimit = 0

    /**
     * Shared backing store for MyTopicAdapter; the adapter holds no copy of its own.
     */
    private var mList = ArrayList<MyTopic>()

    override val loadStateView: CommonEmptyView
        get() = mLoadStateView

    override val refreshLayout: DefaultRefreshLayout
        get() = mDefaultRefreshLayout

    private fun initData() {
        mPresenter.loadData()
    }

    private fun initViews() {
        mDefaultRefreshLayout = findViewById(R.id.list_layout)
        mLoadStateView = findViewById(R.id.empty_layout)
        mListView = findViewById(R.id.my_topic_listView)
        mAdapter = MyTopicAdapter()

        mDefaultRefreshLayout.setEnableRefresh(true)
        mDefaultRefreshLayout.setAutoRefreshAnimatorShow(false)
        mListView.adapter = mAdapter

        ViewBackgroundUtil.setOnScrollListener(mListView, ListViewScrollListener(this))

        // The empty/error view starts hidden; after this, its visibility is left to whoever uses
        // the loadStateView property.
        mLoadStateView.visibility = View.GONE

        mDefaultRefreshLayout.setOnRefreshBeginListener(RefreshBeginListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_topic)
        // The view is attached before loading and initViews runs before initData. If the presenter
        // delivered data synchronously before initViews, setListData would touch the uninitialized
        // mAdapter.
        mPresenter.attachView(this)
        initViews()
        initData()
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("我的栏目")
        titleBar.setLeftButton(R.drawable.icon_back, "")
        titleBar.setRightButton(0, "新建栏目")
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onTitleLeftClick() {
        finish()
    }

    override fun onTitleRightClick() {
        // Passes the presenter's current topic count, the last limit received, and a fixed 1 to
        // the creation screen.
        PublishTopicActivity.startCreate(this, mPresenter.getTopicCount(), mCreateLimit, 1)

        ReportTask.create().apply {
            setEventId("KS000380")
            addParam("ugc_flag", if (UgcConfig.isUgcEnabled()) 1 else 0)
            addParam("is_kingcard", if (KingCardManager.getInstance().isKingCard()) 1 else 0)
            addParam("my_topic_cnt", mPresenter.getTopicCount())
            report()
        }
    }

    /**
     * Always replaces the whole list with allList, whether or not isAppend is set, so the
     * presenter must send the full accumulated list each time.
     */
    override fun setListData(allList: List<MyTopic>, isAppend: Boolean) {
        mList.clear()
        mList.addAll(allList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The total argument is not used; the report reads the count from the presenter instead.
     */
    override fun setTotal(total: Int) {
        // The page exposure is reported only once
        if (!mHasReport) {
            // The flag is set before reporting, so later setTotal calls on this activity instance
            // send nothing. A recreated activity starts with false again.
            mHasReport = true
            ReportTask.create().apply {
                setEventId("KS000345")
                addParam("ugc_flag", if (UgcConfig.isUgcEnabled()) 1 else 0)
                addParam("is_kingcard", if (KingCardManager.getInstance().isKingCard()) 1 else 0)
                addParam("my_topic_cnt", mPresenter.getTopicCount())
                report()
            }
        }
    }


    override fun updateCreateLimit(limit: Int) {
        mCreateLimit = limit
    }

    inner class MyTopicAdapter: BaseAdapter() {
        /**
         * Count, item and id all come from mList; the id is simply the row position.
         */
        override fun getCount() = mList.size

        override fun getItem(position: Int): MyTopic {
            return mList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: ViewHolder
            // A row is inflated only when there is no recycled view. The ViewHolder is stored as
            // the view's tag so later reuses skip findViewById.
            if (convertView == null) {
                view = LayoutInflater.from(this@MyTopicActivity).inflate(R.layout.listitem_my_topic, parent, false)
                holder = ViewHolder(view as ViewGroup)
                view.setTag(holder)
            } else {
                view = convertView
                holder = view.getTag() as ViewHolder
            }

            val topic = getItem(position).topic
            // The leading "#" occupies index 0, which the span over [0, 1) then draws as the icon.
            // For a title "Cats", the text is "#Cats" and only '#' is covered by the span.
            val title = SpannableString("#${topic.getTitle()}")
            val drawable: Drawable? = AppCompatResources.getDrawable(VideoApplication.getInstance().getContext(),
                    R.drawable.icon_topic_box_black)
            // If the drawable cannot be loaded, the row shows the plain "#" text with no icon.
            // Bounds are a 16dp square, and 2dp is handed to TopicIconSpan along with 0.
            drawable?.apply {
                setBounds(0, 0, DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16))
                val padding = DisplayUtil.dpToPx(2)
                title.setSpan(
                        TopicIconSpan(this, 0, padding), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.getTitleText().text = title
            holder.getVideoCountText().text = "${topic.getVideoCount()}视频 ${topic.getSubscribeCount()}订阅"

            // Both visibility branches are set explicitly because recycled rows would otherwise
            // keep the previous topic's state.
            holder.getPrivateImage().visibility = if (topic.isPrivate()) View.VISIBLE else View.GONE
            holder.getRedPoint().visibility = if (topic.getUnreadCount() > 0) View.VISIBLE else View.GONE

            // Non-empty URLs load a 50dp centre-cropped cover with 4dp rounded corners, showing
            // the placeholder while loading. An empty or null URL sets the default image directly,
            // which also clears a cover left on a recycled row.
            if (!TextUtils.isEmpty(topic.getCoverUrl())) {
                PicLoader.with(this@MyTopicActivity)
                        .load(topic.getCoverUrl())
                        .apply {
                            centerCrop()
                            placeholder(R.drawable.default_topic_bg)
                            resize(DensityUtil.dip2px(this@MyTopicActivity, 50f),
                                    DensityUtil.dip2px(this@MyTopicActivity, 50f))
                            transform(RoundedCornersTransform(DensityUtil.dip2px(this@MyTopicActivity, 4f)))
                            into(holder.getCoverImage())
                        }
            } else {
                holder.getCoverImage().setImageResource(R.drawable.default_topic_bg)
            }

            return view
        }
    }

    /**
     * Looks up each child view once per inflated row and caches it for reuse while binding.
     */
    private inner class ViewHolder(layout: ViewGroup) {
        private val coverImage: ImageView = layout.findViewById(R.id.cover_image)
        private val titleText: TextView = layout.findViewById(R.id.title_text)
        private val redPoint: View = layout.findViewById(R.id.red_point)
        private val videoCountText: TextView = layout.findViewById(R.id.video_count_text)
        private val privateImage: ImageView = layout.findViewById(R.id.private_image)

        fun getCoverImage(): ImageView {
            return coverImage
        }

        fun getTitleText(): TextView {
            return titleText
        }

        fun getRedPoint(): View {
            return redPoint
        }

        fun getVideoCountText(): TextView {
            return videoCountText
        }

        fun getPrivateImage(): ImageView {
            return privateImage
        }
    }
}
