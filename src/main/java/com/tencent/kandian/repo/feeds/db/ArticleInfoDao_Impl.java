/*
 * Maps AbsBaseArticleInfo to and from its Room table for the feed. bindAll writes all 164 columns
 * by position for both the insert and the update adapter, and __entityCursorConverter reads them
 * back by column name. The suspend reads getAll, queryMoreThanSeq and querySmallThanSeq each run
 * one pooled query and convert every row. Each write runs inside its own explicit transaction.
 * deleteWithChannelID clears a whole channel by mChannelID. mSubArticleList is the only field
 * converted through helpers on AbsBaseArticleInfo, in both directions. Booleans become 1 or 0, and
 * every other value is bound as it stands.
 */
package com.tencent.kandian.repo.feeds.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the AbsBaseArticleInfo table, in the form Room's generator gives: every column
 * in the order of the table, the row keyed by innerUniqueID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleInfoDao_Impl implements ArticleInfoDao {
  // The adapters, the shared statement and every query below are built on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AbsBaseArticleInfo> __insertionAdapterOfAbsBaseArticleInfo;

  private final EntityDeletionOrUpdateAdapter<AbsBaseArticleInfo> __deletionAdapterOfAbsBaseArticleInfo;

  private final EntityDeletionOrUpdateAdapter<AbsBaseArticleInfo> __updateAdapterOfAbsBaseArticleInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithChannelID;

  public ArticleInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an article that clashes with an existing row on a key is replaced
    // wholesale. Saving a refreshed article therefore overwrites all 164 columns, including any
    // the caller left at default values.
    this.__insertionAdapterOfAbsBaseArticleInfo = new EntityInsertionAdapter<AbsBaseArticleInfo>(__db) {
      @Override
      public String createQuery() {
        // Column n in this list receives parameter n from bindAll. For example, mChannelID is the
        // 13th name and bindAll binds getMChannelID at 13, so adding or moving a column means
        // changing both places.
        return "INSERT OR REPLACE INTO `AbsBaseArticleInfo` (`mArticleID`,`mTitle`,`mSummary`,`mFirstPagePicUrl`,`mOriginalUrl`,`mArticleContentUrl`,`mTime`,`mCommentCount`,`mShareCount`,`mSubscribeID`,`mSubscribeName`,`mRecommendTime`,`mChannelID`,`mRecommendSeq`,`mShowBigPicture`,`mAlgorithmID`,`mAlgorithmGroup`,`mRecommentdReason`,`mJsonVideoList`,`mJsonPictureList`,`mAbandonRepeatFlag`,`mArticleSubscriptText`,`mArticleSubscriptColor`,`mArticleFriendLikeText`,`mStrategyId`,`mTopicPicWHRatio`,`mTopicPicInfo`,`thirdIcon`,`thirdName`,`thirdAction`,`busiType`,`innerUniqueID`,`mVideoType`,`mChannelInfoId`,`mChannelInfoName`,`mChannelInfoType`,`mChannelInfoDisplayName`,`mCommentIconType`,`mServerContext`,`mDiskLikeInfoString`,`mSocialFeedInfoByte`,`mTopicRecommendFeedsInfoByte`,`mFeedId`,`mFeedType`,`mFeedCookie`,`mCircleId`,`mStrCircleId`,`mPUinIsActive`,`mIsDispTimestamp`,`mIsGallery`,`mGalleryPicNumber`,`mIsPolymericGallery`,`mCommentInfoBytes`,`mPackInfoBytes`,`mSubscribeInfoBytes`,`mVideoPlayCount`,`mLabelListInfoBytes`,`videoJumpChannelID`,`videoJumpChannelType`,`videoJumpChannelName`,`businessId`,`businessName`,`businessUrl`,`businessNamePrefix`,`mAccountLess`,`publishUin`,`interfaceData`,`galleryReprotExdData`,`articleStyle`,`proteusItemsData`,`msgBoxBriefContent`,`msgBoxBriefPreFix`,`msgBoxBriefPreFixType`,`mDianDianLabelIconUrl`,`mDianDianLabelText`,`mArkAppFeedsInfoBytes`,`isAccountShown`,`mSubArticleList`,`mVideoCommentCount`,`mVideoArticleSubsText`,`mVideoArticleSubsColor`,`mVideoAdsJumpUrl`,`mVideoAdsJumpType`,`mVideoAdsSource`,`videoReportInfo`,`isSuperTopic`,`mNewPackInfoBytes`,`mRecommendFollowInfoBytes`,`mRecommendFollowId`,`gifCoverUrl`,`isUseGif`,`mExtraBiuBriefBytes`,`isExtraBiuExpanded`,`mMultiBiuSameListBytes`,`hotWordInfoListBytes`,`bytesBusiData`,`rawkey`,`iconUrl`,`iconWith`,`iconHeight`,`jumpUrl`,`uin`,`nickName`,`avatar`,`oldCommentId`,`content`,`hasAwesome`,`subscriptWording`,`subscriptWordingColor`,`subscriptBgColor`,`subscriptType`,`subscriptLocation`,`mVideoDownloadBarInfoBytes`,`mGWCommonData`,`mArticleType`,`mReportCommonData`,`mVideoLogoUrl`,`clickArea`,`clickJumpTarget`,`mPartnerAccountInfoBytes`,`mVideoColumnInfoBytes`,`commentJumpUrl`,`vIconUrl`,`upIconUrl`,`scripCmsInfoByte`,`familyCommentInfoByte`,`srtUniversalIDBytesList`,`multiVideoColumnInfoBytes`,`columnStyle`,`mSimpleVideoColumnInfoBytes`,`mKdLiveInfoBytes`,`mWeishiUGInfo`,`viewRowkey`,`hasWalletIcon`,`columnEntrancesBytes`,`isShowColumnAnimation`,`isColumnAnimationPlay`,`commentBtnJumpUrl`,`commentShareUrl`,`commentId`,`commentSrc`,`showBreathAnimation`,`ptsLitePageName`,`ptsItemDataBytes`,`smallGameData`,`ptsRoundCornerCard`,`ptsSpecialCard`,`aioShareUrl`,`qzoneShareUrl`,`isForbidReprint`,`wechatShareUrl`,`unowned`,`bindShowFollowButton`,`showFollowButtonType`,`dtReportContentType`,`dtReportBackendInfo`,`miniProgramName`,`miniAppMovieName`,`miniRowKey`,`isWatchLater`,`recommendedFlag`,`itemViewType`,`readCount`,`subscriptInfoList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbsBaseArticleInfo value) {
        // Shares bindAll with the update adapter, so an insert and an update write identical
        // values to the same positions.
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfAbsBaseArticleInfo = new EntityDeletionOrUpdateAdapter<AbsBaseArticleInfo>(__db) {
      @Override
      public String createQuery() {
        // Only innerUniqueID is compared, so a stale copy of an article still deletes the current
        // row. Its other fields are ignored.
        return "DELETE FROM `AbsBaseArticleInfo` WHERE `innerUniqueID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbsBaseArticleInfo value) {
        // Only the key is bound. An entity whose innerUniqueID has no row leaves the table
        // unchanged.
        stmt.bindString(1, value.getInnerUniqueID());
      }
    };
    this.__updateAdapterOfAbsBaseArticleInfo = new EntityDeletionOrUpdateAdapter<AbsBaseArticleInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint clash throws out of this statement. The transaction
        // opened in update then ends without committing.
        return "UPDATE OR ABORT `AbsBaseArticleInfo` SET `mArticleID` = ?,`mTitle` = ?,`mSummary` = ?,`mFirstPagePicUrl` = ?,`mOriginalUrl` = ?,`mArticleContentUrl` = ?,`mTime` = ?,`mCommentCount` = ?,`mShareCount` = ?,`mSubscribeID` = ?,`mSubscribeName` = ?,`mRecommendTime` = ?,`mChannelID` = ?,`mRecommendSeq` = ?,`mShowBigPicture` = ?,`mAlgorithmID` = ?,`mAlgorithmGroup` = ?,`mRecommentdReason` = ?,`mJsonVideoList` = ?,`mJsonPictureList` = ?,`mAbandonRepeatFlag` = ?,`mArticleSubscriptText` = ?,`mArticleSubscriptColor` = ?,`mArticleFriendLikeText` = ?,`mStrategyId` = ?,`mTopicPicWHRatio` = ?,`mTopicPicInfo` = ?,`thirdIcon` = ?,`thirdName` = ?,`thirdAction` = ?,`busiType` = ?,`innerUniqueID` = ?,`mVideoType` = ?,`mChannelInfoId` = ?,`mChannelInfoName` = ?,`mChannelInfoType` = ?,`mChannelInfoDisplayName` = ?,`mCommentIconType` = ?,`mServerContext` = ?,`mDiskLikeInfoString` = ?,`mSocialFeedInfoByte` = ?,`mTopicRecommendFeedsInfoByte` = ?,`mFeedId` = ?,`mFeedType` = ?,`mFeedCookie` = ?,`mCircleId` = ?,`mStrCircleId` = ?,`mPUinIsActive` = ?,`mIsDispTimestamp` = ?,`mIsGallery` = ?,`mGalleryPicNumber` = ?,`mIsPolymericGallery` = ?,`mCommentInfoBytes` = ?,`mPackInfoBytes` = ?,`mSubscribeInfoBytes` = ?,`mVideoPlayCount` = ?,`mLabelListInfoBytes` = ?,`videoJumpChannelID` = ?,`videoJumpChannelType` = ?,`videoJumpChannelName` = ?,`businessId` = ?,`businessName` = ?,`businessUrl` = ?,`businessNamePrefix` = ?,`mAccountLess` = ?,`publishUin` = ?,`interfaceData` = ?,`galleryReprotExdData` = ?,`articleStyle` = ?,`proteusItemsData` = ?,`msgBoxBriefContent` = ?,`msgBoxBriefPreFix` = ?,`msgBoxBriefPreFixType` = ?,`mDianDianLabelIconUrl` = ?,`mDianDianLabelText` = ?,`mArkAppFeedsInfoBytes` = ?,`isAccountShown` = ?,`mSubArticleList` = ?,`mVideoCommentCount` = ?,`mVideoArticleSubsText` = ?,`mVideoArticleSubsColor` = ?,`mVideoAdsJumpUrl` = ?,`mVideoAdsJumpType` = ?,`mVideoAdsSource` = ?,`videoReportInfo` = ?,`isSuperTopic` = ?,`mNewPackInfoBytes` = ?,`mRecommendFollowInfoBytes` = ?,`mRecommendFollowId` = ?,`gifCoverUrl` = ?,`isUseGif` = ?,`mExtraBiuBriefBytes` = ?,`isExtraBiuExpanded` = ?,`mMultiBiuSameListBytes` = ?,`hotWordInfoListBytes` = ?,`bytesBusiData` = ?,`rawkey` = ?,`iconUrl` = ?,`iconWith` = ?,`iconHeight` = ?,`jumpUrl` = ?,`uin` = ?,`nickName` = ?,`avatar` = ?,`oldCommentId` = ?,`content` = ?,`hasAwesome` = ?,`subscriptWording` = ?,`subscriptWordingColor` = ?,`subscriptBgColor` = ?,`subscriptType` = ?,`subscriptLocation` = ?,`mVideoDownloadBarInfoBytes` = ?,`mGWCommonData` = ?,`mArticleType` = ?,`mReportCommonData` = ?,`mVideoLogoUrl` = ?,`clickArea` = ?,`clickJumpTarget` = ?,`mPartnerAccountInfoBytes` = ?,`mVideoColumnInfoBytes` = ?,`commentJumpUrl` = ?,`vIconUrl` = ?,`upIconUrl` = ?,`scripCmsInfoByte` = ?,`familyCommentInfoByte` = ?,`srtUniversalIDBytesList` = ?,`multiVideoColumnInfoBytes` = ?,`columnStyle` = ?,`mSimpleVideoColumnInfoBytes` = ?,`mKdLiveInfoBytes` = ?,`mWeishiUGInfo` = ?,`viewRowkey` = ?,`hasWalletIcon` = ?,`columnEntrancesBytes` = ?,`isShowColumnAnimation` = ?,`isColumnAnimationPlay` = ?,`commentBtnJumpUrl` = ?,`commentShareUrl` = ?,`commentId` = ?,`commentSrc` = ?,`showBreathAnimation` = ?,`ptsLitePageName` = ?,`ptsItemDataBytes` = ?,`smallGameData` = ?,`ptsRoundCornerCard` = ?,`ptsSpecialCard` = ?,`aioShareUrl` = ?,`qzoneShareUrl` = ?,`isForbidReprint` = ?,`wechatShareUrl` = ?,`unowned` = ?,`bindShowFollowButton` = ?,`showFollowButtonType` = ?,`dtReportContentType` = ?,`dtReportBackendInfo` = ?,`miniProgramName` = ?,`miniAppMovieName` = ?,`miniRowKey` = ?,`isWatchLater` = ?,`recommendedFlag` = ?,`itemViewType` = ?,`readCount` = ?,`subscriptInfoList` = ? WHERE `innerUniqueID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbsBaseArticleInfo value) {
        // Parameters 1 to 164 fill the SET list exactly as they do for an insert.
        bindAll(stmt, value);
        // Position 165 is the question mark in the WHERE clause. SET also writes innerUniqueID at
        // 32 from the same getter, so an update never changes a row's key.
        stmt.bindString(165, value.getInnerUniqueID());
      }
    };
    this.__preparedStmtOfDeleteWithChannelID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every article of one channel in a single statement. deleteWithChannelID binds
        // the channel at parameter 1.
        return "DELETE FROM AbsBaseArticleInfo WHERE mChannelID = ?";
      }
    };
  }

  /** Binds every column, in table order, from 1. */
  private static void bindAll(SupportSQLiteStatement stmt, AbsBaseArticleInfo value) {
        // Primitive fields are bound with bindLong directly and never become SQL NULL, so an unset
        // count or id is stored as 0.
        stmt.bindLong(1, value.getMArticleID());
        // Each nullable string is tested first, so a null field becomes SQL NULL. The converter
        // tests isNull before getString, so null survives the round trip as null.
        if (value.getMTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMTitle());
        }
        if (value.getMSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMSummary());
        }
        if (value.getMFirstPagePicUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMFirstPagePicUrl());
        }
        if (value.getMOriginalUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMOriginalUrl());
        }
        if (value.getMArticleContentUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMArticleContentUrl());
        }
        // Positions 7 to 9 hold primitives. The converter reads mTime back with getLong and the
        // two counts with getInt, matching the field types.
        stmt.bindLong(7, value.getMTime());
        stmt.bindLong(8, value.getMCommentCount());
        stmt.bindLong(9, value.getMShareCount());
        if (value.getMSubscribeID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMSubscribeID());
        }
        if (value.getMSubscribeName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMSubscribeName());
        }
        stmt.bindLong(12, value.getMRecommendTime());
        // mChannelID at 13 is the column deleteWithChannelID filters on. mRecommendSeq at 14 is
        // the column both range queries compare and sort by.
        stmt.bindLong(13, value.getMChannelID());
        stmt.bindLong(14, value.getMRecommendSeq());
        // Booleans are stored as 1 or 0. The converter reads any non-zero integer back as true, so
        // a stored 1 reads back true and a 0 reads back false.
        stmt.bindLong(15, value.getMShowBigPicture() ? 1 : 0);
        stmt.bindLong(16, value.getMAlgorithmID());
        stmt.bindLong(17, value.getMAlgorithmGroup());
        if (value.getMRecommentdReason() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMRecommentdReason());
        }
        if (value.getMJsonVideoList() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMJsonVideoList());
        }
        if (value.getMJsonPictureList() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMJsonPictureList());
        }
        // mAbandonRepeatFlag at 21 is an int and is stored as given, not folded to 0 or 1 like the
        // booleans.
        stmt.bindLong(21, value.getMAbandonRepeatFlag());
        if (value.getMArticleSubscriptText() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMArticleSubscriptText());
        }
        if (value.getMArticleSubscriptColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMArticleSubscriptColor());
        }
        if (value.getMArticleFriendLikeText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMArticleFriendLikeText());
        }
        // mStrategyId at 25 is a plain int. It is read back with getInt.
        stmt.bindLong(25, value.getMStrategyId());
        // This is the only floating-point column. bindDouble here pairs with getDouble in the
        // converter, so a ratio of 1.5 comes back as 1.5 rather than being cut to 1.
        stmt.bindDouble(26, value.getMTopicPicWHRatio());
        if (value.getMTopicPicInfo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMTopicPicInfo());
        }
        if (value.getThirdIcon() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getThirdIcon());
        }
        if (value.getThirdName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getThirdName());
        }
        if (value.getThirdAction() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getThirdAction());
        }
        stmt.bindLong(31, value.getBusiType());
        // innerUniqueID at 32 goes through the same null test as the other strings. Its value is
        // also what the update and delete adapters match on.
        if (value.getInnerUniqueID() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getInnerUniqueID());
        }
        // Positions 33, 34 and 36 are ints. The channel name and display name strings in between,
        // at 35 and 37, are nullable.
        stmt.bindLong(33, value.getMVideoType());
        stmt.bindLong(34, value.getMChannelInfoId());
        if (value.getMChannelInfoName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMChannelInfoName());
        }
        stmt.bindLong(36, value.getMChannelInfoType());
        if (value.getMChannelInfoDisplayName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMChannelInfoDisplayName());
        }
        stmt.bindLong(38, value.getMCommentIconType());
        // Byte arrays are bound as BLOBs. A null array stores SQL NULL, and the converter maps
        // that back to null rather than to an empty array.
        if (value.getMServerContext() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindBlob(39, value.getMServerContext());
        }
        if (value.getMDiskLikeInfoString() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMDiskLikeInfoString());
        }
        if (value.getMSocialFeedInfoByte() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindBlob(41, value.getMSocialFeedInfoByte());
        }
        if (value.getMTopicRecommendFeedsInfoByte() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindBlob(42, value.getMTopicRecommendFeedsInfoByte());
        }
        // mFeedId at 43 and mCircleId at 46 are read back with getLong. mFeedType at 44 is read
        // back with getInt.
        stmt.bindLong(43, value.getMFeedId());
        stmt.bindLong(44, value.getMFeedType());
        if (value.getMFeedCookie() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMFeedCookie());
        }
        stmt.bindLong(46, value.getMCircleId());
        if (value.getMStrCircleId() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMStrCircleId());
        }
        stmt.bindLong(48, value.getMPUinIsActive());
        // Positions 49 and 52 are booleans stored as 1 or 0. mIsGallery at 50 is an int stored as
        // given, so a value of 2 there stays 2.
        stmt.bindLong(49, value.getMIsDispTimestamp() ? 1 : 0);
        stmt.bindLong(50, value.getMIsGallery());
        stmt.bindLong(51, value.getMGalleryPicNumber());
        stmt.bindLong(52, value.getMIsPolymericGallery() ? 1 : 0);
        if (value.getMCommentInfoBytes() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindBlob(53, value.getMCommentInfoBytes());
        }
        // The pack bytes at 54 are stored exactly as given. The table keeps them opaque, and any
        // parsing of them happens outside this DAO.
        if (value.getMPackInfoBytes() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindBlob(54, value.getMPackInfoBytes());
        }
        if (value.getMSubscribeInfoBytes() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindBlob(55, value.getMSubscribeInfoBytes());
        }
        // mVideoPlayCount at 56 is read back with getInt, matching its int field.
        stmt.bindLong(56, value.getMVideoPlayCount());
        if (value.getMLabelListInfoBytes() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindBlob(57, value.getMLabelListInfoBytes());
        }
        // The video jump channel id and type at 58 and 59 are plain ints. The name at 60 is
        // nullable text.
        stmt.bindLong(58, value.getVideoJumpChannelID());
        stmt.bindLong(59, value.getVideoJumpChannelType());
        if (value.getVideoJumpChannelName() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getVideoJumpChannelName());
        }
        // businessId at 61 is read back with getLong, unlike the int ids nearby.
        stmt.bindLong(61, value.getBusinessId());
        if (value.getBusinessName() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getBusinessName());
        }
        if (value.getBusinessUrl() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getBusinessUrl());
        }
        if (value.getBusinessNamePrefix() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getBusinessNamePrefix());
        }
        // mAccountLess at 65 is read back with getInt and publishUin at 66 with getLong.
        stmt.bindLong(65, value.getMAccountLess());
        stmt.bindLong(66, value.getPublishUin());
        if (value.getInterfaceData() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getInterfaceData());
        }
        if (value.getGalleryReprotExdData() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getGalleryReprotExdData());
        }
        stmt.bindLong(69, value.getArticleStyle());
        // proteusItemsData at 70 is kept as is, including null. After a reload,
        // getBaseItemViewType in RIJBaseItemViewType sees the same value when it decides on the
        // Proteus card.
        if (value.getProteusItemsData() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getProteusItemsData());
        }
        if (value.getMsgBoxBriefContent() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getMsgBoxBriefContent());
        }
        if (value.getMsgBoxBriefPreFix() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getMsgBoxBriefPreFix());
        }
        // msgBoxBriefPreFixType at 73 is an int. The two brief strings before it, at 71 and 72,
        // are nullable.
        stmt.bindLong(73, value.getMsgBoxBriefPreFixType());
        if (value.getMDianDianLabelIconUrl() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getMDianDianLabelIconUrl());
        }
        if (value.getMDianDianLabelText() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getMDianDianLabelText());
        }
        if (value.getMArkAppFeedsInfoBytes() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindBlob(76, value.getMArkAppFeedsInfoBytes());
        }
        // isAccountShown at 77 comes from a Kotlin boolean property with an is-prefixed getter.
        // The converter uses the matching setter, setAccountShown.
        stmt.bindLong(77, value.isAccountShown() ? 1 : 0);
        // mSubArticleList is the one field that is not itself a SQLite type. It is turned into
        // text before binding, and null text binds NULL at 78. The converter passes the stored
        // text, or null, to subArticleListFromText to rebuild the list.
        final String _tmpSubArticleList = AbsBaseArticleInfo.subArticleListToText(value.getMSubArticleList());
        if (_tmpSubArticleList == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, _tmpSubArticleList);
        }
        stmt.bindLong(79, value.getMVideoCommentCount());
        if (value.getMVideoArticleSubsText() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getMVideoArticleSubsText());
        }
        if (value.getMVideoArticleSubsColor() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getMVideoArticleSubsColor());
        }
        if (value.getMVideoAdsJumpUrl() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getMVideoAdsJumpUrl());
        }
        // Positions 83 and 84 are ints stored as given.
        stmt.bindLong(83, value.getMVideoAdsJumpType());
        stmt.bindLong(84, value.getMVideoAdsSource());
        if (value.getVideoReportInfo() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getVideoReportInfo());
        }
        // isSuperTopic at 86 is a boolean stored as 1 or 0. The converter restores it with
        // setSuperTopic.
        stmt.bindLong(86, value.isSuperTopic() ? 1 : 0);
        if (value.getMNewPackInfoBytes() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindBlob(87, value.getMNewPackInfoBytes());
        }
        if (value.getMRecommendFollowInfoBytes() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindBlob(88, value.getMRecommendFollowInfoBytes());
        }
        // mRecommendFollowId at 89 is read back with getLong.
        stmt.bindLong(89, value.getMRecommendFollowId());
        if (value.getGifCoverUrl() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.getGifCoverUrl());
        }
        // Positions 91 and 93 are booleans. The byte arrays at 92, 94, 95 and 96 around them are
        // nullable BLOBs.
        stmt.bindLong(91, value.isUseGif() ? 1 : 0);
        if (value.getMExtraBiuBriefBytes() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindBlob(92, value.getMExtraBiuBriefBytes());
        }
        stmt.bindLong(93, value.isExtraBiuExpanded() ? 1 : 0);
        if (value.getMMultiBiuSameListBytes() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindBlob(94, value.getMMultiBiuSameListBytes());
        }
        if (value.getHotWordInfoListBytes() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindBlob(95, value.getHotWordInfoListBytes());
        }
        if (value.getBytesBusiData() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindBlob(96, value.getBytesBusiData());
        }
        if (value.getRawkey() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.getRawkey());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, value.getIconUrl());
        }
        // iconWith and iconHeight at 99 and 100 are ints, and an unset size is stored as 0.
        stmt.bindLong(99, value.getIconWith());
        stmt.bindLong(100, value.getIconHeight());
        if (value.getJumpUrl() == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, value.getJumpUrl());
        }
        // uin at 102 is read back with getLong.
        stmt.bindLong(102, value.getUin());
        if (value.getNickName() == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, value.getAvatar());
        }
        if (value.getOldCommentId() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.getOldCommentId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.getContent());
        }
        // hasAwesome at 107 is a boolean stored as 1 or 0.
        stmt.bindLong(107, value.getHasAwesome() ? 1 : 0);
        if (value.getSubscriptWording() == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindString(108, value.getSubscriptWording());
        }
        if (value.getSubscriptWordingColor() == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindString(109, value.getSubscriptWordingColor());
        }
        if (value.getSubscriptBgColor() == null) {
          stmt.bindNull(110);
        } else {
          stmt.bindString(110, value.getSubscriptBgColor());
        }
        // subscriptType and subscriptLocation at 111 and 112 are ints. The three subscript strings
        // before them are nullable.
        stmt.bindLong(111, value.getSubscriptType());
        stmt.bindLong(112, value.getSubscriptLocation());
        if (value.getMVideoDownloadBarInfoBytes() == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindBlob(113, value.getMVideoDownloadBarInfoBytes());
        }
        if (value.getMGWCommonData() == null) {
          stmt.bindNull(114);
        } else {
          stmt.bindString(114, value.getMGWCommonData());
        }
        // mArticleType at 115 is an int and is read back with getInt.
        stmt.bindLong(115, value.getMArticleType());
        if (value.getMReportCommonData() == null) {
          stmt.bindNull(116);
        } else {
          stmt.bindString(116, value.getMReportCommonData());
        }
        if (value.getMVideoLogoUrl() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindString(117, value.getMVideoLogoUrl());
        }
        // clickArea at 118 is an int. clickJumpTarget at 119 is nullable text.
        stmt.bindLong(118, value.getClickArea());
        if (value.getClickJumpTarget() == null) {
          stmt.bindNull(119);
        } else {
          stmt.bindString(119, value.getClickJumpTarget());
        }
        if (value.getMPartnerAccountInfoBytes() == null) {
          stmt.bindNull(120);
        } else {
          stmt.bindBlob(120, value.getMPartnerAccountInfoBytes());
        }
        if (value.getMVideoColumnInfoBytes() == null) {
          stmt.bindNull(121);
        } else {
          stmt.bindBlob(121, value.getMVideoColumnInfoBytes());
        }
        if (value.getCommentJumpUrl() == null) {
          stmt.bindNull(122);
        } else {
          stmt.bindString(122, value.getCommentJumpUrl());
        }
        if (value.getVIconUrl() == null) {
          stmt.bindNull(123);
        } else {
          stmt.bindString(123, value.getVIconUrl());
        }
        if (value.getUpIconUrl() == null) {
          stmt.bindNull(124);
        } else {
          stmt.bindString(124, value.getUpIconUrl());
        }
        if (value.getScripCmsInfoByte() == null) {
          stmt.bindNull(125);
        } else {
          stmt.bindBlob(125, value.getScripCmsInfoByte());
        }
        if (value.getFamilyCommentInfoByte() == null) {
          stmt.bindNull(126);
        } else {
          stmt.bindBlob(126, value.getFamilyCommentInfoByte());
        }
        if (value.getSrtUniversalIDBytesList() == null) {
          stmt.bindNull(127);
        } else {
          stmt.bindBlob(127, value.getSrtUniversalIDBytesList());
        }
        if (value.getMultiVideoColumnInfoBytes() == null) {
          stmt.bindNull(128);
        } else {
          stmt.bindBlob(128, value.getMultiVideoColumnInfoBytes());
        }
        // columnStyle at 129 is an int. The column-related byte arrays at 128, 130 and 131 are
        // nullable BLOBs.
        stmt.bindLong(129, value.getColumnStyle());
        if (value.getMSimpleVideoColumnInfoBytes() == null) {
          stmt.bindNull(130);
        } else {
          stmt.bindBlob(130, value.getMSimpleVideoColumnInfoBytes());
        }
        if (value.getMKdLiveInfoBytes() == null) {
          stmt.bindNull(131);
        } else {
          stmt.bindBlob(131, value.getMKdLiveInfoBytes());
        }
        if (value.getMWeishiUGInfo() == null) {
          stmt.bindNull(132);
        } else {
          stmt.bindBlob(132, value.getMWeishiUGInfo());
        }
        if (value.getViewRowkey() == null) {
          stmt.bindNull(133);
        } else {
          stmt.bindString(133, value.getViewRowkey());
        }
        // hasWalletIcon at 134 is a boolean. The entrance bytes at 135 are a nullable BLOB.
        stmt.bindLong(134, value.getHasWalletIcon() ? 1 : 0);
        if (value.getColumnEntrancesBytes() == null) {
          stmt.bindNull(135);
        } else {
          stmt.bindBlob(135, value.getColumnEntrancesBytes());
        }
        // Positions 136 and 137 are booleans. The converter restores them with
        // setShowColumnAnimation and setColumnAnimationPlay.
        stmt.bindLong(136, value.isShowColumnAnimation() ? 1 : 0);
        stmt.bindLong(137, value.isColumnAnimationPlay() ? 1 : 0);
        if (value.getCommentBtnJumpUrl() == null) {
          stmt.bindNull(138);
        } else {
          stmt.bindString(138, value.getCommentBtnJumpUrl());
        }
        if (value.getCommentShareUrl() == null) {
          stmt.bindNull(139);
        } else {
          stmt.bindString(139, value.getCommentShareUrl());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(140);
        } else {
          stmt.bindString(140, value.getCommentId());
        }
        // commentSrc at 141 is an int. showBreathAnimation at 142 is a boolean stored as 1 or 0.
        stmt.bindLong(141, value.getCommentSrc());
        stmt.bindLong(142, value.getShowBreathAnimation() ? 1 : 0);
        // ptsLitePageName at 143 is kept as is, including null. After a reload,
        // getBaseItemViewType sees the same name, and a non-empty name still selects the PTS lite
        // card.
        if (value.getPtsLitePageName() == null) {
          stmt.bindNull(143);
        } else {
          stmt.bindString(143, value.getPtsLitePageName());
        }
        if (value.getPtsItemDataBytes() == null) {
          stmt.bindNull(144);
        } else {
          stmt.bindBlob(144, value.getPtsItemDataBytes());
        }
        if (value.getSmallGameData() == null) {
          stmt.bindNull(145);
        } else {
          stmt.bindString(145, value.getSmallGameData());
        }
        // Positions 146 and 147 are booleans stored as 1 or 0.
        stmt.bindLong(146, value.getPtsRoundCornerCard() ? 1 : 0);
        stmt.bindLong(147, value.getPtsSpecialCard() ? 1 : 0);
        if (value.getAioShareUrl() == null) {
          stmt.bindNull(148);
        } else {
          stmt.bindString(148, value.getAioShareUrl());
        }
        if (value.getQzoneShareUrl() == null) {
          stmt.bindNull(149);
        } else {
          stmt.bindString(149, value.getQzoneShareUrl());
        }
        // isForbidReprint at 150 is a boolean, and the converter restores it with
        // setForbidReprint.
        stmt.bindLong(150, value.isForbidReprint() ? 1 : 0);
        if (value.getWechatShareUrl() == null) {
          stmt.bindNull(151);
        } else {
          stmt.bindString(151, value.getWechatShareUrl());
        }
        // unowned at 152 and bindShowFollowButton at 153 are booleans. Positions 154 and 155 that
        // follow are ints.
        stmt.bindLong(152, value.getUnowned() ? 1 : 0);
        stmt.bindLong(153, value.getBindShowFollowButton() ? 1 : 0);
        stmt.bindLong(154, value.getShowFollowButtonType());
        stmt.bindLong(155, value.getDtReportContentType());
        if (value.getDtReportBackendInfo() == null) {
          stmt.bindNull(156);
        } else {
          stmt.bindString(156, value.getDtReportBackendInfo());
        }
        if (value.getMiniProgramName() == null) {
          stmt.bindNull(157);
        } else {
          stmt.bindString(157, value.getMiniProgramName());
        }
        if (value.getMiniAppMovieName() == null) {
          stmt.bindNull(158);
        } else {
          stmt.bindString(158, value.getMiniAppMovieName());
        }
        if (value.getMiniRowKey() == null) {
          stmt.bindNull(159);
        } else {
          stmt.bindString(159, value.getMiniRowKey());
        }
        // isWatchLater at 160 is a boolean, and the converter restores it with setWatchLater.
        stmt.bindLong(160, value.isWatchLater() ? 1 : 0);
        // recommendedFlag at 161 is stored as the int the entity holds.
        stmt.bindLong(161, value.getRecommendedFlag());
        // itemViewType at 162 is stored as it was set, not as getBaseItemViewType derives it. That
        // function falls back to it only when ptsLitePageName and proteusItemsData are both null
        // or empty.
        stmt.bindLong(162, value.getItemViewType());
        // readCount at 163 is an int.
        stmt.bindLong(163, value.getReadCount());
        // subscriptInfoList at 164 is the last insert parameter. The update's WHERE value follows
        // it at 165.
        if (value.getSubscriptInfoList() == null) {
          stmt.bindNull(164);
        } else {
          stmt.bindString(164, value.getSubscriptInfoList());
        }
  }

  // Builds an entity from the cursor's current row, looking every column up by name, so any column
  // order works. A row missing one of these columns makes getColumnIndexOrThrow throw. The callers
  // call this once after each successful moveToNext.
  private static AbsBaseArticleInfo __entityCursorConverter(Cursor _cursor) {
    final AbsBaseArticleInfo _item = new AbsBaseArticleInfo();
    // _index is reused for every nullable column. Each column is looked up once and then tested
    // with isNull before the typed getter runs.
    int _index;
    // Primitive columns are read directly with getLong or getInt, without an isNull test, because
    // bindAll always binds them as numbers.
    _item.setMArticleID(_cursor.getLong(_cursor.getColumnIndexOrThrow("mArticleID")));
    _index = _cursor.getColumnIndexOrThrow("mTitle");
    // For nullable text, isNull is tested first, so a SQL NULL becomes null before getString is
    // ever called.
    _item.setMTitle(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mSummary");
    _item.setMSummary(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mFirstPagePicUrl");
    _item.setMFirstPagePicUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mOriginalUrl");
    _item.setMOriginalUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mArticleContentUrl");
    _item.setMArticleContentUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    // mTime is read with getLong. The two counts after it are read with getInt, matching the
    // widths of their fields.
    _item.setMTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("mTime")));
    _item.setMCommentCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("mCommentCount")));
    _item.setMShareCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("mShareCount")));
    _index = _cursor.getColumnIndexOrThrow("mSubscribeID");
    _item.setMSubscribeID(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mSubscribeName");
    _item.setMSubscribeName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMRecommendTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("mRecommendTime")));
    // mChannelID is read with getInt although bindAll bound it with bindLong. The int field's
    // value comes back unchanged.
    _item.setMChannelID(_cursor.getInt(_cursor.getColumnIndexOrThrow("mChannelID")));
    _item.setMRecommendSeq(_cursor.getLong(_cursor.getColumnIndexOrThrow("mRecommendSeq")));
    // Booleans come back as getInt != 0, the inverse of the 1 or 0 written by bindAll.
    _item.setMShowBigPicture(_cursor.getInt(_cursor.getColumnIndexOrThrow("mShowBigPicture")) != 0);
    _item.setMAlgorithmID(_cursor.getLong(_cursor.getColumnIndexOrThrow("mAlgorithmID")));
    _item.setMAlgorithmGroup(_cursor.getInt(_cursor.getColumnIndexOrThrow("mAlgorithmGroup")));
    _index = _cursor.getColumnIndexOrThrow("mRecommentdReason");
    _item.setMRecommentdReason(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mJsonVideoList");
    _item.setMJsonVideoList(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mJsonPictureList");
    _item.setMJsonPictureList(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMAbandonRepeatFlag(_cursor.getInt(_cursor.getColumnIndexOrThrow("mAbandonRepeatFlag")));
    _index = _cursor.getColumnIndexOrThrow("mArticleSubscriptText");
    _item.setMArticleSubscriptText(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mArticleSubscriptColor");
    _item.setMArticleSubscriptColor(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mArticleFriendLikeText");
    _item.setMArticleFriendLikeText(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMStrategyId(_cursor.getInt(_cursor.getColumnIndexOrThrow("mStrategyId")));
    // getDouble pairs with bindDouble, so the stored fraction is kept.
    _item.setMTopicPicWHRatio(_cursor.getDouble(_cursor.getColumnIndexOrThrow("mTopicPicWHRatio")));
    _index = _cursor.getColumnIndexOrThrow("mTopicPicInfo");
    _item.setMTopicPicInfo(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("thirdIcon");
    _item.setThirdIcon(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("thirdName");
    _item.setThirdName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("thirdAction");
    _item.setThirdAction(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setBusiType(_cursor.getInt(_cursor.getColumnIndexOrThrow("busiType")));
    _index = _cursor.getColumnIndexOrThrow("innerUniqueID");
    // innerUniqueID is read as nullable like the other strings, since bindAll can store NULL
    // there.
    _item.setInnerUniqueID(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMVideoType(_cursor.getInt(_cursor.getColumnIndexOrThrow("mVideoType")));
    _item.setMChannelInfoId(_cursor.getInt(_cursor.getColumnIndexOrThrow("mChannelInfoId")));
    _index = _cursor.getColumnIndexOrThrow("mChannelInfoName");
    _item.setMChannelInfoName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMChannelInfoType(_cursor.getInt(_cursor.getColumnIndexOrThrow("mChannelInfoType")));
    _index = _cursor.getColumnIndexOrThrow("mChannelInfoDisplayName");
    _item.setMChannelInfoDisplayName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMCommentIconType(_cursor.getInt(_cursor.getColumnIndexOrThrow("mCommentIconType")));
    _index = _cursor.getColumnIndexOrThrow("mServerContext");
    // Blob columns are tested with isNull first, so a stored NULL comes back as null rather than
    // as an empty array.
    _item.setMServerContext(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mDiskLikeInfoString");
    _item.setMDiskLikeInfoString(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mSocialFeedInfoByte");
    _item.setMSocialFeedInfoByte(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mTopicRecommendFeedsInfoByte");
    _item.setMTopicRecommendFeedsInfoByte(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _item.setMFeedId(_cursor.getLong(_cursor.getColumnIndexOrThrow("mFeedId")));
    _item.setMFeedType(_cursor.getInt(_cursor.getColumnIndexOrThrow("mFeedType")));
    _index = _cursor.getColumnIndexOrThrow("mFeedCookie");
    _item.setMFeedCookie(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMCircleId(_cursor.getLong(_cursor.getColumnIndexOrThrow("mCircleId")));
    _index = _cursor.getColumnIndexOrThrow("mStrCircleId");
    _item.setMStrCircleId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMPUinIsActive(_cursor.getInt(_cursor.getColumnIndexOrThrow("mPUinIsActive")));
    _item.setMIsDispTimestamp(_cursor.getInt(_cursor.getColumnIndexOrThrow("mIsDispTimestamp")) != 0);
    // mIsGallery is read back as a plain int, not compared with 0, because it is stored as an int
    // rather than a boolean.
    _item.setMIsGallery(_cursor.getInt(_cursor.getColumnIndexOrThrow("mIsGallery")));
    _item.setMGalleryPicNumber(_cursor.getInt(_cursor.getColumnIndexOrThrow("mGalleryPicNumber")));
    _item.setMIsPolymericGallery(_cursor.getInt(_cursor.getColumnIndexOrThrow("mIsPolymericGallery")) != 0);
    _index = _cursor.getColumnIndexOrThrow("mCommentInfoBytes");
    _item.setMCommentInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mPackInfoBytes");
    _item.setMPackInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mSubscribeInfoBytes");
    _item.setMSubscribeInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _item.setMVideoPlayCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("mVideoPlayCount")));
    _index = _cursor.getColumnIndexOrThrow("mLabelListInfoBytes");
    _item.setMLabelListInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _item.setVideoJumpChannelID(_cursor.getInt(_cursor.getColumnIndexOrThrow("videoJumpChannelID")));
    _item.setVideoJumpChannelType(_cursor.getInt(_cursor.getColumnIndexOrThrow("videoJumpChannelType")));
    _index = _cursor.getColumnIndexOrThrow("videoJumpChannelName");
    _item.setVideoJumpChannelName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setBusinessId(_cursor.getLong(_cursor.getColumnIndexOrThrow("businessId")));
    _index = _cursor.getColumnIndexOrThrow("businessName");
    _item.setBusinessName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("businessUrl");
    _item.setBusinessUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("businessNamePrefix");
    _item.setBusinessNamePrefix(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMAccountLess(_cursor.getInt(_cursor.getColumnIndexOrThrow("mAccountLess")));
    // publishUin is read with getLong.
    _item.setPublishUin(_cursor.getLong(_cursor.getColumnIndexOrThrow("publishUin")));
    _index = _cursor.getColumnIndexOrThrow("interfaceData");
    _item.setInterfaceData(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("galleryReprotExdData");
    _item.setGalleryReprotExdData(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setArticleStyle(_cursor.getInt(_cursor.getColumnIndexOrThrow("articleStyle")));
    _index = _cursor.getColumnIndexOrThrow("proteusItemsData");
    _item.setProteusItemsData(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("msgBoxBriefContent");
    _item.setMsgBoxBriefContent(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("msgBoxBriefPreFix");
    _item.setMsgBoxBriefPreFix(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMsgBoxBriefPreFixType(_cursor.getInt(_cursor.getColumnIndexOrThrow("msgBoxBriefPreFixType")));
    _index = _cursor.getColumnIndexOrThrow("mDianDianLabelIconUrl");
    _item.setMDianDianLabelIconUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mDianDianLabelText");
    _item.setMDianDianLabelText(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mArkAppFeedsInfoBytes");
    _item.setMArkAppFeedsInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    // The Kotlin property isAccountShown is restored through its setter setAccountShown.
    _item.setAccountShown(_cursor.getInt(_cursor.getColumnIndexOrThrow("isAccountShown")) != 0);
    _index = _cursor.getColumnIndexOrThrow("mSubArticleList");
    // The text form of the sub-article list, or null for a NULL cell, goes to
    // subArticleListFromText. The list it returns is what the entity receives.
    _item.setMSubArticleList(AbsBaseArticleInfo.subArticleListFromText(_cursor.isNull(_index) ? null : _cursor.getString(_index)));
    _item.setMVideoCommentCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("mVideoCommentCount")));
    _index = _cursor.getColumnIndexOrThrow("mVideoArticleSubsText");
    _item.setMVideoArticleSubsText(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mVideoArticleSubsColor");
    _item.setMVideoArticleSubsColor(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mVideoAdsJumpUrl");
    _item.setMVideoAdsJumpUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMVideoAdsJumpType(_cursor.getInt(_cursor.getColumnIndexOrThrow("mVideoAdsJumpType")));
    _item.setMVideoAdsSource(_cursor.getInt(_cursor.getColumnIndexOrThrow("mVideoAdsSource")));
    _index = _cursor.getColumnIndexOrThrow("videoReportInfo");
    _item.setVideoReportInfo(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    // The boolean properties with an is prefix are restored through setters without the prefix,
    // here setSuperTopic.
    _item.setSuperTopic(_cursor.getInt(_cursor.getColumnIndexOrThrow("isSuperTopic")) != 0);
    _index = _cursor.getColumnIndexOrThrow("mNewPackInfoBytes");
    _item.setMNewPackInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mRecommendFollowInfoBytes");
    _item.setMRecommendFollowInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _item.setMRecommendFollowId(_cursor.getLong(_cursor.getColumnIndexOrThrow("mRecommendFollowId")));
    _index = _cursor.getColumnIndexOrThrow("gifCoverUrl");
    _item.setGifCoverUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setUseGif(_cursor.getInt(_cursor.getColumnIndexOrThrow("isUseGif")) != 0);
    _index = _cursor.getColumnIndexOrThrow("mExtraBiuBriefBytes");
    _item.setMExtraBiuBriefBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _item.setExtraBiuExpanded(_cursor.getInt(_cursor.getColumnIndexOrThrow("isExtraBiuExpanded")) != 0);
    _index = _cursor.getColumnIndexOrThrow("mMultiBiuSameListBytes");
    _item.setMMultiBiuSameListBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("hotWordInfoListBytes");
    _item.setHotWordInfoListBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("bytesBusiData");
    _item.setBytesBusiData(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("rawkey");
    _item.setRawkey(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("iconUrl");
    _item.setIconUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setIconWith(_cursor.getInt(_cursor.getColumnIndexOrThrow("iconWith")));
    _item.setIconHeight(_cursor.getInt(_cursor.getColumnIndexOrThrow("iconHeight")));
    _index = _cursor.getColumnIndexOrThrow("jumpUrl");
    _item.setJumpUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    // uin is read with getLong.
    _item.setUin(_cursor.getLong(_cursor.getColumnIndexOrThrow("uin")));
    _index = _cursor.getColumnIndexOrThrow("nickName");
    _item.setNickName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("avatar");
    _item.setAvatar(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("oldCommentId");
    _item.setOldCommentId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("content");
    _item.setContent(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setHasAwesome(_cursor.getInt(_cursor.getColumnIndexOrThrow("hasAwesome")) != 0);
    _index = _cursor.getColumnIndexOrThrow("subscriptWording");
    _item.setSubscriptWording(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("subscriptWordingColor");
    _item.setSubscriptWordingColor(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("subscriptBgColor");
    _item.setSubscriptBgColor(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setSubscriptType(_cursor.getInt(_cursor.getColumnIndexOrThrow("subscriptType")));
    _item.setSubscriptLocation(_cursor.getInt(_cursor.getColumnIndexOrThrow("subscriptLocation")));
    _index = _cursor.getColumnIndexOrThrow("mVideoDownloadBarInfoBytes");
    _item.setMVideoDownloadBarInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mGWCommonData");
    _item.setMGWCommonData(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setMArticleType(_cursor.getInt(_cursor.getColumnIndexOrThrow("mArticleType")));
    _index = _cursor.getColumnIndexOrThrow("mReportCommonData");
    _item.setMReportCommonData(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mVideoLogoUrl");
    _item.setMVideoLogoUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setClickArea(_cursor.getInt(_cursor.getColumnIndexOrThrow("clickArea")));
    _index = _cursor.getColumnIndexOrThrow("clickJumpTarget");
    _item.setClickJumpTarget(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("mPartnerAccountInfoBytes");
    _item.setMPartnerAccountInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mVideoColumnInfoBytes");
    _item.setMVideoColumnInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("commentJumpUrl");
    _item.setCommentJumpUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("vIconUrl");
    _item.setVIconUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("upIconUrl");
    _item.setUpIconUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("scripCmsInfoByte");
    _item.setScripCmsInfoByte(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("familyCommentInfoByte");
    _item.setFamilyCommentInfoByte(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("srtUniversalIDBytesList");
    _item.setSrtUniversalIDBytesList(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("multiVideoColumnInfoBytes");
    _item.setMultiVideoColumnInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _item.setColumnStyle(_cursor.getInt(_cursor.getColumnIndexOrThrow("columnStyle")));
    _index = _cursor.getColumnIndexOrThrow("mSimpleVideoColumnInfoBytes");
    _item.setMSimpleVideoColumnInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mKdLiveInfoBytes");
    _item.setMKdLiveInfoBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("mWeishiUGInfo");
    _item.setMWeishiUGInfo(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("viewRowkey");
    _item.setViewRowkey(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    // hasWalletIcon is restored as getInt != 0, like every other boolean column.
    _item.setHasWalletIcon(_cursor.getInt(_cursor.getColumnIndexOrThrow("hasWalletIcon")) != 0);
    _index = _cursor.getColumnIndexOrThrow("columnEntrancesBytes");
    _item.setColumnEntrancesBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _item.setShowColumnAnimation(_cursor.getInt(_cursor.getColumnIndexOrThrow("isShowColumnAnimation")) != 0);
    _item.setColumnAnimationPlay(_cursor.getInt(_cursor.getColumnIndexOrThrow("isColumnAnimationPlay")) != 0);
    _index = _cursor.getColumnIndexOrThrow("commentBtnJumpUrl");
    _item.setCommentBtnJumpUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("commentShareUrl");
    _item.setCommentShareUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("commentId");
    _item.setCommentId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setCommentSrc(_cursor.getInt(_cursor.getColumnIndexOrThrow("commentSrc")));
    _item.setShowBreathAnimation(_cursor.getInt(_cursor.getColumnIndexOrThrow("showBreathAnimation")) != 0);
    _index = _cursor.getColumnIndexOrThrow("ptsLitePageName");
    // ptsLitePageName is restored, including null, so the card choice made from it after a reload
    // matches the one made before the save.
    _item.setPtsLitePageName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("ptsItemDataBytes");
    _item.setPtsItemDataBytes(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    _index = _cursor.getColumnIndexOrThrow("smallGameData");
    _item.setSmallGameData(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setPtsRoundCornerCard(_cursor.getInt(_cursor.getColumnIndexOrThrow("ptsRoundCornerCard")) != 0);
    _item.setPtsSpecialCard(_cursor.getInt(_cursor.getColumnIndexOrThrow("ptsSpecialCard")) != 0);
    _index = _cursor.getColumnIndexOrThrow("aioShareUrl");
    _item.setAioShareUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("qzoneShareUrl");
    _item.setQzoneShareUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setForbidReprint(_cursor.getInt(_cursor.getColumnIndexOrThrow("isForbidReprint")) != 0);
    _index = _cursor.getColumnIndexOrThrow("wechatShareUrl");
    _item.setWechatShareUrl(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setUnowned(_cursor.getInt(_cursor.getColumnIndexOrThrow("unowned")) != 0);
    _item.setBindShowFollowButton(_cursor.getInt(_cursor.getColumnIndexOrThrow("bindShowFollowButton")) != 0);
    _item.setShowFollowButtonType(_cursor.getInt(_cursor.getColumnIndexOrThrow("showFollowButtonType")));
    _item.setDtReportContentType(_cursor.getInt(_cursor.getColumnIndexOrThrow("dtReportContentType")));
    _index = _cursor.getColumnIndexOrThrow("dtReportBackendInfo");
    _item.setDtReportBackendInfo(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("miniProgramName");
    _item.setMiniProgramName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("miniAppMovieName");
    _item.setMiniAppMovieName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _index = _cursor.getColumnIndexOrThrow("miniRowKey");
    _item.setMiniRowKey(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    _item.setWatchLater(_cursor.getInt(_cursor.getColumnIndexOrThrow("isWatchLater")) != 0);
    _item.setRecommendedFlag(_cursor.getInt(_cursor.getColumnIndexOrThrow("recommendedFlag")));
    // itemViewType comes back as the stored int. getBaseItemViewType uses it when neither the PTS
    // name nor the Proteus data is set.
    _item.setItemViewType(_cursor.getInt(_cursor.getColumnIndexOrThrow("itemViewType")));
    _item.setReadCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("readCount")));
    _index = _cursor.getColumnIndexOrThrow("subscriptInfoList");
    // subscriptInfoList is the last of the 164 columns, and the entity is returned complete.
    _item.setSubscriptInfoList(_cursor.isNull(_index) ? null : _cursor.getString(_index));
    return _item;
  }

  @Override
  public Object getAll(Continuation<? super List<AbsBaseArticleInfo>> continuation) {
    // Returns every row of every channel. There is no ORDER BY, so SQLite gives no promise about
    // the order.
    final String _sql = "SELECT * FROM AbsBaseArticleInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read with no transaction. The cancellation signal lets a cancelled
    // caller stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AbsBaseArticleInfo>>() {
      @Override
      public List<AbsBaseArticleInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count before filling. An empty table yields an empty
          // list, never null.
          final List<AbsBaseArticleInfo> _result = new ArrayList<AbsBaseArticleInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when a conversion throws. The
          // query object must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final AbsBaseArticleInfo[] articleInfo, Continuation<? super Unit> continuation) {
    // true together with the explicit begin and end makes the whole array one transaction. If the
    // fifth of ten articles throws, none of the ten are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the INSERT OR REPLACE statement with bindAll. An empty array
          // writes nothing.
          __insertionAdapterOfAbsBaseArticleInfo.insert(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryMoreThanSeq(final long recommendSeq, final int count, Continuation<? super List<AbsBaseArticleInfo>> continuation) {
    // Returns articles strictly newer than recommendSeq, newest first, at most count of them. For
    // example, with seq 100, count 2 and stored rows 99, 101, 102 and 105, it returns 105 then
    // 102. The limit leaves out 101, and 100 itself never qualifies.
    final String _sql = "SELECT * FROM AbsBaseArticleInfo WHERE mRecommendSeq > ? ORDER BY mRecommendSeq DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The bindings follow the question marks: 1 is the sequence bound and 2 is the limit. SQLite
    // treats a negative limit as no limit.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recommendSeq);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AbsBaseArticleInfo>>() {
      @Override
      public List<AbsBaseArticleInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AbsBaseArticleInfo> _result = new ArrayList<AbsBaseArticleInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object querySmallThanSeq(final long recommendSeq, final int count, Continuation<? super List<AbsBaseArticleInfo>> continuation) {
    // Returns articles strictly older than recommendSeq, also newest first. Paging down from seq
    // 100 with count 2 over rows 95, 97, 99 and 101 gives 99 then 97, and passing 97 next time
    // fetches the following page.
    final String _sql = "SELECT * FROM AbsBaseArticleInfo WHERE mRecommendSeq < ? ORDER BY mRecommendSeq DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recommendSeq);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AbsBaseArticleInfo>>() {
      @Override
      public List<AbsBaseArticleInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AbsBaseArticleInfo> _result = new ArrayList<AbsBaseArticleInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AbsBaseArticleInfo[] articleInfo, Continuation<? super Unit> continuation) {
    // Each entity updates the row with its innerUniqueID, and one with no matching row changes
    // nothing. An OR ABORT clash throws and rolls back every entity of this call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAbsBaseArticleInfo.handleMultiple(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AbsBaseArticleInfo[] articleInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes one row per entity by innerUniqueID, all inside one transaction.
          __deletionAdapterOfAbsBaseArticleInfo.handleMultiple(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteWithChannelID(final int channelID, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound to the channel, then released in finally
        // after the transaction ends, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithChannelID.acquire();
        _stmt.bindLong(1, channelID);
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWithChannelID.release(_stmt);
        }
      }
    }, continuation);
  }

  // No type converter classes are required. The one non-SQLite field is converted by static
  // helpers on AbsBaseArticleInfo, called directly from bindAll and the converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
