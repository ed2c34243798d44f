/*
 * Turns a launch request for the video player into an Intent and hands it to
 * MultiVideoHelper.start. A request can be a raw Bundle, a row key, an article object or a string
 * map. Each path builds or fills one Bundle. configBundle writes the common keys, and the smallest
 * launch overload stamps VIDEO_FROM_TYPE and starts the player. The map path also reads
 * comment-anchor, reporting and menu-count values, and sends requests flagged as empty videos down
 * a shorter route. When a caller passes its own Bundle, that same object is filled in and sent, so
 * the caller sees the added keys.
 */
package com.tencent.kandian.biz.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tencent.kandian.base.util.RIJNumericUtils
import com.tencent.kandian.biz.comment.data.AnchorData
import com.tencent.kandian.biz.viola.MultiVideoHelper
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import java.net.URLDecoder

object VideoLauncher {
    private const val TAG = "VideoLauncher"

    const val FROM_TYPE_WEB_DEFAULT = 100

    const val FROM_TYPE_HOTLONGVIDEO = 1
    const val FROM_TYPE_VIDEOCHANNEL = 2 //视频Tab

    const val FROM_TYPE_RECOMMAND_CHANNEL = 3 //推荐Tab
    const val FROM_TYPE_COMBINE_FEED_IN_RECOMMAND = 4
    const val FROM_TYPE_COMBINE_FEED_IN_VIDEO_CHANNEL = 5
    const val FROM_TYPE_SUB_VIDEO_CHANNEL = 6
    const val FROM_TYPE_SUB_NORMAL_CHANNEL = 7
    const val FROM_TYPE_DIAN_DIAN_VIDEO = 8
    const val FROM_TYPE_WEISHI_VIDEO_FEEDS = 9
    const val FROM_TYPE_NATIVE_DETAIL = 10 // 从文章详情中进入
    const val FROM_TYPE_DIAN_DIAN = 11
    const val FROM_TYPE_WEISHI_ACCOUNT = 12
    const val FROM_TYPE_NEW_POLYMERIC_RECOMMEND_FEEDS = 13 //fromType综合推荐流
    const val FROM_TYPE_NEW_POLYMERIC_RECOMMEND_FOLLOW = 14 //fromType关注
    const val FROM_TYPE_FIRST_VIDEO_ENTRANCE = 16
    const val FROM_TYPE_FULL_VIDEO = 17

    const val FROM_TYPE_RECOMMAND_CHANNEL_BANNER = 19
    const val FROM_TYPE_WEISHI_DISCOVERY = 20
    const val FROM_TYPE_WEISHI_CHANNEL = 21
    const val FROM_TYPE_WEISHI_RECOMMEND = 22

    const val FROM_TYPE_WEISHI_VIDEO_FEEDS_DISCOVERY = 23
    const val FROM_TYPE_DAILY = 24
    const val FROM_TYPE_CHANNEL_WAIST = 25
    /**
     * Unlike the numeric source codes, this one is a String. It is matched case-insensitively
     * against the sourceFrom map value and turned into FROM_TYPE_NATIVE_DETAIL (10).
     */
    const val FROM_TYPE_NATIVE_ARTICLE = "nativeArticleRecommend"
    const val FROM_TYPE_LOCK_SCREEN = 27
    const val FROM_TYPE_DEFAULT_COMMEMT_BIU = 28
    const val FROM_TYPE_COLUMN_RED_POINT = 30 //红点
    const val FROM_TYPE_STRUCT_MSG = 33
    const val FROM_TYPE_COLORNOTE = 32 //彩签Tab页
    const val FROM_TYPE_ARTICLE_SEARCH_IMG = 31 // 文章搜索
    const val FROM_TYPE_VIDEO_COLUMN = 124

    const val FROM_TYPE_SHORT_VIDEO_CHANNEL = 129

    const val FROM_TYPE_4_TAB = 33
    const val FROM_TYPE_VIDEO_COLUMN_CHANNEL = 125

    /**
     * Fallback source code used when the request carries no sourceFrom value.
     */
    const val FROM_TYPE = -1

    /**
     * True only for the two column codes, 124 and 125. The map launch uses it to add a sub-source
     * value of 7.
     */
    fun isFromVideoColumn(videoFromType: Int): Boolean {
        return videoFromType == FROM_TYPE_VIDEO_COLUMN || videoFromType == FROM_TYPE_VIDEO_COLUMN_CHANNEL
    }

    /**
     * Writes the keys shared by the article and map launch paths. Width, height and duration are
     * stored as strings, so a width of 1280 becomes "1280". The defaulted arguments are still
     * written when a caller leaves them out, as 0, false or null. Callers run it last, so its keys
     * overwrite any earlier value under the same name, including VIDEO_THIRD_ICON.
     */
    private fun configBundle(
        bundle: Bundle,
        fromType: Int,
        rowkey: String?, busiType: Int, vid: String?,
        videoWidth: Int,
        videoHeight: Int,
        duration: Int,
        title: String?,
        coverUrl: String?,
        webUrl: String?,
        accountName: String?,
        accountUin: String?,
        xgFileSize: Long = 0L,
        isUgc: Boolean = false,
        feedsId: Long = 0L,
        feedsType: Int = 0,
        videoUrl: String? = null,
        articleSummary: String? = null,
        thirdAction: String? = null,
        thirdIconUrl: String? = null,
        createTime: String? = null
    ) {
        bundle.putInt("VIDEO_FROM_TYPE", fromType)
        bundle.putString("VIDEO_VID", vid)
        bundle.putString("VIDEO_ARTICLE_ID", rowkey)
        bundle.putString("VIDEO_TITLE", title)
        bundle.putString("VIDEO_COVER", coverUrl)
        bundle.putInt("VIDEO_ARTICLE_BUSITYPE", busiType)
        bundle.putString("VIDEO_PUB_ACCOUNT_UIN", accountUin)
        bundle.putString("VIDEO_PUB_ACCOUNT_NAME", accountName)
        bundle.putString("VIDEO_WIDTH", videoWidth.toString())
        bundle.putString("VIDEO_HEIGHT", videoHeight.toString())
        bundle.putString("VIDEO_TIME", duration.toString())
        bundle.putLong("VIDEO_XG_FILE_SIZE", xgFileSize)
        bundle.putBoolean("VIDEO_IS_UGC", isUgc)
        bundle.putLong("VIDEO_FEED_ID", feedsId)
        bundle.putInt("VIDEO_FEED_TYPE", feedsType)
        bundle.putString("VIDEO_URL", videoUrl)
        bundle.putString("VIDEO_H5_URL", webUrl)
        bundle.putString("VIDEO_SUMMARY", articleSummary)
        bundle.putString("VIDEO_THIRD_ACTION", thirdAction)
        bundle.putString("VIDEO_THIRD_ICON", thirdIconUrl)
        bundle.putString("VIDEO_CREATE_TIME", createTime)
    }

    /**
     * Copies the optional like, follow, comment and share counts from the map into the bundle.
     * Missing or empty values are skipped.
     */
    private fun handleMenuDataParse(data: Map<String, String>, bundle: Bundle) {
        val approveCount = data["approveCount"]
        val approveStatus = data["approveStatus"]
        val followStatus = data["followStatus"]
        val commentCount = data["commentCount"] //total数
        val shareCount = data["shareCount"] //total数
        // One try covers all five parses, so the first bad value stops the rest while earlier puts
        // stay. For example, approveCount "12" and approveStatus "x" store the count of 12 and
        // then skip follow, comment and share.
        try {
            if (approveCount != null && approveCount.isNotEmpty()) {
                bundle.putInt("VIDEO_DIAN_ZAN_COUNT", Integer.parseInt(approveCount))
            }

            if (approveStatus != null && approveStatus.isNotEmpty()) {
                // Only the string "1" sets the flag. Any other integer, such as "0" or "2", stores
                // false.
                bundle.putBoolean("VIDEO_IS_DIANZAN", Integer.parseInt(approveStatus) == 1)
            }

            if (followStatus != null && followStatus.isNotEmpty()) {
                bundle.putBoolean(
                    "VIDEO_ACCOUNT_IS_FOLLOWED",
                    Integer.parseInt(followStatus) == 1
                )
            }

            if (null != commentCount && commentCount.isNotEmpty()) {
                bundle.putInt("VIDEO_COMMENT_COUNT", Integer.parseInt(commentCount))
            }

            if (null != shareCount && shareCount.isNotEmpty()) {
                bundle.putInt("VIDEO_BIU_COUNT", Integer.parseInt(shareCount))
            }
        } catch (e: NumberFormatException) {
            QLog.eWithReport(TAG, 2, "parse videoinfo error = ", e)
        }

    }

    /**
     * Handles requests flagged isEmptyVideo. Only the source type, row key and tab flag are
     * forwarded; none of the video metadata is.
     */
    private fun openEmptyFullPlayActivity(context: Context, data: Map<String, String>) {
        val sourceFrom = data["sourceFrom"]
        val rowkey = data["rowKey"]
        // Stays -1 when sourceFrom is not numeric, because the exception below is caught.
        // Launching still goes ahead in that case.
        var fromType: Int = -1
        try {
            fromType =
                if (sourceFrom != null && sourceFrom.isNotEmpty()) {
                    when {
                        FROM_TYPE_NATIVE_ARTICLE.equals(sourceFrom, true) -> {
                            FROM_TYPE_NATIVE_DETAIL
                        }
                        else -> sourceFrom.toInt()
                    }
                } else {
                    FROM_TYPE
                }

        } catch (e: Exception) {
            e.printStackTrace()
            if (QLog.isColorLevel) {
                QLog.eWithReport(TAG, 1, "openEmptyFullPlayActivity: ", e)

            }
        }
        val bundle = Bundle().apply {
            putBoolean("VIDEO_ENTER_FROM_KD_TAB", "1" == data["enter_from_kdtab"])

        }
        // A missing rowKey is sent as an empty string, because the row-key overload needs a
        // non-null value.
        launch(context, bundle, fromType, rowkey ?: "")
    }

    /**
     * Every other launch path ends here. VIDEO_FROM_TYPE is written again so that the value passed
     * in wins over any earlier copy in the bundle.
     */
    fun launch(context: Context, args: Bundle? = null, fromType: Int) {
        val bundle = args ?: Bundle()

        bundle.putInt("VIDEO_FROM_TYPE", fromType)
        val intent = Intent().apply {
            putExtras(bundle)
        }
        MultiVideoHelper.start(context, intent)

    }


    /**
     * Adds the article id under VIDEO_ARTICLE_ID before delegating.
     */
    fun launch(
        context: Context,
        args: Bundle? = null,
        fromType: Int,
        rowkey: String
    ) {
        val bundle = args ?: Bundle()
        bundle.putString("VIDEO_ARTICLE_ID", rowkey)
        launch(context, bundle, fromType)
    }

    /**
     * Builds the launch bundle from an article object. UGC feeds add their original feed id and
     * type, and mark the video as UGC.
     */
    fun launch(
        context: Context,
        args: Bundle? = null,
        fromType: Int,
        articleInfo: AbsBaseArticleInfo
    ) {
        var originFeedId = 0L
        var originFeedType = 0
        var coverUrl: String? = null
        var isUGC = false

        // busiType 6: UGC video feed
        if (articleInfo.busiType == 6) {
            val ugcFeedsInfo = articleInfo.mSocialFeedInfo?.mugcFeedsInfo
            // Only UGC items with at least one video get the original-feed fields. Without one,
            // the defaults 0, 0, null and false are sent.
            if (ugcFeedsInfo?.ugcVideoInfos?.isEmpty() == false) {
                originFeedId = articleInfo.mSocialFeedInfo?.mBiuInfo?.mOriFeedId ?: 0
                originFeedType = articleInfo.mSocialFeedInfo?.mBiuInfo?.mOriFeedType?.toInt() ?: 0
                // This value goes into configBundle's videoUrl slot, so it is stored as VIDEO_URL.
                // The cover itself comes from videoCoverURL's path, or an empty string when that
                // is null.
                coverUrl = articleInfo.mSocialFeedInfo?.mugcFeedsInfo?.ugcVideoInfos?.get(0)?.videoUrl
                isUGC = true
            }
        }

        val bundle = args ?: Bundle()
        configBundle(
            bundle,
            fromType,
            articleInfo.innerUniqueID,
            articleInfo.busiType,
            articleInfo.videoVid,
            articleInfo.videoWidth,
            articleInfo.videoHeight,
            articleInfo.videoDuration,
            articleInfo.mTitle,
            articleInfo.videoCoverURL?.path?: "",
            articleInfo.mArticleContentUrl,
            articleInfo.thirdUinName,
            articleInfo.thirdUin,
            articleInfo.mxgFileSize,
            isUGC,
            originFeedId,
            originFeedType,
            coverUrl
        )
        launch(context, bundle, fromType)
    }

    /**
     * Entry point for string-map requests. Numeric fields arrive as text and are converted here.
     */
    fun launch(context: Context, data: Map<String, String>) {
        // Empty-video requests skip everything below, including the comment anchor and menu
        // counts.
        if ("1" == data["isEmptyVideo"]) {
            openEmptyFullPlayActivity(context, data)
            return
        }

        val rowkey = data["rowKey"]
        val videoType = data["videoType"]
        val videoVid = data["videoVid"]
        val videoWidth = data["videoWidth"]
        val videoHeight = data["videoHeight"]
        val videoTime = data["videoDuration"]
        val title = data["title"]
        val coverUrl = data["firstPagePicUrl"]
        var webUrl = data["articleContentUrl"]

        val accountUin = data["subscribeID"]
        val accountName = data["subscribeName"]

        val sourceFrom = data["sourceFrom"]
        val commentId = data["commentId"]

        var subCommentId = data["subCommentId"]
        // The lowercase spellings take priority over "subCommentId". If both are present,
        // "subcommentId" wins over "subcommentid".
        if (data.containsKey("subcommentId")) {
            subCommentId = data["subcommentId"]
        } else if (data.containsKey("subcommentid")) {
            subCommentId = data["subcommentid"]
        }

        val isAwesome = data["isAwesome"]
        val jumpCommentType = data["jumpCommentType"]

        val strategyId = data["strategyId"]
        val algorithmID = data["algorithmID"]
        val channelID = data["channelID"]
        val percentage = data["percentage"]

        val playerSessionId = data["playerSessionId"]
        val sessionId = data["sessionId"]

        val columnId = data["columnId"]

        val videoToken = data["videoToken"]

        val topicId = data["topicId"]
        val topicCookie = data["topicCookie"]
        val disActivityAnim = data["disActivityAnim"]

        val backColor = data["backColor"]

        val forceNative = data["forceNative"]

        val thirdName = data["thirdName"]
        val thirdIconUrl = data["thirdIcon"]
        val commonData = data["commondata"]// 载体透传业务数据
        val extralData = data["extralData"]
        val forceViola = data["forceViola"]

        val bundle = Bundle().apply {
            // Only the exact string "1" turns on boolean options. Any other value, or a missing
            // key, means false.
            putBoolean("FLAG_ACTIVITY_NEW_TASK", "1" == data["isNewTask"])
            if ("1" == data["showComment"]) {
                putBoolean("VIDEO_SHOW_COMMENT", true)
            }
            if ("1" == data["openBarrageEdit"]) {
                putBoolean("VIDEO_SHOW_BARRAGE_EDIT", true)
            }
        }



        // A comment id forces the comment panel open even without showComment. It also builds an
        // anchor so the player can jump to that comment.
        if (!TextUtils.isEmpty(commentId)) {
            bundle.putBoolean("VIDEO_SHOW_COMMENT", true)
            val anchorData = AnchorData()
            anchorData.mainCommentId = commentId
            anchorData.subCommentId = subCommentId
            anchorData.isAwesome = "1" == isAwesome
            // A jumpCommentType of "0" sets scrollToHot. Any other value, including a missing one,
            // leaves it false.
            anchorData.scrollToHot = "0" == jumpCommentType
            bundle.putParcelable("VIDEO_COMMENT_ANCHOR", anchorData)
        }

        bundle.putBoolean(
            "VIDEO_ENTER_FROM_KD_TAB", "1" == data["enter_from_kdtab"])

        // Any exception from here on is caught below. When that happens, nothing is launched, and
        // the bundle built so far is discarded.
        try {
            // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz". That
            // ends the launch through the catch below.
            webUrl = if (webUrl != null) URLDecoder.decode(webUrl, "utf-8") else null

            val videoCoverUrl = if (coverUrl != null) URLDecoder.decode(
                coverUrl, "utf-8"
            )
            else coverUrl

            var fromType = FROM_TYPE

            val type = RIJNumericUtils.getIntValue(videoType, 0)
            val width = RIJNumericUtils.getIntValue(videoWidth, 0)
            val height = RIJNumericUtils.getIntValue(videoHeight, 0)
            val duration = RIJNumericUtils.getIntValue(videoTime, 0)

            // Unlike the empty-video path, a non-numeric sourceFrom throws here, so the whole
            // launch is abandoned rather than falling back to -1.
            if (sourceFrom != null && sourceFrom.isNotEmpty()) {
                fromType = when {
                    FROM_TYPE_NATIVE_ARTICLE.equals(sourceFrom, true) -> {
                        FROM_TYPE_NATIVE_DETAIL
                    }
                    else -> sourceFrom.toInt()
                }
            }

            RIJNumericUtils.putIntToBundleIfNotEmpty(bundle, "VIDEO_STRATEGY_ID", strategyId)
            RIJNumericUtils.putLongToBundleIfNotEmpty(bundle, "VIDEO_ALGORITHM_ID", algorithmID)
            RIJNumericUtils.putIntToBundleIfNotEmpty(bundle, "REPORT_VIDEO_FEEDS_CHANNEL_ID", channelID)
            RIJNumericUtils.putLongToBundleIfNotEmpty(bundle, "VIDEO_PLAY_POSITION", percentage)

            if (!TextUtils.isEmpty(playerSessionId)) {
                bundle.putString("video_player_session_id", playerSessionId)
            }

            if (!TextUtils.isEmpty(sessionId)) {
                bundle.putString("session_id", sessionId)
            }

            RIJNumericUtils.putIntToBundleIfNotEmpty(bundle, "VIDEO_COLUMN_ID", columnId)

            // Only the article-search source (31) sets this jump-from report value.
            if (fromType == FROM_TYPE_ARTICLE_SEARCH_IMG) {
                bundle.putInt(
                    "REPORT_VIDEO_FEEDS_JUMP_FROM",
                    7
                )
            }
            if (!TextUtils.isEmpty(topicId)) {
                bundle.putString("video_column_topic_id", topicId)
            }

            if (!TextUtils.isEmpty(topicCookie)) {
                bundle.putString("video_column_topic_cookie", topicCookie)
            }

            if (!TextUtils.isEmpty(disActivityAnim)) {
                bundle.putString("enable_video_feeds_default_anim", disActivityAnim)
            }

            if (!TextUtils.isEmpty(forceNative)) {
                bundle.putString("video_feeds_force_native", forceNative)
            }

            if (isFromVideoColumn(fromType)) {
                bundle.putInt("video_feeds_req_sub_source",
                    7)
            }

            // The color arrives without a prefix, so "FF0000" is stored as "#FF0000".
            if (!TextUtils.isEmpty(backColor)) {
                bundle.putString("video_feeds_back_color", "#" + backColor)
            }

            if (!TextUtils.isEmpty(thirdIconUrl)) {
                bundle.putString("VIDEO_THIRD_ICON", thirdIconUrl)
            }

            if (!TextUtils.isEmpty(thirdName)) {
                bundle.putString("VIDEO_THIRD_NAME", thirdName)
            }

            if (!TextUtils.isEmpty(commonData)) {
                bundle.putString("VIDEO_COMMON_DATA", commonData)
            }

            // Runs inside this try, but it catches its own NumberFormatException. A bad count
            // therefore does not stop the launch.
            handleMenuDataParse(data, bundle)

            // Written even when null, unlike the optional string keys above.
            bundle.putString("FIRST_VIDEO_TOKEN", videoToken)

            bundle.putString("extralData", extralData)
            bundle.putString("forceViola", forceViola)
            // Called last so its keys win. An empty thirdIcon becomes null here, which replaces
            // nothing, since the earlier put skipped empty values.
            configBundle(bundle, fromType, rowkey, type, videoVid, width, height, duration, title, videoCoverUrl, webUrl, accountName, accountUin, thirdIconUrl = thirdIconUrl?.takeIf { it.isNotEmpty() })
            launch(context, bundle, fromType)
        } catch (e: Exception) {
            // Failures are only logged, so the caller gets no signal that the player was not
            // started.
            QLog.eWithReport(TAG, 2, "openFullVideoPlayerror ", e)
        }

    }
}
