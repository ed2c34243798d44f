/*
 * Plain mutable holders for one article of a pack card and its optional topic, question and video
 * parts. They have no logic: every field starts at 0, an empty string or null. A part the message
 * lacks stays null.
 */
package com.tencent.kandian.repo.feeds.entity

/**
 * One second-level article of a pack (polymeric) card, as NewPolymericInfo reads it from and writes it to
 * articlesummary.PackArticleInfo.
 */
class PackArticleInfo {
    var articleID: Long = 0L
    var articleTitle: String? = null
    var articleSummary: String? = null
    var firstPagePicUrl: String? = null
    var articleContentUrl: String? = null
    var subscribeID: String? = null
    var subscribeName: String? = null
    var cellStyleID: String? = null
    var gifCoverUrl: Int = 0
    var playCount: Int = 0
    var playCountStr: String? = null
    var commentCount: Int = 0
    var reportCommonData: String? = null
    var algorithmID: Long = 0L
    var strategyID: Int = 0
    var innerUniqID: String? = null
    var isGallery: Int = 0
    var galleryPicNum: Int = 0
    /**
     * Unlike the other texts it is non-null, starting as an empty string.
     */
    var buttonWording: String = ""
    var feedsID: Long = 0L
    var feedsType: Int = 0
    var topicExtraInfo: PackTopicExtraInfo? = null
    var questionAnswerExtraInfo: PackQuestionAnswerExtraInfo? = null
    var videoInfo: PackVideoInfo? = null

    /**
     * Prints only the four ids and the title, and ends in a newline so consecutive entries in a
     * log each start on their own line.
     */
    override fun toString(): String =
        "PackArticleInfo articleID = $articleID title = $articleTitle innerUniqID = $innerUniqID feedsID = $feedsID\n"
}

/** The topic of a pack article (articlesummary.PackTopicExtraInfo). */
class PackTopicExtraInfo {
    /**
     * The topic's fields keep 0 or null until NewPolymericInfo fills them.
     */
    var joinCount: Int = 0
    var joinWording: String? = null
    var topicName: String? = null
    var joinId: Int = 0
    var adTag: Int = 0
}

/** The question of a pack article (articlesummary.PackQuestionAnswerExtraInfo). */
class PackQuestionAnswerExtraInfo {
    var rowKey: String? = null
    var description: String? = null
}

/** The video of a pack article (articlesummary.PackVideoInfo). */
class PackVideoInfo {
    var businessType: Int = 0
    var vid: String? = null
    var width: Int = 0
    var height: Int = 0
    var duration: Int = 0
    var xgFileSize: Long = 0L
    /**
     * A number here, with 0 for none. The article's own thirdUin is text instead, set to null when
     * the uin is 0 (RIJ0x68bDataProcessHandler).
     */
    var thirdUin: Long = 0L
    var thirdUrl: String? = null
    var shareUrl: String? = null
    var thirdUinName: String? = null
    var thirdName: String? = null
    var thirdIcon: String? = null
    var thirdAction: String? = null
}
