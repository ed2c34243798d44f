/*
 * Opens an article detail page either natively or by handing off to a web browser screen. launch
 * and launchForResult put an AbsBaseArticleInfo into the intent under "fast_web_article_info" and
 * send a read report. onCreate reads that object back, asks the view model to fetch details and
 * records it as a recent article. The view model's useWebView result then decides which page to
 * show. onResume and onPause bracket a stay-time measurement, and every onPause sends exit reports
 * built from that time and the view model's read progress.
 */
package com.tencent.kandian.biz.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.report.BigTReportTask
import com.tencent.kandian.base.report.RealTimeReportTask
import com.tencent.kandian.biz.article.log.ArticleDetailPerfLogger
import com.tencent.kandian.biz.article.natives.ArticleDetailNativeFragment
import com.tencent.kandian.biz.article.natives.ktx.toRealTimeReportInfo
import com.tencent.kandian.biz.article.natives.ktx.toReportTask
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.common.report.PageStayTimeMonitor
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONObject
import java.net.URLDecoder

class ArticleDetailActivity : BaseActivity() {

    /**
     * Shared with initView and reportOnPageExit: it supplies the useWebView decision and the
     * readProgressInfo values read on every pause.
     */
    private val articleDetailViewModel: ArticleDetailViewModel by viewModels()

    /**
     * Set in initData and read later by the web-path perf log and onPause; it stays null if
     * initData throws.
     */
    private var articleInfo: AbsBaseArticleInfo? = null

    private fun initData() {
        // Precondition: the intent must carry the parcelable, otherwise onCreate fails with
        // IllegalArgumentException before any view is set up.
        val articleInfo =
            intent?.extras?.getParcelable<AbsBaseArticleInfo>("fast_web_article_info") ?: throw IllegalArgumentException("articleInfo 必须不能为空!!")
        this.articleInfo = articleInfo
        // 拉取新闻详情信息
        articleDetailViewModel.fetchArticleDetailInfo(articleInfo)
        // 将文章添加、更新到缓存列表中
        KanDianApplication.runtime.shortcutRepository.changeRecentArticle(articleInfo)
    }

    /**
     * The observer runs on each useWebView emission. The web branch finishes this activity, so
     * normally only the first emission matters there.
     */
    private fun initView() {
        // 根据 useWebView 决定本地渲染还是 Web 渲染
        articleDetailViewModel.useWebView.observe(this) { (useWebView, articleUrl) ->
            if (useWebView) {
                QLog.d(TAG, "open article detail with webView")
                // 拉起 BrowserActivity
                BrowserActivity.start(this, articleUrl)
                // Passing zero animations right after finish keeps this activity from animating
                // out while BrowserActivity takes over.
                finish()
                overridePendingTransition(0, 0)
                // The first-frame perf record is only sent when a row key exists, so launches
                // without "rowKey" produce only the launch record.
                articleInfo?.innerUniqueID?.apply {
                    ArticleDetailPerfLogger.reportOnFirstFrameVisible(rowKey = this, isNative = false)
                }
            } else {
                QLog.d(TAG, "open article detail with native")
                // The fragment gets the same extras, including the article info, and falls back to
                // an empty Bundle when the intent has none.
                val extras = intent?.extras ?: Bundle()
                // commitAllowingStateLoss lets the replace run even if the emission arrives after
                // the activity state has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container, ArticleDetailNativeFragment::class.java, extras
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Sends three kinds of report for the same stay. The real-time report narrows stayTime to Int,
     * and kd_time_article sends it unscaled. The first sample report sends stayTime / 1000 with
     * Long division, so 12500 becomes 12.
     */
    private fun reportOnPageExit(stayTime: Long, articleInfo: AbsBaseArticleInfo) {
        // 退出页面时的实时上报
        RealTimeReportTask().info(
            articleInfo.toRealTimeReportInfo(9).apply {
                mReadTimeLength = stayTime.toInt()
                mReadArticleLength = articleDetailViewModel.readProgressInfo.readLength
                mArticleLength = articleDetailViewModel.readProgressInfo.totalLength
            }
        ).report()

        // 页面停留时间上报
        articleInfo.toReportTask("kd_time_article")
            .addParam("read_duration", stayTime)
            .report()
        // 停留时长：样本上报
        BigTReportTask("0X8009781")
            .toUin(articleInfo.mSubscribeID)
            .r5(
                JSONObject()
                    .put("rowkey", articleInfo.innerUniqueID)
                    .put("read_duration", stayTime / 1000)
            )
            .report()
        // 阅读进度：样本上报
        BigTReportTask("0X8009782")
            .toUin(articleInfo.mSubscribeID)
            .r5(
                JSONObject()
                    .put("rowkey", articleInfo.innerUniqueID)
                    .put("article_area", articleDetailViewModel.readProgressInfo.readArea)
            )
            .report()
    }

    override fun needAddEmptySpaceForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun needSupportSwipeBack(): Boolean {
        return true
    }

    /**
     * BackHandlerHelper gets the first chance to consume the back press. Default back handling
     * only runs when it returns false.
     */
    override fun onBackPressed() {
        if (BackHandlerHelper.handleBackPress(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The order matters. The layout must exist before initView can replace into
     * fragment_container, and initData must set articleInfo before the observer can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail)
        initData()
        initView()
    }

    override fun onPause() {
        super.onPause()
        // The page ID must match the one in onResume. Adding hashCode() keeps two open instances
        // from sharing a timer.
        val stayTime = PageStayTimeMonitor.recordPageExit(pageID = "${ArticleDetailActivity::class.qualifiedName}${hashCode()}")
        // Exit reports go out on every pause, not only when the page closes, so a backgrounded
        // page reports each time.
        articleInfo?.apply {
            reportOnPageExit(stayTime, this)
        }
    }

    override fun onResume() {
        super.onResume()
        PageStayTimeMonitor.recordPageEnter(pageID = "${ArticleDetailActivity::class.qualifiedName}${hashCode()}")
    }

    companion object {

        private const val TAG = "ArticleDetailActivity"


        /**
         * Builds article info from string parameters. A missing key leaves that field at its
         * default, and the two URL values are URL-decoded as UTF-8. Any exception is swallowed and
         * the partly filled object is returned. For example, channelID "abc" throws in toInt, so
         * rowKey and both URLs are kept but strategyId and every later field stay unset.
         */
        private fun buildArticleInfoFromParams(data: Map<String, String>): AbsBaseArticleInfo {
            val articleInfo = AbsBaseArticleInfo()
            try {
                val channelId = data["channelID"]
                val strategyId = data["strategyId"]
                val algorithmID = data["algorithmID"]
                val title = data["title"]
                val firstPagePicUrl = data["firstPagePicUrl"]
                val articleContentUrl = data["articleContentUrl"]
                val articleId = data["articleID"]
                val accountId = data["subscribeID"]
                val accountName = data["subscribeName"]
                val rowKey = data["rowKey"]
                val commentId = data["commentId"]
                val subCommentId = data["subCommentId"]

                rowKey?.apply {
                    articleInfo.innerUniqueID = this
                }
                articleContentUrl?.apply {
                    articleInfo.mArticleContentUrl = URLDecoder.decode(articleContentUrl, "utf-8")
                }
                firstPagePicUrl?.apply {
                    articleInfo.mFirstPagePicUrl = URLDecoder.decode(firstPagePicUrl, "utf-8")
                }
                channelId?.apply {
                    articleInfo.mChannelID = channelId.toInt()
                }
                strategyId?.apply {
                    articleInfo.mStrategyId = strategyId.toInt()
                }
                algorithmID?.apply {
                    articleInfo.mAlgorithmID = algorithmID.toLong()
                }
                title?.apply {
                    articleInfo.mTitle = this
                }
                articleId?.apply {
                    articleInfo.mArticleID = articleId.toLong()
                }
                accountId?.apply {
                    articleInfo.mSubscribeID = this
                }
                accountName?.apply {
                    articleInfo.mSubscribeName = this
                }
                commentId?.apply {
                    articleInfo.commentId = this
                }
                subCommentId?.apply {
                    articleInfo.subCommentId = this
                }
            } catch (ignored: Exception) {

            }

            return articleInfo
        }

        /**
         * The perf launch record is keyed by innerUniqueID, the same key that initView passes to
         * reportOnFirstFrameVisible on the web path.
         */
        private fun reportArticleRead(articleInfo: AbsBaseArticleInfo) {
            // 新闻 realtime 上报
            RealTimeReportTask()
                .info(
                    articleInfo.toRealTimeReportInfo(1)
                )
                .report()

            // 性能上报
            ArticleDetailPerfLogger.recordOnLaunch(articleInfo.innerUniqueID)
        }

        /**
         * Entry point for callers that only have string parameters, such as a map parsed from a
         * link.
         */
        @JvmStatic
        fun launch(
            context: Context,
            data: Map<String, String>
        ) {
            // The map is turned into an array of pairs so that the log shows every key and value.
            QLog.d(TAG, "launch: data:${data.toList().toTypedArray().contentToString()}")
            val articleInfo = buildArticleInfoFromParams(data)
            val intent = Intent(context, ArticleDetailActivity::class.java).apply {
                putExtra("fast_web_article_info", articleInfo)
                putExtra("native_article_launch_from", 1002)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                setClass(context, ArticleDetailActivity::class.java)
                context.startActivity(this)
            }
            // Reported right after startActivity returns, in the caller's process, before the
            // detail page has rendered.
            reportArticleRead(articleInfo)
        }

        /**
         * Unlike launch, this method does not add "native_article_launch_from", and it writes
         * contentSourceFrom onto the caller's own articleInfo object before putting it in the
         * intent.
         */
        fun launchForResult(
            context: Activity,
            articleInfo: AbsBaseArticleInfo,
            reqCode: Int,
            contentSourceFrom: Int,
        ) {
            QLog.d(TAG, "launchForResult: articleInfo: $articleInfo reqCode:$reqCode, contentSourceFrom:$contentSourceFrom")
            articleInfo.contentSourceFrom = contentSourceFrom
            val intent = Intent(context, ArticleDetailActivity::class.java).apply {
                putExtra("fast_web_article_info", articleInfo)
                setClass(context, ArticleDetailActivity::class.java)
                context.startActivityForResult(this, reqCode)
            }
            reportArticleRead(articleInfo)
        }
    }
}
