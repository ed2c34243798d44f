package com.tencent.kandian.repo.feeds.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean
import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import java.net.URL
import org.json.JSONObject

/**
 * One article of a feed, as the feed list shows it and as the (deprecated) article table keeps it:
 * each property below is a column of the table AbsBaseArticleInfo, keyed by innerUniqueID.
 */
@Entity
class AbsBaseArticleInfo : Parcelable {
    var mArticleID: Long = 0L
    var mTitle: String = ""
    var mSummary: String = ""
    var mFirstPagePicUrl: String = ""
    var mOriginalUrl: String = ""
    var mArticleContentUrl: String = ""
    var mTime: Long = 0L
    var mCommentCount: Int = 0
    var mShareCount: Int = 0
    var mSubscribeID: String = ""
    var mSubscribeName: String = ""
    var mRecommendTime: Long = 0L
    var mChannelID: Int = 0
    var mRecommendSeq: Long = 0L
    var mShowBigPicture: Boolean = false
    var mAlgorithmID: Long = 0L
    var mAlgorithmGroup: Int = 0
    var mRecommentdReason: String = ""
    var mJsonVideoList: String? = null
    var mJsonPictureList: String? = null
    var mAbandonRepeatFlag: Int = 0
    var mArticleSubscriptText: String? = null
    var mArticleSubscriptColor: String? = null
    var mArticleFriendLikeText: String? = null
    var mStrategyId: Int = 0
    var mTopicPicWHRatio: Double = 0.0
    var mTopicPicInfo: String? = null
    var thirdIcon: String? = null
    var thirdName: String? = null
    var thirdAction: String? = null
    var busiType: Int = 0
    @PrimaryKey
    var innerUniqueID: String = ""
    var mVideoType: Int = 0
    var mChannelInfoId: Int = 0
    var mChannelInfoName: String? = null
    var mChannelInfoType: Int = 0
    var mChannelInfoDisplayName: String? = null
    var mCommentIconType: Int = 0
    var mServerContext: ByteArray? = null
    var mDiskLikeInfoString: String? = null
    var mSocialFeedInfoByte: ByteArray? = null
    var mTopicRecommendFeedsInfoByte: ByteArray? = null
    var mFeedId: Long = 0L
    var mFeedType: Int = 0
    var mFeedCookie: String? = null
    var mCircleId: Long = 0L
    var mStrCircleId: String? = null
    var mPUinIsActive: Int = 0
    var mIsDispTimestamp: Boolean = false
    var mIsGallery: Int = 0
    var mGalleryPicNumber: Int = 0
    var mIsPolymericGallery: Boolean = false
    var mCommentInfoBytes: ByteArray? = null
    var mPackInfoBytes: ByteArray? = null
    var mSubscribeInfoBytes: ByteArray? = null
    var mVideoPlayCount: Int = 0
    var mLabelListInfoBytes: ByteArray? = null
    var videoJumpChannelID: Int = 0
    var videoJumpChannelType: Int = 0
    var videoJumpChannelName: String = ""
    var businessId: Long = 0L
    var businessName: String = ""
    var businessUrl: String = ""
    var businessNamePrefix: String = ""
    var mAccountLess: Int = 0
    var publishUin: Long = 0L
    var interfaceData: String? = null
    var galleryReprotExdData: String? = null
    var articleStyle: Int = 0
    var proteusItemsData: String? = null
    var msgBoxBriefContent: String? = null
    var msgBoxBriefPreFix: String? = null
    var msgBoxBriefPreFixType: Int = 0
    var mDianDianLabelIconUrl: String? = null
    var mDianDianLabelText: String? = null
    var mArkAppFeedsInfoBytes: ByteArray? = null
    var isAccountShown: Boolean = false
    /** The articles grouped under this one; the column keeps them as their JSON text. */
    var mSubArticleList: List<AbsBaseArticleInfo>? = null
    var mVideoCommentCount: Int = 0
    var mVideoArticleSubsText: String? = null
    var mVideoArticleSubsColor: String? = null
    var mVideoAdsJumpUrl: String? = null
    var mVideoAdsJumpType: Int = 0
    var mVideoAdsSource: Int = 0
    var videoReportInfo: String? = null
    var isSuperTopic: Boolean = false
    var mNewPackInfoBytes: ByteArray? = null
    var mRecommendFollowInfoBytes: ByteArray? = null
    var mRecommendFollowId: Long = 0L
    var gifCoverUrl: String? = null
    var isUseGif: Boolean = false
    var mExtraBiuBriefBytes: ByteArray? = null
    var isExtraBiuExpanded: Boolean = false
    var mMultiBiuSameListBytes: ByteArray? = null
    var hotWordInfoListBytes: ByteArray? = null
    var bytesBusiData: ByteArray? = null
    var rawkey: String? = null
    var iconUrl: String? = null
    var iconWith: Int = 0
    var iconHeight: Int = 0
    var jumpUrl: String? = null
    var uin: Long = 0L
    var nickName: String? = null
    var avatar: String? = null
    var oldCommentId: String? = null
    var content: String? = null
    var hasAwesome: Boolean = false
    var subscriptWording: String? = null
    var subscriptWordingColor: String? = null
    var subscriptBgColor: String? = null
    var subscriptType: Int = 0
    var subscriptLocation: Int = 0
    var mVideoDownloadBarInfoBytes: ByteArray? = null
    var mGWCommonData: String? = null
    var mArticleType: Int = 0
    var mReportCommonData: String? = null
    var mVideoLogoUrl: String? = null
    var clickArea: Int = 0
    var clickJumpTarget: String? = null
    var mPartnerAccountInfoBytes: ByteArray? = null
    var mVideoColumnInfoBytes: ByteArray? = null
    var commentJumpUrl: String? = null
    var vIconUrl: String? = null
    var upIconUrl: String? = null
    var scripCmsInfoByte: ByteArray? = null
    var familyCommentInfoByte: ByteArray? = null
    var srtUniversalIDBytesList: ByteArray? = null
    var multiVideoColumnInfoBytes: ByteArray? = null
    var columnStyle: Int = 0
    var mSimpleVideoColumnInfoBytes: ByteArray? = null
    var mKdLiveInfoBytes: ByteArray? = null
    var mWeishiUGInfo: ByteArray? = null
    var viewRowkey: String? = null
    var hasWalletIcon: Boolean = false
    var columnEntrancesBytes: ByteArray? = null
    var isShowColumnAnimation: Boolean = false
    var isColumnAnimationPlay: Boolean = false
    var commentBtnJumpUrl: String? = null
    var commentShareUrl: String? = null
    var commentId: String? = null
    var commentSrc: Int = 0
    var showBreathAnimation: Boolean = false
    var ptsLitePageName: String? = null
    var ptsItemDataBytes: ByteArray? = null
    var smallGameData: String? = null
    var ptsRoundCornerCard: Boolean = false
    var ptsSpecialCard: Boolean = false
    var aioShareUrl: String? = null
    var qzoneShareUrl: String? = null
    var isForbidReprint: Boolean = false
    var wechatShareUrl: String? = null
    var unowned: Boolean = false
    var bindShowFollowButton: Boolean = false
    var showFollowButtonType: Int = 0
    var dtReportContentType: Int = 0
    var dtReportBackendInfo: String = ""
    var miniProgramName: String? = null
    var miniAppMovieName: String? = null
    var miniRowKey: String? = null
    var isWatchLater: Boolean = false
    var recommendedFlag: Int = 0
    var itemViewType: Int = 0
    var readCount: Int = 0
    var subscriptInfoList: String? = null

    /** Where the article was first shown in the feed; -1 until it is shown. Not a column. */
    @Ignore
    var feedsFirstExposurePos: Int = -1

    /** The reasons a reader may give for disliking the article. Not a column. */
    @Ignore
    var mDislikeInfos: MutableList<DislikeInfo>? = null

    /** Where the article's content comes from, as the article page reports it. Not a column. */
    @Ignore
    var contentSourceFrom: Int = 0

    /** The reply the article page opens at, beside commentId. Not a column. */
    @Ignore
    var subCommentId: String? = null

    /** Whether the article is the header card of the waterfall feed. Not a column. */
    @Ignore
    var ptsWaterFallHeader: Boolean = false

    /** The uin of the account the article belongs to (its subscribe id). */
    val modelSubscribeUin: String get() = mSubscribeID

    /** The video's length in seconds, for the feed's reports. Not a column. */
    @Ignore
    var mVideoDuration: Int = 0

    /** The video's length in seconds, as the player is handed it: the same value as mVideoDuration. */
    var videoDuration: Int
        get() = mVideoDuration
        set(value) { mVideoDuration = value }

    /** The vid of the article's video; empty for an article without one. Not a column. */
    @Ignore
    var mVideoVid: String = ""

    /** mVideoVid as the player is handed it: null for an article without a video. */
    var videoVid: String?
        get() = mVideoVid.ifEmpty { null }
        set(value) { mVideoVid = value ?: "" }

    /** The cover picture of the article's video; null for an article without one. Not a column. */
    @Ignore
    var mVideoCoverUrl: URL? = null

    /** mVideoCoverUrl under the name the player and the channel handler use. */
    var videoCoverURL: URL?
        get() = mVideoCoverUrl
        set(value) { mVideoCoverUrl = value }

    /** The video's size in pixels. Not columns. */
    @Ignore
    var videoWidth: Int = 0
    @Ignore
    var videoHeight: Int = 0

    /** The account that published a third-party video, and its name. Not columns. */
    @Ignore
    var thirdUin: String? = null
    @Ignore
    var thirdUinName: String? = null

    /** The size in bytes of the video file. Not a column. */
    @Ignore
    var mxgFileSize: Long = 0L

    /** The social part of a feed article (poster, re-share, UGC videos); null for a plain article. Not a column. */
    @Ignore
    var mSocialFeedInfo: SocializeFeedsInfo? = null

    /** Set by RIJFeedsType.isGalleryChannelArticle when the article shows as a gallery of the channel. Not a column. */
    @Ignore
    var mIsGalleryChannel: Boolean = false

    /** Whether the article sits inside a polymeric group. Not a column. */
    @Ignore
    var mIsInPolymeric: Boolean = false

    /** The articles of a polymeric group that this article wraps. Not a column. */
    @Ignore
    var mGroupSubArticleList: MutableList<AbsBaseArticleInfo>? = null

    /** The gallery part of a gallery article (its style: 1 big, 2 double, 3 triple). Not a column. */
    @Ignore
    @Transient
    var mGalleryFeedsInfo: articlesummary.GalleryFeedsInfo? = null

    /** Whether an article already shown for real is dropped when the feed sends it again. Not a column. */
    @Ignore
    var isNeeaRealExposureFilter: Boolean = false

    /** When the feed last refreshed the article, in epoch milliseconds as a string. Not a column. */
    @Ignore
    var mRefreshTime: String? = null

    /** Whether the card shows two articles side by side. Not a column. */
    @Ignore
    var isTwoItem: Boolean = false

    /** Whether the article is a short PGC post. Not a column. */
    @Ignore
    var isPGCShortContent: Boolean = false

    /** The Proteus card data (proteusItemsData) parsed ahead of the feed's binding (RIJPreParseData). Not a column. */
    @Ignore
    @Transient
    var mProteusItemDataJson: JSONObject? = null

    /** The card's template with the data bound, built ahead of the feed's binding (RIJPreParseData). Not a column. */
    @Ignore
    @Transient
    var mProteusTemplateBean: TemplateBean? = null

    /** Drops the template built ahead (the feed keeps templates only for the articles near the reader); it is built again when needed. */
    fun invalidateProteusTemplateBean() {
        mProteusTemplateBean = null
    }

    /** A short description of the article for logs. */
    fun toSString(): String =
        "AbsBaseArticleInfo(innerUniqueID=$innerUniqueID, mArticleID=$mArticleID, mTitle=$mTitle, mFeedType=$mFeedType, " +
            "mVideoVid=$mVideoVid, articleStyle=$articleStyle)"

    /** An article travels between pages as its JSON form, every property included. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AbsBaseArticleInfo> {
        private val GSON = Gson()

        override fun createFromParcel(parcel: Parcel): AbsBaseArticleInfo =
            GSON.fromJson(parcel.readString(), AbsBaseArticleInfo::class.java)

        override fun newArray(size: Int): Array<AbsBaseArticleInfo?> = arrayOfNulls(size)

        /** mSubArticleList as its column keeps it. */
        @JvmStatic
        fun subArticleListToText(list: List<AbsBaseArticleInfo>?): String? = list?.let { GSON.toJson(it) }

        /** mSubArticleList back from its column. */
        @JvmStatic
        fun subArticleListFromText(text: String?): List<AbsBaseArticleInfo>? =
            text?.let { GSON.fromJson(it, Array<AbsBaseArticleInfo>::class.java)?.toList() }
    }
}
