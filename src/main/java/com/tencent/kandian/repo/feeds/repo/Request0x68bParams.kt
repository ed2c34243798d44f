/*
 * Holds the parameters and labels for a 0x68b feeds request in one process-wide Kotlin object. Its
 * mutable fields carry the current request's settings, its const Int values are single-bit flags,
 * and its const String values are fixed key names. Each field lives on the single object instance,
 * so a value set for one request stays in place until some code overwrites it. The object
 * initializes on first access, and that is also the only time feedsFlowMode calls
 * RIJFeedsFlowMode.getFeedsFlowMode() for its default.
 */
package com.tencent.kandian.repo.feeds.repo

import android.os.Bundle
import com.tencent.kandian.repo.feeds.RIJFeedsFlowMode
import com.tencent.kandian.repo.feeds.entity.InsertArticleInfo
import com.tencent.kandian.repo.feeds.entity.LebaKDCellInfo
import com.tencent.kandian.repo.feeds.entity.ReadUnRead

object Request0x68bParams {
    // ReqType
    var reqType = 3
    // notifyType
    var notifyType = 0
    // feedsFlowMode
    var feedsFlowMode: Int = RIJFeedsFlowMode.getFeedsFlowMode()
    /**
     * Starts with no switch bits set, and KEY_CLIENT_SWITCHES below uses the same spelling as this
     * field's name.
     */
    var clientSwithes = 0
    var recommendFlag: Int = 1

    var needForceSetTop = false

    var channelType = 0

    /**
     * 是否是从 leba 应用面板 feeds 项点击进入的请求 feeds 行动
     */
    var isFromLebaClick = false

    var updateTimes = 1
    var subscribeSourceArticleId = -1L

    /**
     * Stays null until a caller supplies a list, so any code that reads it must handle the null
     * case.
     */
    var subscriptionArticleList: ArrayList<Long>? = null

    var readUnRead: ReadUnRead? = null
    var innerUniqId: String? = null

    var requestDislike = 1

    // 是否请求文章列表。
    var reqArticleList = false

    // 是否请求删除文章列表。
    var reqDeletedArticleList = false

    //列表请求的来源
    var articleListFrom = 0

    // 是否请求图片信息。
    var reqPictureList = false

    // 是否请求视频信息
    var reqVideoList = false

    // 是否请求Topic信息。
    var reqTopicList = false

    // 是否请求广告列表。
    var reqAdvertisementList = false

    // 当前获取到的所有文章的列表 ，包括置顶的
    var currentArticleList: MutableList<Long>? = null

    var setTopCookie: ByteArray? = null

    /**
     * Unlike the nullable lists above, this one starts as an empty list, so readers can iterate it
     * without a null check.
     */
    var mInsertArticleInfoList: ArrayList<InsertArticleInfo> = ArrayList()

    // 串行拿置顶文章使用的Seq
    var beginRecommendSeq: Long = 0L
    /**
     * Both sequence bounds start at 0, and the BEGIN_RECOMMEND_SEQ and END_RECOMMEND_SEQ keys
     * further down label them.
     */
    var endRecommendSeq: Long = 0L

    var pushContext: String? = null

    var articleTitle: String? = null

    var isSingleHighLight: Boolean = false

    var lebaKDCellInfo: LebaKDCellInfo? = null

    // 透传算法Id
    var algorithmId: Long = 0
    // 透传策略Id
    var strategyId: Long = 0

    //透传 deviceId 给后台
    var deviceId: ByteArray? = null
    /**
     * 此次请求透传给chan层
     */
    var extraData: Bundle? = null

    /**
     * 业务来源
     */
    var serviceType: Int = 0

    // 频道ID
    var channelID = 0

    var NOTIFY_GET_CHANNEL_ARTICLE_LIST = 1
    /**
     * Evaluated once during object initialization, so this is 2 and stays 2 even if
     * NOTIFY_GET_CHANNEL_ARTICLE_LIST is reassigned later.
     */
    var NOTIFY_GET_CHANNEL_DELETED_ARTICLE_LIST = NOTIFY_GET_CHANNEL_ARTICLE_LIST + 1

    // 用来标识来自壳端的请求
    const val IS_QQKANDIAN_REQUEST_FLAG = 0x10
    // 是否是刷的社交版的xx频道的请求(区别于订阅)
    const val REQUEST_SOCIAL_FEEDS_FLAG = 0x20
    /**
     * The REQUEST_* flags from 0x10 up to 0x4000 each occupy a different single bit, so any set of
     * them can be combined with OR and tested with AND without overlap; for example,
     * REQUEST_SOCIAL_FEEDS_FLAG with REQUEST_NOW_FEEDS_FLAG gives 0x20 | 0x80 = 0xA0.
     */
    const val REQUEST_VIDEO_MULTI_IMAGE_FLAG = 0x40
    // 本次拉的大包是社交版的大包
    const val REQUEST_SOCIAL_FEEDS_BIG_FLAG = 0x100
    // 是否请求社交版关注xx频道的feeds
    const val REQUEST_GET_FOLLOW_TAB_FEEDS = 0x200

    // 本次拉的大包是直播tab的大包
    const val REQUEST_NOW_FEEDS_FLAG = 0x80
    // 轻游戏 feeds 请求标识
    const val REQUEST_QGAME_FEEDS_FLAG = 0x1000
    const val REQUEST_RECOMMEND_NOW_FEEDS_FLAG = 0x800
    //标识这次请求走实时双链替换逻辑
    const val REQUEST_VIDEO_REALTIME_REPLACE_FLAG = 0x2000
    const val REQUEST_UGC_XX_FEEDS_FLAG = 0x400
    const val REQUEST_COMPRESS_FLAG = 0x4000

    /**
     * These reuse 0x200 and 0x1000, the same values as REQUEST_GET_FOLLOW_TAB_FEEDS and
     * REQUEST_QGAME_FEEDS_FLAG, so the raw number alone cannot tell them apart.
     */
    const val RECOMMEND_FLAG_MSG_KANDIAN = 0x200
    const val RECOMMEND_FLAG_USER_READ_INFO = 0x1000

    // 请求header中的flag占用bit，不能超过该值
    const val MAX_CLIENT_SWITCH_BIT = 7

    const val KEY_CLIENT_SWITCHES = "clientSwithes"

    // 0x886/0x68b 请求次数
    const val COUNT_OF_REQUEST_0X886 = "CountOfRequest_0x886"
    const val COUNT_OF_REQUEST_0X68B = "CountOfRequest_0x68b"

    const val KEY_REQ_CONSUME_TIME = "reqConsumeTime"
    const val KEY_REQUEST_BODY = "reqBody"
    const val KEY_AUTO_REFRESH_SRC = "auto_refresh_src"
    const val KEY_IS_SINGLE_HIGH_LIGHT = "isSingleHighLight"
    //是否是red refresh请求
    const val KEY_IS_RED_REFRESH_REQ = "isRedRefreshReq"

    const val REQUEST_CALLBACK_PTR_KEY = "request_callback_ptr_key"

    /**
     * 关联本次Request的Extra数据
     */
    const val REQUEST_EXTRA_DATA_KEY = "request_extra_data_key"
    const val IS_FEEDS_PRELOAD = "isFeedsPreload"

    // 0x68b 回包的 retCode
    const val RET_CODE = "retCode"


    const val FINAL_PARSE_SUCCEED = "finalParseSucceed"
    const val TOTAL_TIME_COST = "totalTimeCost"
    const val COMPRESS_FLAG = "compressFlag"
    const val UNCOMPRESS_SUCCEED = "unCompressSucceed"
    const val UNCOMPRESS_TIME_COST = "unCompressTimeCost"

    // 热冷启异步依赖数据请求标识
    const val ASYNC_REQUEST_CHANNEL_FLAG = "asyncRequestChannelFlag"

    // 广告异步依赖数据请求标识
    const val ASYNC_AD_REQUEST_FLAG = "asyncAdRequestFlag"


    /**
     * String comparison is case-sensitive, so any code matching these keys must use the exact
     * spelling given here; for example, REQ_TYPE is "ReqType", not "reqType".
     */
    const val REQ_TYPE = "ReqType"
    const val NOTIFY_TYPE = "NotifyType"
    const val CHANNEL_ID = "channelID"
    const val RECOMMEND_FLAG = "recommendFlag"
    const val OPTIMIZE_ID = "optimizeID"
    const val SUBSCRIPTION_ARTICLES = "SubscriptionArticles"
    const val SEND_NET_TYPE = "sendNetType"
    const val SEND_PACKAGE_SIZE = "sendPackageSize"
    const val SEND_IS_NET_CONNECTED = "sendIsNetConnected"
    const val COMPRESS_RATIO = "compressRatio"
    const val REC_NET_TYPE = "recNetType"
    const val REC_PACKAGE_SIZE = "recPackageSize"
    const val REC_IS_NET_CONNECTED = "recIsNetConnected"

    //记录0x68b 是否为重试请求
    const val IS_RETRY_REQUEST = "isRetryRequest"

    const val UIN = "uin"

    const val BEGIN_RECOMMEND_SEQ = "BeginSeq"
    const val END_RECOMMEND_SEQ = "EndSeq"
    const val REPEATED_REQ_FLAG = "repeatedReqFlag"
    const val FAST_RESEND_RETRY_INDEX = "retryIndex"
    const val FIRST_SEND_TIMESTAMPS = "firstSendTimestamps"

    const val REFRESH_TYPE = "refreshType"

    const val ATTR_FOLLOW_TAB_HINT_INDEX = "follow_tab_hint_index"

    // 0x68b与realtime channel共用统一的key
    const val FEEDS_REAL_TIME_SERVICE_KEY = "realTimeServiceKey"


    // 开关请求校验字段
    const val FEEDS_REQUEST_BEGIN_TIME = "feedsRequestBeginTime"
    const val FEEDS_REQUEST_VERSION = "feedsRequestVersion"

    const val FEEDS_REFRESH_TYPE = "FeedsRefreshType"

    // 0x68b是否命中预拉
    const val HIT_FEEDS_PRELOAD_CACHE = "hitFeedsPreloadCache"
}
