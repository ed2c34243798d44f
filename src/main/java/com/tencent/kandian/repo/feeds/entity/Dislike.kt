package com.tencent.kandian.repo.feeds.entity

/**
 * One reason a reader may give for disliking an article (an account, a tag or a kind of content).
 */
class DislikeInfo {
    var describe: String? = null
    var puin: String? = ""
    var tagID: Long = 0L
    var type: Int = 0
}

/**
 * What a dislike of one article tells the feed service (command 0x46f).
 */
class DislikeParam {
    var mArticleId: Long = 0L
    var mReasonId: Int = 0
    var mFeedId: Long = 0L
    var mPublishUin: Long = 0L
    var topicId: Long = 0L
    var mRowkey: String = ""
    var mTagIds: List<Long>? = null
    var mDislikeInfoList: List<DislikeInfo>? = null
}

/**
 * The feed service's answer to one article's dislike.
 */
class DislikeResult {
    var mArticleId: Long = 0L
    var mResult: Int = 0
    var mMessage: String = ""
}

/**
 * The dislike of an article for the chosen reasons; articleId, when given, names the article instead of its own id.
 */
fun makeDislikeParam(articleInfo: AbsBaseArticleInfo, dislikeInfos: List<DislikeInfo?>?, articleId: String? = null): DislikeParam =
    DislikeParam().apply {
        val reasons = dislikeInfos?.filterNotNull() ?: emptyList()
        mArticleId = articleId?.toLongOrNull() ?: articleInfo.mArticleID
        mFeedId = articleInfo.mFeedId
        mPublishUin = articleInfo.mSubscribeID.toLongOrNull() ?: 0L
        mRowkey = articleInfo.innerUniqueID
        mTagIds = reasons.map { it.tagID }
        mDislikeInfoList = reasons
    }
