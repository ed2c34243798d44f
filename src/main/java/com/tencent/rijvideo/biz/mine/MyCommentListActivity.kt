/*
 * Shows the signed-in account's own comments as a list, each row pairing the comment with its
 * target: a replied-to comment, a video or a topic. The presenter loads pages and calls back
 * onLoadMyCommentList, which replaces mList and lets ListLoader drive the empty view and the
 * refresh footer; onDeleteComment drops rows by cid. MyCommentListAdapter binds rows through
 * ViewHolder, which sends taps to the profile page, to the video or topic detail page (sometimes
 * with a LocateCommentData so that page can locate the comment), or to a share/delete panel. Every
 * navigation and panel action also sends an analytics event through EventBuilder, and contentType
 * 0 means video and 1 means topic throughout.
 */
package com.tencent.rijvideo.biz.mine

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.comment.CommentImageLayout
import com.tencent.rijvideo.biz.comment.CommentInfo
import com.tencent.rijvideo.biz.comment.DefaultUserNames
import com.tencent.rijvideo.biz.comment.LocateCommentData
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.kingcard.KingCardManager
import com.tencent.rijvideo.biz.profile.ProfileLauncher
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.biz.topic.TopicDetailActivity
import com.tencent.rijvideo.biz.videopage.VideoDetailLauncher
import com.tencent.rijvideo.common.ListLoader
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.EventBuilder
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.ui.dialog.AlertDialogBuilder
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.ViewTouchUtil
import com.tencent.rijvideo.common.util.image.ImageTransforms
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.library.picloader.PicLoader2
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

/**
 * Serves as the presenter's IView. The presenter is built in a field initializer, so it exists
 * before onCreate, but it must not be asked to load before initViews has assigned the lateinit
 * views its callbacks touch.
 */
class MyCommentListActivity : BaseActivity(), MyCommentListPresenter.IView {
    private val mMyCommentListPresenter = MyCommentListPresenter(this)
    private lateinit var mEmptyView: CommonEmptyView
    /**
     * The single backing list, read by the adapter, the item-click listener and the ViewHolder. It
     * is changed in place, and each change must be followed by notifyDataSetChanged.
     */
    private var mList = arrayListOf<MyComment>()
    private lateinit var mListView: ListView
    private lateinit var mAdapter: MyCommentListAdapter
    private lateinit var mDefaultRefreshLayout: DefaultRefreshLayout

    /**
     * initViews must run before initData, because initData reads mDefaultRefreshLayout and
     * mEmptyView, which are lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_comment_list)
        initViews()
        initData()
        EventBuilder.create().event("KS000268").send()
    }

    /**
     * Left button is the back icon; onTitleLeftClick finishes the activity.
     */
    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("我的评论")
        titleBar.setLeftButton(R.drawable.icon_back, "")
    }

    override fun onTitleLeftClick() {
        finish()
    }

    override fun onTitleRightClick() {

    }

    private fun initViews() {
        mDefaultRefreshLayout = findViewById(R.id.list_layout)

        mEmptyView = findViewById(R.id.empty_layout)
        mListView = findViewById(R.id.my_comment_listView)

        mAdapter = MyCommentListAdapter()
        mListView.adapter = mAdapter
        // Whole-row taps pass isClickInner as false, so jumpToVideoPage and jumpToTopicPage always
        // take their plain branch here and never build a LocateCommentData.
        mListView.setOnItemClickListener { _, _, position, _ ->
            val video = mList[position].video
            val topic = mList[position].topic
            val commentTarget = mList[position].commentInfo?.contentType

            // 目标类型：0 为视频，1 为栏目
            if (video != null && commentTarget != null && commentTarget == 0) {
                jumpToVideoPage(video, mList[position])
            } else if (topic != null && commentTarget != null && commentTarget == 1) {
                jumpToTopicPage(topic, mList[position])
            }
        }
        // Stays hidden until initData decides between the loading state and a load-more.
        mEmptyView.visibility = View.GONE

        // Pull-to-refresh is turned off, but the listener stays wired: a refresh asks for the
        // first page (false) and load-more asks for the next (true).
        mDefaultRefreshLayout.setEnableRefresh(false)
        mDefaultRefreshLayout.setAutoRefreshAnimatorShow(false)
        mDefaultRefreshLayout.setOnRefreshBeginListener(object : DefaultRefreshLayout.OnRefreshBeginListener {
            override fun onRefreshBegin() {
                mMyCommentListPresenter.loadMyCommentList(false)
            }

            override fun onLoadMoreBegin() {
                mMyCommentListPresenter.loadMyCommentList(true)
            }
        })
    }

    /**
     * On first entry, when mList is empty, shows a loading state with the footer hidden and
     * requests the first page; otherwise it asks the refresh layout to load more. It is also the
     * callback handed to ListLoader, so the same choice is made again when ListLoader calls it.
     */
    private fun initData() {
        if (mList.isEmpty()) {
            mDefaultRefreshLayout.setFooterViewVisibility(View.GONE)
            mEmptyView.visibility = View.VISIBLE
            mEmptyView.text = "努力加载中"
            mEmptyView.iconId = R.drawable.common_loading_light
            mEmptyView.setOnClickListener(EmptyViewClickListener)
            mMyCommentListPresenter.loadMyCommentList(false)
        } else {
            mDefaultRefreshLayout.loadMore()
        }
    }

    private object EmptyViewClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    /**
     * A successful result with a non-null list clears mList and refills it, even when isLoadMore
     * is true, so the rows shown are exactly the last list delivered. A failure or a null list
     * leaves the previous rows in place.
     */
    override fun onLoadMyCommentList(isSuccess: Boolean, isEnd: Boolean, isFromDB: Boolean, isLoadMore: Boolean, list: ArrayList<MyComment>?) {
        if (isSuccess) {
            list?.let {
                mList.clear()
                mList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }

        // ListLoader gets the raw flags and list to set the empty view and footer state; the
        // lambda re-runs initData.
        ListLoader.loadList(mEmptyView, mDefaultRefreshLayout, isSuccess, isEnd, isFromDB, isLoadMore, list, {
            initData()
        })
    }

    /**
     * When the call succeeds but cid is null, the toast still shows but no row is removed.
     */
    override fun onDeleteComment(cid: String?, isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.show(VideoApplication.app.context, "删除成功", Toast.LENGTH_SHORT)
            cid?.let {
                removeByCid(mList, cid)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            ToastUtil.show(VideoApplication.app.context, "删除失败", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing from an ArrayList while
     * forEach iterates it throws ConcurrentModificationException. Every row with the cid goes: two
     * rows with cid "a" put two entries in temp, and two removals follow.
     */
    private fun removeByCid(list: ArrayList<MyComment>, cid: String) {
        val temp = arrayListOf<MyComment>()
        list.forEach { myComment ->
            if (myComment.cid == cid) {
                temp.add(myComment)
            }
        }

        temp.forEach {
            list.remove(it)
        }
    }

    private inner class MyCommentListAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return mList.size
        }

        override fun getItem(position: Int): MyComment {
            return mList[position]
        }

        /**
         * Ids are plain positions, so they shift after a deletion.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Rows are recycled through convertView, with the ViewHolder kept as the view tag. A bind
         * must therefore reset every view a previous row may have changed, which is why replyImage
         * is hidden before the target branch and each bind helper sets coverLayout and
         * videoPlayIcon itself.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val viewHolder: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(this@MyCommentListActivity).inflate(R.layout.listitem_my_comment, parent, false)
                viewHolder = ViewHolder(view as ViewGroup)
                view.setTag(viewHolder)
            } else {
                view = convertView
                viewHolder = view.getTag() as ViewHolder
            }

            val mycomment = mList[position]
            // Rebinding myComment here keeps the ViewHolder's click handlers acting on the row now
            // shown, not on the one the view last held.
            viewHolder.myComment = mycomment

            // Nickname and avatar come from the current account, not from the comment, because
            // every row is the user's own comment.
            val account = VideoApplication.app.account
            account?.let {
                viewHolder.nickname.text = it.nickname

                val avatarUrl = it.avatarUrl
                if (null != avatarUrl && avatarUrl.isNotEmpty()) {
                    val context = viewHolder.coverImage.context
                    var picLoader = PicLoader2.builder.with(context).url(avatarUrl).build()
                    // Avatar is requested at 60x60 and cropped to a circle before loading into
                    // userImage.
                    picLoader = picLoader.size(60, 60)
                    picLoader = PicLoader.transform(picLoader, ImageTransforms.circle)
                    PicLoader.load(picLoader, viewHolder.userImage)
                }
            }

            // Type 0 shows the comment text (hidden when the content is null or empty) and hides
            // commentDelTextView; any other type hides the text and shows commentDelTextView
            // instead.
            if (mycomment.type == 0) {
                var comment = mycomment.content
                if (comment != null && comment.isNotEmpty()) {
                    viewHolder.commentTextView.visibility = View.VISIBLE
                } else {
                    comment = null
                }
                if (comment == null) {
                    viewHolder.commentTextView.visibility = View.GONE
                }
                viewHolder.commentDelTextView.visibility = View.GONE
                viewHolder.commentTextView.text = mycomment.content
            } else {
                viewHolder.commentTextView.visibility = View.GONE
                viewHolder.commentDelTextView.visibility = View.VISIBLE
            }

            // Images of the user's own comment are drawn only when commentInfo is present.
            viewHolder.createTime.text = DefaultUserNames.formatTime(mycomment.time)
            mycomment.commentInfo?.let {
                DefaultUserNames.showImages(it, viewHolder.commentImageView)
            }
            val replyInfo = mycomment.replyInfo
            val video = mycomment.video
            val topic = mycomment.topic
            val commentTarget = mycomment.commentInfo?.contentType

            viewHolder.replyImage.visibility = View.GONE
            // A replied-to comment takes priority over the target: a reply under a video with
            // replyInfo set shows the parent comment's text, not the video cover. Rows matching no
            // branch get no cover, no icon and empty reply text.
            if (replyInfo != null) {
                bindViewHolderForComment(replyInfo, viewHolder)
            } else if (video != null && commentTarget != null && commentTarget == 0) {
                bindViewHolderForVideo(video, viewHolder)
            } else if (topic != null && commentTarget != null && commentTarget == 1) {
                bindViewHolderForTopic(topic, viewHolder)
            } else {
                viewHolder.videoPlayIcon.visibility = View.GONE
                viewHolder.coverLayout.visibility = View.GONE
                viewHolder.replyText.text = ""
            }

            return view
        }

        /**
         * Loads the topic cover at 100x100, or clears it when coverUrl is empty. Status 1 shows
         * the topic name with the theme icon; any other status shows the deleted text, hides the
         * icon and sets the deleted placeholder as the cover.
         */
        private fun bindViewHolderForTopic(topic: TopicInfo, viewHolder: ViewHolder) {
            if (!TextUtils.isEmpty(topic.coverUrl)) {
                val context = this@MyCommentListActivity
                var picLoader = PicLoader2.builder.with(context).url(topic.coverUrl!!).build()
                picLoader = picLoader.size(100, 100)
                val imageView = viewHolder.coverImage
                PicLoader.load(picLoader, imageView)
            } else {
                viewHolder.coverImage.setImageDrawable(null)
            }
            if (topic.status == 1) {
                viewHolder.coverLayout.visibility = View.VISIBLE
                viewHolder.videoPlayIcon.visibility = View.VISIBLE
                viewHolder.replyText.text = topic.name
                viewHolder.videoPlayIcon.setImageResource(R.drawable.icon_theme_white)
            } else {
                viewHolder.videoPlayIcon.visibility = View.GONE
                viewHolder.coverLayout.visibility = View.VISIBLE
                viewHolder.replyText.text = "该栏目已删除"
                viewHolder.coverImage.setImageResource(R.drawable.icon_comment_deleted)
            }
        }

        /**
         * Same pattern as the topic binding: status 1 shows the title with the video icon; any
         * other status shows the deleted text and placeholder cover.
         */
        private fun bindViewHolderForVideo(video: Video, viewHolder: ViewHolder) {
            if (!TextUtils.isEmpty(video.coverUrl)) {
                val context = this@MyCommentListActivity
                var picLoader = PicLoader2.builder.with(context).url(video.coverUrl).build()
                picLoader = picLoader.size(100, 100)
                val imageView = viewHolder.coverImage
                PicLoader.load(picLoader, imageView)
            } else {
                viewHolder.coverImage.setImageDrawable(null)
            }
            if (video.status == 1) {
                viewHolder.videoPlayIcon.visibility = View.VISIBLE
                viewHolder.coverLayout.visibility = View.VISIBLE
                viewHolder.replyText.text = video.title
                viewHolder.videoPlayIcon.setImageResource(R.drawable.mycomment_icon_video)
            } else {
                viewHolder.videoPlayIcon.visibility = View.GONE
                viewHolder.coverLayout.visibility = View.VISIBLE
                viewHolder.replyText.text = "该视频已删除"
                viewHolder.coverImage.setImageResource(R.drawable.icon_comment_deleted)
            }
        }

        /**
         * commentStatus 0 is the live case: the cover area is hidden, the parent's images are
         * shown when mediaInfoList is non-empty, and the text reads nickname, a full-width colon,
         * then the content. Any other status shows the cover area with the deleted placeholder and
         * text; the play icon is hidden in both cases.
         */
        private fun bindViewHolderForComment(replyInfo: CommentInfo, viewHolder: ViewHolder) {
            if (replyInfo.commentStatus == 0) {
                viewHolder.coverLayout.visibility = View.GONE
                if (!replyInfo.mediaInfoList.isEmpty()) {
                    viewHolder.replyImage.visibility = View.VISIBLE
                    DefaultUserNames.showImages(replyInfo, viewHolder.replyImage)
                }
                viewHolder.replyText.text = replyInfo.commentAuthor?.nickname + "：" + replyInfo.commentContent
            } else {
                viewHolder.coverLayout.visibility = View.VISIBLE
                viewHolder.replyText.text = "该评论已删除"
                viewHolder.coverImage.setImageResource(R.drawable.icon_comment_deleted)
            }
            viewHolder.videoPlayIcon.visibility = View.GONE
        }

    }

    /**
     * One ViewHolder per inflated row. It is also the click listener for five child views and
     * branches on the view that was tapped.
     */
    private inner class ViewHolder(layout: ViewGroup) : View.OnClickListener {
        internal var userImage = layout.findViewById<ImageView>(R.id.avatar_image)
        internal var nickname = layout.findViewById<TextView>(R.id.nickname_text)
        internal var moreOprView = layout.findViewById<ImageView>(R.id.iv_more)

        internal var commentTextView = layout.findViewById<TextView>(R.id.comment_text)
        internal var commentImageView = layout.findViewById<CommentImageLayout>(R.id.comment_image)
        internal var commentDelTextView = layout.findViewById<TextView>(R.id.comment_del_text)
        internal var createTime = layout.findViewById<TextView>(R.id.comment_time_text)

        internal var replyText = layout.findViewById<TextView>(R.id.comment_reply_text)
        internal var replyImage = layout.findViewById<CommentImageLayout>(R.id.comment_reply_image)
        internal var coverLayout = layout.findViewById<View>(R.id.comment_video_cover_layout)
        internal var videoLayout = layout.findViewById<View>(R.id.comment_video_layout)
        internal var videoPlayIcon = layout.findViewById<ImageView>(R.id.comment_video_play_icon)
        internal var coverImage = layout.findViewById<ImageView>(R.id.comment_video_cover)
        var myComment: MyComment? = null

        init {
            videoLayout.setOnClickListener(this)
            userImage.setOnClickListener(this)
            nickname.setOnClickListener(this)
            moreOprView.setOnClickListener(this)
            commentTextView.setOnClickListener(this)
            // Widens the tap area of the small more button by 10, in the units ViewTouchUtil uses.
            ViewTouchUtil.expandTouchArea(moreOprView, 10)
        }

        override fun onClick(v: View?) {
            if (v == userImage || v == nickname) {
                val account = VideoApplication.app.account
                if (account != null) {
                    // Opens the current account's profile with source 2, and the event that
                    // follows carries the same from=2; nothing happens when no account is signed
                    // in.
                    ProfileLauncher().launch(userImage.context as Activity, account.uid ?: "", 2)

                    EventBuilder.create()
                            .event("KS000173")
                            .commentId(myComment?.commentInfo?.cid ?: "")
                            .put("user_tinyid", account.uid ?: "")
                            .put("from", 2)
                            .send()
                }
            } else if (v == videoLayout) {
                jumpToDetailPageWhenClickInner()
            } else if (v == moreOprView) {
                showMoreOprView()
            } else if (v == commentTextView) {
                jumpToDetailPageWhenClickCommentArea()
            }
        }

        //点击视频或者话题封面和回复，直接默认跳转（打开评论列表）
        fun jumpToDetailPageWhenClickInner() {
            val video = myComment?.video
            val topic = myComment?.topic
            val commentTarget = myComment?.commentInfo?.contentType //目标类型

            if (video != null && commentTarget != null && commentTarget == 0) {
                jumpToVideoPage(video, myComment, true)
                reportForJumpToVideoPage(video, myComment)
            } else if (topic != null && commentTarget != null && commentTarget == 1) {
                jumpToTopicPage(topic, myComment, true)
                reportForJumpToTopicPage(topic, myComment)
            }
        }

        //点击自己的评论区域会直接进入，在评论列表中定位到该条评论
        fun jumpToDetailPageWhenClickCommentArea() {
            val video = myComment?.video
            val topic = myComment?.topic
            val commentTarget = myComment?.commentInfo?.contentType //目标类型
            val commentType = myComment?.commentInfo?.commentType //直接评论在视频，或者回复类型
            val cid = myComment?.commentInfo?.cid  //自己评论cid
            val parentCid = myComment?.commentInfo?.parentCid //直接父评论cid

            if (video != null && commentTarget != null && commentTarget == 0) { //评论目标类型是视频
                if (myComment?.commentInfo != null) {
                    if (video.status == 1) {
                        val bundle = Bundle().apply { putBoolean("ARGS_IS_NEED_OPEN_COMMENT", true) }
                        // commentType 1 is a top-level comment and is located by its own cid.
                        // Otherwise the parent is located and the reply inside it: a reply "r9"
                        // under "p3" gives commentId "p3" and replyId "r9".
                        val locateCommentData = when {  //commentType是直接评论在视频，或者回复
                            commentType != null && commentType == 1 -> LocateCommentData(commentId = cid ?: "")
                            else -> LocateCommentData(commentId = parentCid ?: "", replyId = cid ?: "")
                        }
                        bundle.putSerializable("key_locate_comment_data", locateCommentData)

                        VideoDetailLauncher.launch(10, this@MyCommentListActivity, video, null, null, bundle)
                    }
                    reportForClickCommentArea(video, myComment, commentTarget)
                    return
                }
            }
            if (topic != null && topic.status == 1 && commentTarget != null && commentTarget == 1) { //评论目标类型是栏目
                if (myComment?.commentInfo != null) {
                    val bundle = Bundle().apply { putBoolean("intent_need_show_comment", true) }
                    val locateCommentData = when {
                        commentType != null && commentType == 1 -> LocateCommentData(topicId = topic.topicId, commentId = cid ?: "")
                        else -> LocateCommentData(topicId = topic.topicId, commentId = parentCid ?: "", replyId = cid ?: "")
                    }
                    bundle.putSerializable("key_locate_comment_data", locateCommentData)
                    TopicDetailActivity.launch(this@MyCommentListActivity, topic.topicId, 12, bundle)
                    reportForJumpToTopicPage(topic, myComment)
                }
            }
            // Reached by topic rows and rows that match no target. reportForClickCommentArea sends
            // nothing when video is null, so a topic row with no video gets only the topic jump
            // event from inside the branch.
            reportForClickCommentArea(video, myComment, commentTarget)
        }

        /**
         * Builds the bottom function panel for a row. It logs and returns when commentInfo is
         * missing or contentType is neither 0 nor 1. Videos use the comment share parameters and
         * topics use the topic-aware ones. The share options are left out when the target video is
         * no longer visible, and the delete menu is always added.
         */
        fun showMoreOprView() {
            val commentTarget = myComment?.commentInfo?.contentType //目标类型
            val comment = myComment?.commentInfo

            if (comment == null) {
                Logger.warn("BaseActivity", "mycomment?.comment is null.")
                return
            }

            if (commentTarget != 0 && commentTarget != 1) {
                Logger.warn("BaseActivity", "commentTarget is neither TARGET_VIDEO nor TARGET_TOPIC.")
                return
            }

            val shareParam = when {  //"直接评论"  or "对话评论" 分享参数
                commentTarget == 0 || commentTarget == 2 -> DefaultUserNames.buildCommentShareParam(this@MyCommentListActivity, comment)
                commentTarget == 1 -> DefaultUserNames.buildShareParam(this@MyCommentListActivity, comment, myComment?.topic)
                else -> null
            }

            if (shareParam == null) {
                Logger.warn("BaseActivity", "ShareParam is null! Type Error!")
                return
            }

            // 视频已不可见时不提供分享
            val isVideoInValid = commentTarget == 0 && myComment?.video?.isVisible() == false

            FunctionPanelBuilder().also { builder ->
                builder.setup {
                    if (!isVideoInValid) {
                        // Each share channel tap reports its channel type with otherAction 0.
                        addShareChannel(shareParam) { type ->
                            reportForShareComment(myComment, commentTarget, type, 0)
                        }
                        addShareMenu {
                            onShare {
                                // The menu's share action hands shareParam converted to share data
                                // to the application's ShareManager.
                                VideoApplication.app.getManager(ShareManager::class.java).share(shareParam.toShareData())
                            }
                            onReport {
                                reportForShareComment(myComment, commentTarget, 6, 0)
                            }
                        }
                    }
                    // In this menu onShare opens a confirmation dialog; confirming calls the
                    // presenter's deleteComment, whose result comes back through onDeleteComment.
                    addDeleteMenu {
                        onShare {
                            AlertDialogBuilder(this@MyCommentListActivity)
                                    .setMessage("是否删除评论")
                                    .setGravity(Gravity.CENTER)
                                    .withNegative("取消")
                                    .setPositive("删除") { _, _ ->
                                        mMyCommentListPresenter.deleteComment(comment)
                                    }
                                    .setPositiveColor(Color.parseColor("#FFFE3B30"))
                                    .create().show()
                        }
                        onReport {
                            // Channel 0 with otherAction 5, so getReportAction yields 2 for the
                            // delete event.
                            reportForShareComment(myComment, commentTarget, 0, 5)
                        }
                    }
                }
            }.show(this@MyCommentListActivity)
        }
    }

    /**
     * Returns at once for status 0 and does nothing for a null video, but any other status, not
     * only 1, still navigates. The plain branch opens the video, adding ARGS_IS_NEED_OPEN_COMMENT
     * when commentInfo exists; only an inner click on a row with replyInfo builds a
     * LocateCommentData.
     */
    fun jumpToVideoPage(video: Video?, myComment: MyComment?, isClickInner: Boolean = false) {
        if (video != null && video.status == 0) {
            return
        }
        video?.apply {
            // The row-tap path (isClickInner false) always lands here, whatever replyInfo holds.
            if (myComment == null || myComment.replyInfo == null || !isClickInner) {

                if (myComment?.commentInfo != null) {
                    val bundle = Bundle().apply { putBoolean("ARGS_IS_NEED_OPEN_COMMENT", true) }

                    VideoDetailLauncher.launch(10, this@MyCommentListActivity, this, null, null, bundle)

                    reportForJumpToVideoPage(this, myComment)
                } else {
                    VideoDetailLauncher.launch(10, this@MyCommentListActivity, this, null, null, null)

                    reportForJumpToVideoPage(this, myComment)
                }

            } else {
                val bundle = Bundle().apply { putBoolean("ARGS_IS_NEED_OPEN_COMMENT", true) }
                val locateCommentData = when {
                    // Same rule as the comment-area tap: commentType 1 locates the cid itself, and
                    // anything else locates parentCid with cid as the reply.
                    myComment.commentInfo != null && myComment.commentInfo!!.commentType == 1 -> LocateCommentData(commentId = myComment.commentInfo!!.cid ?: "")
                    else -> LocateCommentData(commentId = myComment.commentInfo?.parentCid ?: "", replyId = myComment.commentInfo?.cid ?: "")
                }

                bundle.putSerializable("key_locate_comment_data", locateCommentData)

                VideoDetailLauncher.launch(10, this@MyCommentListActivity, this, null, null, bundle)

                reportForClickCommentArea(this, myComment, myComment.commentInfo?.contentType)
            }
        }
    }

    /**
     * Mirrors jumpToVideoPage for topics, with status 0 blocking navigation and topicId added to
     * the locate data.
     */
    fun jumpToTopicPage(topic: TopicInfo, myComment: MyComment?, isClickInner: Boolean = false) {
        if (topic.status == 0) {
            return
        }
        val topicId = topic.topicId

        if (myComment == null || myComment.replyInfo == null || !isClickInner) {
            if (myComment?.commentInfo != null) {
                val bundle = Bundle().apply { putBoolean("intent_need_show_comment", true) }
                TopicDetailActivity.launch(this@MyCommentListActivity, topicId, 12, bundle)

                reportForJumpToTopicPage(topic, myComment)
            } else {
                TopicDetailActivity.launch(this@MyCommentListActivity, topicId, 12)
                reportForJumpToTopicPage(topic, myComment)
            }
        } else {
            val bundle = Bundle().apply { putBoolean("intent_need_show_comment", true) }
            val locateCommentData = when {
                myComment.commentInfo != null && myComment.commentInfo!!.commentType == 1 -> LocateCommentData(topicId = topicId, commentId = myComment.commentInfo!!.cid ?: "")
                else -> LocateCommentData(topicId = topicId, commentId = myComment.commentInfo?.parentCid ?: "", replyId = myComment.commentInfo?.cid ?: "")
            }
            bundle.putSerializable("key_locate_comment_data", locateCommentData)
            TopicDetailActivity.launch(this@MyCommentListActivity, topicId, 12, bundle)

            // Reports with the row's video, which for a topic row may be null, in which case no
            // event is sent.
            reportForClickCommentArea(myComment.video, myComment, myComment.commentInfo?.contentType)
        }
    }

    /**
     * comments_target is fixed at 2 here and at 1 for videos, matching the contentType + 1 used
     * elsewhere (topic 1 + 1 = 2, video 0 + 1 = 1).
     */
    private fun reportForJumpToTopicPage(topic: TopicInfo, myComment: MyComment?) {
        if (myComment != null) {
            // subscribe_flag is 1 when the topic is subscribed and 2 otherwise.
            EventBuilder.create()
                    .event("KS000270")
                    .topicId(myComment.commentInfo?.topicId)
                    .commentId(myComment.cid)
                    .put("comments_target", 2)  //目标类型
                    .put("comment_type", myComment.commentInfo?.commentType ?: "") //直接评论 or 回复评论
                    .put("is_kingcard", if (KingCardManager.instance.isKingCard()) 1 else 0)  //kingcard用户
                    .put("subscribe_flag", if (topic.isSubscribed()) 1 else 2)
                    .send()
        }
    }

    private fun reportForJumpToVideoPage(video: Video, myComment: MyComment?) {
        if (myComment != null) {
            // subscribe_flag comes from the row's topic and falls back to 0 when there is none.
            EventBuilder.create()
                    .event("KS000269")
                    .videoId(video.videoId)
                    .authorId(video.authorId)
                    .topicId(myComment.commentInfo?.topicId)
                    .commentId(myComment.cid)
                    .put("comments_target", 1)  //目标类型
                    .put("comment_type", myComment.commentInfo?.commentType ?: "") //直接评论在视频 or 回复视频评论
                    .put("is_kingcard", if (KingCardManager.instance.isKingCard()) 1 else 0)  //kingcard用户
                    .put("subscribe_flag", myComment.topic?.subscribeFlag ?: 0)
                    .send()
        }
    }

    /**
     * KS000271 点击评论区域上报
     */
    private fun reportForClickCommentArea(video: Video?, myComment: MyComment?, commentTarget: Int?) {
        // Sends only when both a video and a row are present. comments_target is contentType + 1,
        // so video 0 becomes 1, topic 1 becomes 2, and a null target becomes 0.
        if (video != null && myComment != null) {
            EventBuilder.create()
                    .event("KS000271")
                    .videoId(video.videoId)
                    .authorId(video.authorId)
                    .topicId(myComment.commentInfo?.topicId)
                    .commentId(myComment.cid)
                    .put("comments_target", if (commentTarget != null) commentTarget + 1 else 0)  //目标类型
                    .put("comment_type", myComment.commentInfo?.commentType ?: "") //直接评论在视频 or 回复视频评论
                    .put("is_kingcard", if (KingCardManager.instance.isKingCard()) 1 else 0)  //kingcard用户
                    .put("subscribe_flag", myComment.topic?.subscribeFlag ?: 0)
                    .send()
        }
    }

    /**
     * KS000272 更多操作（分享、删除）上报
     */
    private fun reportForShareComment(myComment: MyComment?, commentTarget: Int?, shareChannel: Int, otherAction: Int) {
        // Each panel action sends two events: the first carries an action code when
        // getReportAction is non-zero, and the second carries the raw share_channel with play and
        // like counts.
        if (myComment != null) {
            val builder = EventBuilder.create()
                    .event("KS000272")
                    .videoId(myComment.video?.videoId ?: "")
                    .authorId(myComment.video?.authorId ?: "")
                    .topicId(myComment.commentInfo?.topicId)
                    .commentId(myComment.cid)
                    .put("comments_target", if (commentTarget != null) commentTarget + 1 else 0)  //目标类型
                    .put("comment_type", myComment.commentInfo?.commentType ?: "") //直接评论在视频 or 回复视频评论
                    .put("is_kingcard", if (KingCardManager.instance.isKingCard()) 1 else 0)  //kingcard用户
                    .put("subscribe_flag", myComment.topic?.subscribeFlag ?: 0)
            // getReportAction has no side effects, so calling it twice gives the same value.
            if (getReportAction(shareChannel, otherAction) != 0) {
                builder.put("action", getReportAction(shareChannel, otherAction))
            }
            builder.send()

            // 同时上报 KS000171
            EventBuilder.create()
                    .event("KS000171")
                    .videoId(myComment.video?.videoId ?: "")
                    .authorId(myComment.video?.authorId ?: "")
                    .topicId(myComment.commentInfo?.topicId)
                    .count(myComment.video?.playCount ?: 0)
                    .count(myComment.likeCount)
                    .commentId(myComment.cid)
                    .put("comments_target", if (commentTarget != null) commentTarget + 1 else 0)
                    .put("comment_type", myComment.commentInfo?.commentType ?: "")
                    .put("is_kingcard", if (KingCardManager.instance.isKingCard()) 1 else 0)
                    .put("subscribe_flag", myComment.topic?.subscribeFlag ?: 0)
                    .put("share_channel", shareChannel)
                    .send()
        }
    }

    /**
     * Any non-zero share channel gives 1; otherwise a non-zero other action gives 2; otherwise 0.
     * For example (6, 0) gives 1, (0, 5) gives 2 and (0, 0) gives 0.
     */
    private fun getReportAction(shareChannel: Int, otherAction: Int) =
            if (shareChannel != 0) 1 else if (otherAction != 0) 2 else 0

}
