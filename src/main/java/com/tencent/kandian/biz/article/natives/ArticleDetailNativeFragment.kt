/*
 * Builds a native article detail page as one RecyclerView whose merge adapter holds the article
 * item adapter followed by the comment adapter, with an author title bar above it and a social
 * toolbar below it. The activity-scoped ArticleDetailViewModel is the shared state. Its LiveData
 * drive toolbar visibility and data, the author title bar and whether the author shows in that
 * bar, and the fragment calls its like, follow, share and coin actions. onCreateView must bind the
 * views before onViewCreated wires the adapters and observers. Scrolling toggles the title-bar
 * author and records read progress into the view model.
 */
package com.tencent.kandian.biz.article.natives

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.kandian.R
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.base.report.BigTReportTask
import com.tencent.kandian.base.report.RealTimeReportTask
import com.tencent.kandian.base.share.IShareResultCallback
import com.tencent.kandian.base.share.ShareSheetHelper
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.account.UserHeaderClickReportUtils
import com.tencent.kandian.biz.article.ArticleDetailActivity
import com.tencent.kandian.biz.article.ArticleDetailViewModel
import com.tencent.kandian.biz.article.BackHandlerHelper
import com.tencent.kandian.biz.article.natives.ktx.toHeaderClickReportData
import com.tencent.kandian.biz.article.natives.ktx.toRealTimeReportInfo
import com.tencent.kandian.biz.article.natives.ktx.toReportTask
import com.tencent.kandian.biz.article.natives.view.ArticleDetailToolBarLayout
import com.tencent.kandian.biz.comment.list.ITuWenCommentListener
import com.tencent.kandian.biz.comment.list.TuWenCommentManager
import com.tencent.kandian.biz.comment.list.tuwen.view.NSRVCommentParentView
import com.tencent.kandian.biz.pts.ReadInJoyContext
import com.tencent.kandian.biz.pts.view.NativeAvatarView
import com.tencent.kandian.biz.reward.RIJVideoRewardCoinManager
import com.tencent.kandian.glue.router.RIJJumpUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.article.pts.AuthorData
import com.tencent.kandian.repo.article.pts.ProteusItemData
import com.tencent.kandian.repo.article.toShareParam
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONObject

class ArticleDetailNativeFragment : BaseFragment(), BackHandlerHelper.FragmentBackHandler {

    /**
     * These views are assigned in initView during onCreateView; touching any of them earlier
     * throws an uninitialized-property error.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var commentParentView: NSRVCommentParentView
    private lateinit var bottomSocialToolBar: ArticleDetailToolBarLayout
    private lateinit var followBtn: ImageView
    private lateinit var titleBar: View
    private lateinit var authorLayout: View
    private lateinit var authorAvatar: NativeAvatarView
    private lateinit var authorName: TextView

    /**
     * Stays null until createCommentAdapter runs, and remains null when onViewCreated returns
     * early, so onBackPressed and the edit-comment click reach it only through safe calls.
     */
    private var commentManager: TuWenCommentManager? = null
    private lateinit var coinPopupWindow: RIJVideoRewardCoinManager

    /**
     * Lazy so that requireActivity is only called once the fragment is attached; the first use
     * comes when articleAdapter is built in onViewCreated.
     */
    private val nativeProteusContext: VafContext by lazy {
        ReadInJoyContext(requireActivity(), "native_article")
    }

    private val mergeAdapter: ArticleDetailNativeMergeAdapter by lazy {
        ArticleDetailNativeMergeAdapter()
    }

    /**
     * Lazy; first read in onViewCreated, so requireContext and detailViewModel are available by
     * then.
     */
    private val articleAdapter: ArticleDetailNativeListAdapter by lazy {
        ArticleDetailNativeListAdapter(
            requireContext(),
            detailViewModel,
            nativeProteusContext,
            onViewHolderItemClick
        )
    }

    /**
     * Scoped to the activity, so this instance is shared with the activity and any sibling
     * fragment, while listViewModel belongs to this fragment alone.
     */
    internal val detailViewModel: ArticleDetailViewModel by viewModels({ requireActivity() })
    private val listViewModel: ArticleDetailNativeListViewModel by viewModels()

    /**
     * onScrolled fires on every scroll step and also updates read progress, while reaching the
     * idle state rechecks only the author. The cast relies on the LinearLayoutManager set in
     * initView.
     */
    private val listScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                updateAuthorOnTitleStatus(firstVisibleItemPosition)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            updateAuthorOnTitleStatus(firstVisibleItemPosition)
            updateReadProgress()
        }

        // The title bar shows the author exactly when the list's author item is not visible; for
        // example, once the first visible position lies past that item, isAuthorItemVisible
        // returns false and showAuthorOnTitleBar(true) is sent.
        private fun updateAuthorOnTitleStatus(firstVisibleItemPosition: Int) {
            val toolbarShouldBeVisible =
                articleAdapter.isAuthorItemVisible(firstVisibleItemPosition)
            detailViewModel.showAuthorOnTitleBar(!toolbarShouldBeVisible)
        }

        // Range minus extent is the largest possible scroll offset, so with a range of 5000 and an
        // extent of 2000 the total is 3000, and an offset of 1500 means half is read. Fields are
        // written into the object the view model already holds rather than replacing it.
        private fun updateReadProgress() {
            val totalLength =
                (recyclerView.computeVerticalScrollRange() -
                        recyclerView.computeVerticalScrollExtent())
            val readLength = recyclerView.computeVerticalScrollOffset()

            val readProgressInfo = detailViewModel.readProgressInfo
            readProgressInfo.totalLength = totalLength
            readProgressInfo.readLength = readLength
            readProgressInfo.width = recyclerView.measuredWidth
            QLog.d(TAG, "readProgressInfo:$readProgressInfo")
        }
    }

    /**
     * On success the view model hears of the coin only from the toolbar animation's completion
     * block, after the animation has run; the toast appears whether or not the reward succeeded.
     */
    private val coinCallBack = object : RIJVideoRewardCoinManager.Callback {
        override fun onRewardResult(success: Boolean, msg: String, itemIndex: Int, sceneType: Int) {
            if (success) {
                bottomSocialToolBar.doCoinAnimation {
                    detailViewModel.doOnCoinResult(success)
                }
            }

            showToast(msg, if (success) ToastType.SUCCESS else ToastType.ERROR, Toast.LENGTH_SHORT)
            QLog.d(
                TAG, 2,
                "onRewardResult, success=$success ,msg=$msg ,index=$itemIndex ,sceneType=$sceneType"
            )
        }
    }

    private val socialToolBarClickListener =
        object : ArticleDetailToolBarLayout.ArticleDetailToolbarClickListeners {
            // Nothing happens when articleDetailInfo is null or toShareParam returns null; only a
            // successful share is reported back to the view model.
            override fun handleShareClick(data: ProteusItemData) {
                data.articleDetailInfo?.also {
                    val shareParam = it.toShareParam(data.articleInfo, 8)
                    shareParam?.let { param ->
                        ShareSheetHelper(
                            requireActivity(),
                            null,
                            param,
                            object : IShareResultCallback {
                                override fun onSuccess() {
                                    detailViewModel.doWhenShareSucceed()
                                }
                            }
                        ).showShareSheet()
                    }
                }
            }

            override fun handleCommentClick() {
                commentParentView.toggleComment()
            }

            // Wrapped in the login interceptor's doAfterLogin so that the coin popup is requested
            // through the login flow rather than opened directly.
            override fun handleCoinClick(data: ProteusItemData) {
                KanDianApplication.getRuntime().loginInterceptor.doAfterLogin(ILoginRequester.From.ARTICLE_DETAIL_COIN.id) {
                    showCoinPopup(data)
                }
            }

            override fun handleLikeClick() {
                detailViewModel.doLike(1)
            }

            override fun handleEditCommentClick() {
                KanDianApplication.getRuntime().loginInterceptor.doAfterLogin(ILoginRequester.From.CLICK_COMMENT_EDT_IN_ARTICLE_DETAIL.id) {
                    commentManager?.listAdapter?.onOpenCommentEdit()
                }
            }

            // An article already marked hasCoined only gets the has-coined notice and returns;
            // otherwise the popup receives the rowKey, which may be null, together with the
            // article info.
            private fun showCoinPopup(data: ProteusItemData) {
                // 投过币了
                if (data.articleDetailInfo?.hasCoined == true) {
                    RIJVideoRewardCoinManager.showHasCoined()
                    return
                }
                // 投币
                coinPopupWindow.showRewardCoinPopupWindow(
                    RIJVideoRewardCoinManager.RIJRewardInfo(
                        data.articleDetailInfo?.rowKey,
                        data.articleInfo, null
                    ),
                    7
                )
            }
        }

    /**
     * Only command 1129 is acted on, and it takes the same login-gated coin path as the toolbar
     * button; every other command is ignored.
     */
    private val onViewHolderItemClick =
        object : ArticleDetailNativeListAdapter.OnClickListener {
            override fun onClick(cmd: Int, data: ProteusItemData) {
                if (cmd == 1129) {
                    socialToolBarClickListener.handleCoinClick(data)
                }
            }
        }

    /**
     * The comment manager shares this fragment's RecyclerView and comment parent view, and its
     * adapter is appended to the merge adapter. Of the listener's callbacks, only a comment count
     * change does anything, pushing the new count into the view model.
     */
    private fun createCommentAdapter(articleInfo: AbsBaseArticleInfo) {
        val listener = object : ITuWenCommentListener {
            override fun onHippyForbiddenChanged(isCanComment: Int) {

            }

            override fun onSubCommentClosed() {

            }

            override fun onCommentNumChanged(num: Long) {
                detailViewModel.updateCommentCount(num)
            }
        }
        val commentManager =
            TuWenCommentManager(
                mFragment = this@ArticleDetailNativeFragment,
                mArticleInfo = articleInfo,
                mListView = recyclerView,
                mCommentParentView = commentParentView,
                mCommentListListener = listener
            )
        val commentAdapter = commentManager.commentAdapter
        mergeAdapter.addAdapter(commentAdapter)
        // This is a separate updateArticle call from the one in onViewCreated; each returned
        // LiveData is observed on its own, so the comment adapter and the article adapter both
        // receive every update.
        listViewModel.updateArticle(detailViewModel).observe(viewLifecycleOwner) {
            commentAdapter.update(it)
        }
        // Assigned only after the adapter is attached and observed, so commentManager is never
        // seen half set up.
        this.commentManager = commentManager
    }

    /**
     * A null author hides the whole title bar and binds nothing. Because this runs on every
     * articleAuthorInfo emission, the click listeners are replaced each time.
     */
    private fun initTitleBar(authorData: AuthorData? = null) {
        if (authorData == null) {
            titleBar.visibility = View.GONE
            return
        }
        titleBar.visibility = View.VISIBLE
        authorAvatar.uin = authorData.uinInLong
        authorAvatar.setOnClickListener {
            onClickAuthor(authorData)
        }
        authorName.text = authorData.accountName
        authorName.setOnClickListener {
            onClickAuthor(authorData)
        }
        followBtn.setOnClickListener {
            onClickFollow()
        }
        // The icon reflects isFollowed from the data bound here; onClickFollow itself does not
        // touch the icon.
        updateFollowStatus(authorData.isFollowed)
    }

    private fun initView(view: View) {
        commentParentView = view.findViewById(R.id.comment_parent_view)
        recyclerView = view.findViewById<RecyclerView>(R.id.list_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = mergeAdapter
            addOnScrollListener(listScrollListener)
            // 关闭动画，避免更新 ViewHolder 时闪烁
            itemAnimator = null
        }
        bottomSocialToolBar = view.findViewById<ArticleDetailToolBarLayout>(R.id.social_tool_bar).apply {
            setClickListeners(socialToolBarClickListener)
        }
        followBtn = view.findViewById(R.id.follow_btn)
        titleBar = view.findViewById(R.id.title_bar)
        authorLayout = view.findViewById(R.id.author_layout)
        authorAvatar = view.findViewById(R.id.author_avatar)
        authorName = view.findViewById(R.id.author_name)
        val closeButton = view.findViewById<View>(R.id.navigation_back_btn)
        // The back arrow acts only when the host is an ArticleDetailActivity; under any other host
        // the click does nothing.
        closeButton.setOnClickListener {
            (activity as? ArticleDetailActivity)?.onBackPressed()
        }
    }

    /**
     * Navigation and the header-click report need a non-empty accountUin, whereas the avatar was
     * bound from uinInLong. A missing uin is only logged with a report.
     */
    private fun onClickAuthor(authorData: AuthorData) {
        val uin = authorData.accountUin
        if (!uin.isNullOrEmpty()) {
            RIJJumpUtils.jumpTo(
                context,
                RIJJumpUtils.getPersonalPageUrl(uin), null
            )
            UserHeaderClickReportUtils.clickUserHeaderReport(authorData.toHeaderClickReportData(1))
        }
        if (uin.isNullOrEmpty()) {
            QLog.eWithReport(TAG, "作者信息缺少 uin : ${authorData}")
        }
    }

    private fun onClickFollow() {
        detailViewModel.doFollow()
    }

    private fun reportExposure(articleInfo: AbsBaseArticleInfo) {
        RealTimeReportTask()
            .info(articleInfo.toRealTimeReportInfo(7))
            .report()
        BigTReportTask("0X8008989")
            .toUin(articleInfo.mSubscribeID)
            .r3(articleInfo.mStrategyId.toString())
            .r4(articleInfo.innerUniqueID)
            .r5(JSONObject().put("algorithm_id", articleInfo.mAlgorithmID))
            .report()

        articleInfo.toReportTask("kd_expo_article").report()
    }

    /**
     * The follow state is also stored as a Boolean in the button's tag, for any code that reads it
     * back from the view.
     */
    private fun updateFollowStatus(followed: Boolean) {
        followBtn.setImageResource(
            if (followed) R.drawable.qb_public_account_readinjoy_followed else R.drawable.qb_public_account_readinjoy_un_followed
        )
        followBtn.tag = followed
    }

    /**
     * A back press first closes an open second-level comment list and is consumed; otherwise false
     * lets the host handle it.
     */
    override fun onBackPressed(): Boolean {
        if (commentManager?.mShowSecondLevelCommentList == true) {
            commentManager?.setSubCommentFragmentVisible(false)
            return true
        }
        return false
    }

    override fun getBusinessDescription() = TAG

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created before the view is inflated so coinPopupWindow is initialized before any toolbar
        // or item click can reach showCoinPopup.
        coinPopupWindow = RIJVideoRewardCoinManager(activity, coinCallBack)
        val view: View = inflater.inflate(R.layout.fragment_article_detail_native, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without article info the method returns at once: no exposure report, no adapters and no
        // observers, so the list stays empty.
        val articleInfo = detailViewModel.articleInfo.value ?: return

        reportExposure(articleInfo)

        // The article adapter is added before createCommentAdapter appends the comment adapter,
        // which places the article items ahead of the comments in the merged list.
        mergeAdapter.addAdapter(articleAdapter)
        createCommentAdapter(articleInfo)

        listViewModel.updateArticle(detailViewModel).observe(viewLifecycleOwner) {
            articleAdapter.update(it)
        }

        detailViewModel.showBottomSocialToolBar.observe(viewLifecycleOwner) {
            bottomSocialToolBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Each emission rebinds the toolbar with a fresh ReadInJoyContext rather than
        // nativeProteusContext and replaces the more button's listener; this share sheet has no
        // result callback, unlike the toolbar share.
        detailViewModel.bottomSocialToolbarInfo.observe(viewLifecycleOwner) { proteusItemData ->
            bottomSocialToolBar.setData(proteusItemData, false, ReadInJoyContext(requireContext(), "native_article"))
            view.findViewById<View>(R.id.navigation_more_btn).setOnClickListener {
                proteusItemData.articleDetailInfo?.let { detailInfo ->
                    detailInfo.toShareParam(proteusItemData.articleInfo, 1)?.also {
                        ShareSheetHelper(requireActivity(), null, it).showShareSheet()
                    }
                }
            }
        }

        detailViewModel.articleAuthorInfo.observe(viewLifecycleOwner) { authorData ->
            initTitleBar(authorData)
        }

        detailViewModel.showAuthorOnTitleBar.observe(viewLifecycleOwner) { shouldShowAuthorBar ->
            authorLayout.visibility = if (shouldShowAuthorBar) View.VISIBLE else View.GONE
        }

    }

    /**
     * Only the scroll listener is detached here; the adapters and lateinit views keep their
     * references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.removeOnScrollListener(listScrollListener)
    }

    companion object {
        /**
         * Used both for logging and as the business description returned by
         * getBusinessDescription.
         */
        private const val TAG = "ArticleDetailNativeFragment"
    }
}
