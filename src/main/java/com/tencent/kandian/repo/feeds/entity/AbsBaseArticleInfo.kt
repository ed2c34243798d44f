package com.tencent.kandian.repo.feeds.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson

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
    var mSubArticleList: String? = null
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
    }
}
