/*
 * Holds the state of an article detail screen and exposes it to the UI as LiveData.
 * fetchArticleDetailInfo is the entry point: it stores the article, loads content from cache or
 * the remote repository, then either switches the screen to a web view or publishes the native
 * detail, content list and author data before fetching rich info. articleDetailInfo merges the raw
 * detail with favorite and like status from repositories, articleAuthorInfo merges author data
 * with follow status, and bottomSocialToolbarInfo is rebuilt from the merged detail. User actions
 * either call repositories or change the current detail object in place and republish it through
 * _articleDetailInfo.
 */
package com.tencent.kandian.biz.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.report.BigTReportTask
import com.tencent.kandian.base.report.RealTimeReportTask
import com.tencent.kandian.base.share.manager.ShareFavoriteManager
import com.tencent.kandian.biz.article.natives.ktx.toDianZanReportData
import com.tencent.kandian.biz.article.natives.ktx.toFavoriteReportData
import com.tencent.kandian.biz.article.natives.ktx.toFollowReportData
import com.tencent.kandian.biz.article.natives.ktx.toRealTimeReportInfo
import com.tencent.kandian.biz.dianzan.DianZanReportUtils
import com.tencent.kandian.biz.favorite.FavoriteReportUtils
import com.tencent.kandian.biz.follow.FollowReportUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.article.Ad6ReqType
import com.tencent.kandian.repo.article.ArticleContentRsp
import com.tencent.kandian.repo.article.ArticleDetailInfo
import com.tencent.kandian.repo.article.ArticleDetailReadProgressInfo
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.article.pts.AuthorData
import com.tencent.kandian.repo.article.pts.ProteusItemData
import com.tencent.kandian.repo.article.toShareParam
import com.tencent.kandian.repo.article.util.FastWebPTSDataConverter
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import kotlinx.coroutines.launch
import org.json.JSONObject

class ArticleDetailViewModel : ViewModel() {

    companion object {

        private const val TAG = "ArticleDetailViewModel"

        /**
         * Passed as the from argument of doLike and reported as source_from in the like click
         * report.
         */
        const val CLICK_LIKE_FROM_BOTTOM_SOCIAL_BAR = 1

        const val CLICK_LIKE_FROM_SOCIAL_BAR_IN_ARTICLE = 2
    }

    val readProgressInfo = ArticleDetailReadProgressInfo()

    private val _articleInfo = MutableLiveData<AbsBaseArticleInfo>()
    val articleInfo: LiveData<AbsBaseArticleInfo> = _articleInfo

    private val _useWebView = MutableLiveData<Pair<Boolean, String>>()
    val useWebView: LiveData<Pair<Boolean, String>> = _useWebView

    private val _articleDetailInfo = MutableLiveData<ArticleDetailInfo>()
    /**
     * Assigned in init to the merging MediatorLiveData. Writes go to _articleDetailInfo, and
     * observers read favorite and like changes here.
     */
    val articleDetailInfo: LiveData<ArticleDetailInfo>

    private val _articleDetailContentList = MutableLiveData<List<BaseData>>()
    val articleDetailContentList = _articleDetailContentList

    /**
     * Set by updateAuthorData and cleared to null in the web view branch. articleAuthorInfo is
     * derived from it.
     */
    internal val _articleAuthorInfo = MutableLiveData<AuthorData>()
    val articleAuthorInfo: LiveData<AuthorData>

    private val _showAuthorOnTitleBar = MutableLiveData<Boolean>(false)
    val showAuthorOnTitleBar: LiveData<Boolean> = _showAuthorOnTitleBar

    private val _showBottomSocialToolBar = MutableLiveData<Boolean>(false)
    val showBottomSocialToolBar: LiveData<Boolean> = _showBottomSocialToolBar

    val bottomSocialToolbarInfo: LiveData<ProteusItemData>

    init {
        // combine articleDetailInfo with isFavorite and isLiked
        articleDetailInfo = MediatorLiveData<ArticleDetailInfo>().apply {
            // Makes sure the favorite and like sources are added only once, on the first emission
            // that has a non-empty rowKey. Later emissions with another rowKey keep observing the
            // first one.
            var hasAddSource = false
            addSource(_articleDetailInfo) {
                // Forwarded before the rowKey check, so details without a rowKey still reach
                // observers.
                value = it
                val rowKey = it.rowKey
                if (rowKey.isNullOrEmpty() || hasAddSource) {
                    return@addSource
                }

                hasAddSource = true
                observeFavoriteAndLikeStatus(this, rowKey)
            }
        }

        // Each new AuthorData replaces the previous follow-status subscription. The follow state
        // is written into that same object, which is then emitted again.
        articleAuthorInfo = Transformations.switchMap(_articleAuthorInfo) {
            if (it == null) {
                // A null result from switchMap leaves no active source, so articleAuthorInfo keeps
                // its last value and stops updating.
                return@switchMap null
            }
            val uin = it.uinInLong
            Transformations.map(KanDianApplication.runtime.followRepository.observeFollowStatus(uin)) { follow ->
                QLog.d(TAG, "update follow state:" + follow.isFollowed)
                it.isFollowed = follow.isFollowed
                it
            }
        }

        // Reads _articleInfo at emission time. That is why fetchArticleDetailInfo sets the article
        // before any detail is published.
        bottomSocialToolbarInfo = Transformations.map(articleDetailInfo) { info ->
            FastWebPTSDataConverter.buildBottomSocialToolBarData(
                _articleInfo.value,
                info
            )
        }
    }

    /**
     * Combines the local article with server detail into AuthorData. Accounts for which
     * isNotAccount is true get local names; all others get server name, avatar and author.
     */
    private fun buildAuthorData(
        articleInfo: AbsBaseArticleInfo,
        articleDetailInfo: ArticleDetailInfo
    ): AuthorData {
        val authorData = AuthorData()
        authorData.articleInfo = articleInfo
        authorData.articleDetailInfo = articleDetailInfo
        authorData.articleDate = articleDetailInfo.publicTime
        authorData.readCnt = articleDetailInfo.articleReadCnt

        authorData.mModuleType = 1
        authorData.mTextIndexingType = 1
        // 设置ProteusJsonData
        authorData.proteusJsonString = articleDetailInfo.mProteusJsonData

        // Here the avatar is always empty. If the local subscribe name is empty, the server
        // accountName is used, or accountAuthor when that is also empty, and the result is written
        // back into the article.
        if (articleDetailInfo.isNotAccount()) {
            // 使用本地数据
            authorData.accountName = articleInfo.mSubscribeName
            authorData.accountUin = articleInfo.modelSubscribeUin
            authorData.accountAvatar = ""

            if (authorData.accountName.isNullOrEmpty()) {
                //本地数据也为空、取服务端数据
                authorData.accountName = when {
                    articleDetailInfo.accountName.isNullOrEmpty() -> {
                        articleDetailInfo.accountAuthor
                    }
                    else -> {
                        articleDetailInfo.accountName
                    }
                }
                // Falls back to an empty string because both server fields may be null.
                articleInfo.mSubscribeName = authorData.accountName ?: ""
            }
        } else {
            //其他账号使用服务端数据
            authorData.accountName = articleDetailInfo.accountName
            authorData.accountUin = articleInfo.modelSubscribeUin
            authorData.accountAvatar = articleDetailInfo.accountIcon
            authorData.authorName = articleDetailInfo.accountAuthor
        }

        // If the article has no subscribe uin, pUin is used as text in its place.
        if (authorData.accountUin.isNullOrEmpty()) {
            authorData.accountUin = articleDetailInfo.pUin.toString()
        }
        // Called only after every field above has been assigned.
        authorData.updateProteusData()

        return authorData
    }

    /**
     * Tries the cache keyed by innerUniqueID first, then the remote request. A non-numeric
     * mSubscribeID is sent as 0. Returns null only when the cache misses and the remote call
     * yields null.
     */
    private suspend fun fetchFastWebArticleInfo(articleInfo: AbsBaseArticleInfo): ArticleContentRsp? {
        val repo = KanDianApplication.runtime.articleDetailRepository
        repo.getCacheArticleContent(articleInfo.innerUniqueID).let {
            if (it != null) {
                QLog.d(TAG, "respFromCached --> useWeb:${it.useWebView} data:${it.data}")
                return it
            }
        }
        return repo.getRemoteArticleContent(
            articleInfo.mArticleContentUrl,
            articleInfo.innerUniqueID,
            articleInfo.mSubscribeID.toLongOrNull() ?: 0L,
            Ad6ReqType.Normal,
        )?.apply {
            QLog.d(TAG, "respFromRemote --> useWeb:${useWebView} data:$data")
        }
    }

    /**
     * The rich info response itself is only logged. When it is non-null, the cached content for
     * rowKey is read again, its data is republished, and a like exposure is reported with the
     * current isLiked state.
     */
    private suspend fun fetchRichArticleInfo(
        rowKey: String,
        articleDetailInfo: ArticleDetailInfo
    ) {
        KanDianApplication.runtime.articleDetailRepository.getRemoteArticleRichInfo(
            rowKey,
            true,
            articleDetailInfo,
        )?.let {
            QLog.d(TAG, "fetchRichArticleInfo() --> rsp:$it")

            KanDianApplication.runtime.articleDetailRepository.getCacheArticleContent(rowKey)
                ?.data
                ?.apply {
                    // Passes through the mediator again. Its sources are already added, so no
                    // second subscription is made.
                    _articleDetailInfo.value = this
                    _articleInfo.value?.let { info ->
                        DianZanReportUtils.dianZanExposeReport(
                            info.toDianZanReportData(this.isLiked, 1)
                        )
                    }
                }
        }
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread. If no content is found,
     * every LiveData except _articleInfo stays as it was.
     */
    fun fetchArticleDetailInfo(articleInfo: AbsBaseArticleInfo) {
        QLog.d(TAG, "fetchArticleDetailInfo: articleInfo: $articleInfo")
        _articleInfo.value = articleInfo
        viewModelScope.launch {
            (fetchFastWebArticleInfo(articleInfo) ?: return@launch)
                .run {
                    // The web view branch clears the author and hides the title-bar author and the
                    // bottom toolbar. A null URL becomes an empty string.
                    if (useWebView) {
                        _articleAuthorInfo.value = null
                        _useWebView.value = true to (data.articleContentUrl ?: "")
                        _showAuthorOnTitleBar.value = false
                        _showBottomSocialToolBar.value = false
                    } else {
                        // The detail is published before the author data, and fetchRichArticleInfo
                        // runs last. The native screen is therefore filled before the suspended
                        // rich-info request returns.
                        _articleDetailInfo.value = data
                        _articleDetailContentList.value = list
                        updateAuthorData(articleInfo, data)
                        _useWebView.value = false to ""
                        _showBottomSocialToolBar.value = true

                        fetchRichArticleInfo(
                            articleInfo.innerUniqueID,
                            data,
                        )
                    }
                }
        }
    }

    /**
     * Both sources ignore emissions until the mediator holds a value. An emission equal to the
     * current flag is dropped. Otherwise the object is changed in place and emitted again.
     */
    private fun observeFavoriteAndLikeStatus(
        observed: MediatorLiveData<ArticleDetailInfo>,
        rowKey: String
    ) {
        observed.addSource(KanDianApplication.runtime.favoriteRepository.observeFavoriteStatus(rowKey)) {
            (observed.value ?: return@addSource).apply {
                // Without this check, repeated status values would cause extra emissions.
                if (isFavorite == it) return@addSource
                QLog.d(TAG, "update favorite state:" + it)
                isFavorite = it
                observed.value = this
            }
        }
        observed.addSource(KanDianApplication.runtime.dianZanRepository.observeDianZanStatus(rowKey)) {
            (observed.value ?: return@addSource).apply {
                // For likes, this check also stops the count from moving twice. For example,
                // likeCnt 10 becomes 11 when the status turns true, and goes back to 10 when it
                // turns false.
                if (isLiked == it) return@addSource
                QLog.d(TAG, "update like state:" + it)
                if (it) {
                    isLiked = true
                    likeCnt += 1
                } else {
                    isLiked = false
                    likeCnt -= 1
                }
                observed.value = this
            }
        }
    }

    /**
     * Does nothing if no article is set. The real-time report code depends on like. The BigT click
     * report is sent only for a like, and the click report is sent in both cases.
     */
    private fun reportLike(like: Boolean, from: Int) {
        val articleInfo = _articleInfo.value ?: return
        RealTimeReportTask().info(
            articleInfo.toRealTimeReportInfo(if (like) 2 else 13)
        ).report()
        if (like) {
            // 点击数据上报
            BigTReportTask("0X8009764").
            toUin(articleInfo.mSubscribeID)
                .r2(articleInfo.mFeedId.toString())
                .r3(articleInfo.innerUniqueID)
                .r5(
                    JSONObject()
                        .put("source_from", from)
                        .put("feeds_type", articleInfo.mFeedType)
                        .put("rowkey", articleInfo.innerUniqueID)
                        .put("channel_id", articleInfo.mChannelID)
                )
                .report()
        }

        DianZanReportUtils.dianZanCLickReport(articleInfo.toDianZanReportData(like, from))
    }

    /**
     * Publishes the author at once and reports a follow exposure using isFollowed as built (2 if
     * followed, else 1). The user profile is then looked up in the cache, or else on the server.
     * If both return null, the first publish stands.
     */
    private fun updateAuthorData(
        articleInfo: AbsBaseArticleInfo,
        articleDetailInfo: ArticleDetailInfo
    ) {
        val authorData = buildAuthorData(articleInfo, articleDetailInfo)
        val uin = authorData.uinInLong
        _articleAuthorInfo.value = authorData
        FollowReportUtils.reportFollowExpose(articleInfo.toFollowReportData(if (authorData.isFollowed) 2 else 1))
        viewModelScope.launch {
            val userInfoRepo = KanDianApplication.runtime.userInfoRepository
            val userInfo = userInfoRepo.queryCacheUserInfo(uin)
                ?: userInfoRepo.queryServerUserInfo(uin) ?: return@launch
            val authorizeDesc = userInfo.authorizeDesc
            if (!authorizeDesc.isNullOrEmpty()) {
                authorData.bindAuthorizeDesc(authorizeDesc)
            }
            authorData.userLevel = userInfo.activeLevel
            // Setting the same instance again makes switchMap start a fresh follow-status
            // subscription.
            _articleAuthorInfo.value = authorData
        }
    }

    /**
     * isFavorite is not changed here. The merged value changes only when the favorite-status
     * source emits. The report carries the new state, the negation of the current one.
     */
    fun doFavorite() {
        val articleDetailInfo = articleDetailInfo.value ?: return
        val articleInfo = _articleInfo.value ?: return
        val favorite = !articleDetailInfo.isFavorite
        FavoriteReportUtils.reportClickFavorite(articleInfo.toFavoriteReportData(favorite))
        if (articleDetailInfo.isFavorite) {
            ShareFavoriteManager.removeFavorite(articleDetailInfo.toShareParam(articleInfo))
        } else {
            ShareFavoriteManager.addFavorite(articleDetailInfo.toShareParam(articleInfo))
        }
    }

    /**
     * Does nothing if the author is already followed. The follow change waits for login, but the
     * click report below is sent right away, whatever the login result.
     */
    fun doFollow() {
        val info = _articleAuthorInfo.value ?: return
        if (info.isFollowed) return
        viewModelScope.launch {
            if (
                !KanDianApplication.runtime.loginInterceptor
                    .doAfterLoginSuspend(ILoginRequester.From.ARTICLE_DETAIL_FOLLOW.id)
            ) {
                return@launch
            }

            KanDianApplication.runtime.followRepository.changeFollowStatus(info.uinInLong, true, 0)
        }
        val articleInfo = _articleInfo.value
        if (articleInfo != null) {
            FollowReportUtils.reportFollowClick(articleInfo.toFollowReportData(1))
        }
    }

    /**
     * isLiked is captured at tap time, so the target state does not depend on later emissions. The
     * report goes out before login, and a null rowKey is sent as an empty string.
     */
    fun doLike(from: Int) {
        val info = articleDetailInfo.value ?: return
        val rowKey = info.rowKey ?: ""
        val isLiked = info.isLiked
        reportLike(!isLiked, from)
        viewModelScope.launch {
            if (
                !KanDianApplication.runtime.loginInterceptor
                    .doAfterLoginSuspend(ILoginRequester.From.ARTICLE_DETAIL_DIAN_ZAN.id)
            ) {
                return@launch
            }
            KanDianApplication.runtime.dianZanRepository.dianZan(rowKey, !isLiked)
        }
    }

    /**
     * Changes the current merged object in place and republishes it, which also rebuilds
     * bottomSocialToolbarInfo.
     */
    fun updateCommentCount(count: Long) {
        val info = articleDetailInfo.value ?: return
        _articleDetailInfo.value = info.apply { this.commentCnt = count }
    }


    /**
     * Failures and a missing detail are ignored. On success coinNumber grows by one, for example 5
     * becomes 6, and hasCoined is set.
     */
    fun doOnCoinResult(success: Boolean) {
        val info = articleDetailInfo.value ?: return
        if (!success) return
        _articleDetailInfo.value = info.apply {
            hasCoined = true
            coinNumber++
        }
    }

    /** 分享成功后调用，更新文章分享数量 */
    fun doWhenShareSucceed() {
        // Same in-place update and republish pattern, adding one to shareCnt.
        val info = articleDetailInfo.value ?: return
        _articleDetailInfo.value = info.apply {
            shareCnt += 1
        }
    }


    /** 显示或隐藏作者信息 */
    fun showAuthorOnTitleBar(show: Boolean) {
        // Skips unchanged values so observers are not notified again. The initial value is false.
        if (_showAuthorOnTitleBar.value == show) {
            return
        }

        _showAuthorOnTitleBar.value = show
    }

}
