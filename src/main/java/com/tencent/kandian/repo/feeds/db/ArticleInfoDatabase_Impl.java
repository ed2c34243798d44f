/*
 * Defines and checks the on-disk SQLite schema for five feed tables and hands out one data-access
 * object per table, using the Room persistence library. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and validates the tables. It also records an identity hash so that
 * a later open can tell whether the stored schema still matches. createInvalidationTracker names
 * the same five tables so that change notifications cover all of them, and clearAllTables empties
 * all of them in one transaction. The DAO accessors create each implementation lazily once, pass
 * it this database, and reuse it afterwards.
 */
package com.tencent.kandian.repo.feeds.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class behind the abstract ArticleInfoDatabase; the table names, column lists
 * and hash literals below must agree across createAllTables, onValidateSchema, dropAllTables,
 * createInvalidationTracker and clearAllTables, or opening, validating or clearing will disagree
 * about which tables exist.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleInfoDatabase_Impl extends ArticleInfoDatabase {
  // Each DAO field stays null until its accessor is first called. It is volatile so the
  // unsynchronized first check in the accessor sees a fully built instance written by another
  // thread under the lock.
  private volatile ChannelTopCookieDao _channelTopCookieDao;

  // Backing field for articleInfoDao(), filled at most once under the lock on this database object
  // and read without locking afterwards.
  private volatile ArticleInfoDao _articleInfoDao;

  // Backing field for articleExposureInfoDao(), set lazily in the same double-checked way as the
  // other DAO fields.
  private volatile ArticleExposureInfoDao _articleExposureInfoDao;

  // Backing field for articleReadInfoDao(); once non-null it is returned directly and is never
  // reset by any code shown here.
  private volatile ArticleReadInfoDao _articleReadInfoDao;

  // Backing field for the accessor articlePBInfoDao(), whose name differs from the field name, so
  // search by the field type when tracing uses.
  private volatile AbsBaseArticlePBInfoDao _absBaseArticlePBInfoDao;

  // Builds the SQLiteOpenHelper the base class will use. The schema callbacks are bundled into a
  // RoomOpenHelper, placed into a SupportSQLiteOpenHelper.Configuration with the database name and
  // context, and passed to the factory supplied in the DatabaseConfiguration.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate version argument 7 is the schema version Room compares with the version stored
    // in the file to decide between create, migrate or plain open. The two hash strings passed
    // after the delegate are the identity hash checked against room_master_table and a legacy hash
    // also accepted as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs only when the database file has no schema yet. It issues every CREATE TABLE and then
      // seeds room_master_table, so the identity check on the next open passes without a
      // migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Article table keyed by the TEXT column innerUniqueID, so two rows with the same
        // mArticleID but different innerUniqueID values can both exist. Columns declared NOT NULL
        // need a value on every insert. Columns without it, such as mJsonVideoList or the BLOB
        // columns, may hold NULL, and onValidateSchema expects exactly this nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AbsBaseArticleInfo` (`mArticleID` INTEGER NOT NULL, `mTitle` TEXT NOT NULL, `mSummary` TEXT NOT NULL, `mFirstPagePicUrl` TEXT NOT NULL, `mOriginalUrl` TEXT NOT NULL, `mArticleContentUrl` TEXT NOT NULL, `mTime` INTEGER NOT NULL, `mCommentCount` INTEGER NOT NULL, `mShareCount` INTEGER NOT NULL, `mSubscribeID` TEXT NOT NULL, `mSubscribeName` TEXT NOT NULL, `mRecommendTime` INTEGER NOT NULL, `mChannelID` INTEGER NOT NULL, `mRecommendSeq` INTEGER NOT NULL, `mShowBigPicture` INTEGER NOT NULL, `mAlgorithmID` INTEGER NOT NULL, `mAlgorithmGroup` INTEGER NOT NULL, `mRecommentdReason` TEXT NOT NULL, `mJsonVideoList` TEXT, `mJsonPictureList` TEXT, `mAbandonRepeatFlag` INTEGER NOT NULL, `mArticleSubscriptText` TEXT, `mArticleSubscriptColor` TEXT, `mArticleFriendLikeText` TEXT, `mStrategyId` INTEGER NOT NULL, `mTopicPicWHRatio` REAL NOT NULL, `mTopicPicInfo` TEXT, `thirdIcon` TEXT, `thirdName` TEXT, `thirdAction` TEXT, `busiType` INTEGER NOT NULL, `innerUniqueID` TEXT NOT NULL, `mVideoType` INTEGER NOT NULL, `mChannelInfoId` INTEGER NOT NULL, `mChannelInfoName` TEXT, `mChannelInfoType` INTEGER NOT NULL, `mChannelInfoDisplayName` TEXT, `mCommentIconType` INTEGER NOT NULL, `mServerContext` BLOB, `mDiskLikeInfoString` TEXT, `mSocialFeedInfoByte` BLOB, `mTopicRecommendFeedsInfoByte` BLOB, `mFeedId` INTEGER NOT NULL, `mFeedType` INTEGER NOT NULL, `mFeedCookie` TEXT, `mCircleId` INTEGER NOT NULL, `mStrCircleId` TEXT, `mPUinIsActive` INTEGER NOT NULL, `mIsDispTimestamp` INTEGER NOT NULL, `mIsGallery` INTEGER NOT NULL, `mGalleryPicNumber` INTEGER NOT NULL, `mIsPolymericGallery` INTEGER NOT NULL, `mCommentInfoBytes` BLOB, `mPackInfoBytes` BLOB, `mSubscribeInfoBytes` BLOB, `mVideoPlayCount` INTEGER NOT NULL, `mLabelListInfoBytes` BLOB, `videoJumpChannelID` INTEGER NOT NULL, `videoJumpChannelType` INTEGER NOT NULL, `videoJumpChannelName` TEXT NOT NULL, `businessId` INTEGER NOT NULL, `businessName` TEXT NOT NULL, `businessUrl` TEXT NOT NULL, `businessNamePrefix` TEXT NOT NULL, `mAccountLess` INTEGER NOT NULL, `publishUin` INTEGER NOT NULL, `interfaceData` TEXT, `galleryReprotExdData` TEXT, `articleStyle` INTEGER NOT NULL, `proteusItemsData` TEXT, `msgBoxBriefContent` TEXT, `msgBoxBriefPreFix` TEXT, `msgBoxBriefPreFixType` INTEGER NOT NULL, `mDianDianLabelIconUrl` TEXT, `mDianDianLabelText` TEXT, `mArkAppFeedsInfoBytes` BLOB, `isAccountShown` INTEGER NOT NULL, `mSubArticleList` TEXT, `mVideoCommentCount` INTEGER NOT NULL, `mVideoArticleSubsText` TEXT, `mVideoArticleSubsColor` TEXT, `mVideoAdsJumpUrl` TEXT, `mVideoAdsJumpType` INTEGER NOT NULL, `mVideoAdsSource` INTEGER NOT NULL, `videoReportInfo` TEXT, `isSuperTopic` INTEGER NOT NULL, `mNewPackInfoBytes` BLOB, `mRecommendFollowInfoBytes` BLOB, `mRecommendFollowId` INTEGER NOT NULL, `gifCoverUrl` TEXT, `isUseGif` INTEGER NOT NULL, `mExtraBiuBriefBytes` BLOB, `isExtraBiuExpanded` INTEGER NOT NULL, `mMultiBiuSameListBytes` BLOB, `hotWordInfoListBytes` BLOB, `bytesBusiData` BLOB, `rawkey` TEXT, `iconUrl` TEXT, `iconWith` INTEGER NOT NULL, `iconHeight` INTEGER NOT NULL, `jumpUrl` TEXT, `uin` INTEGER NOT NULL, `nickName` TEXT, `avatar` TEXT, `oldCommentId` TEXT, `content` TEXT, `hasAwesome` INTEGER NOT NULL, `subscriptWording` TEXT, `subscriptWordingColor` TEXT, `subscriptBgColor` TEXT, `subscriptType` INTEGER NOT NULL, `subscriptLocation` INTEGER NOT NULL, `mVideoDownloadBarInfoBytes` BLOB, `mGWCommonData` TEXT, `mArticleType` INTEGER NOT NULL, `mReportCommonData` TEXT, `mVideoLogoUrl` TEXT, `clickArea` INTEGER NOT NULL, `clickJumpTarget` TEXT, `mPartnerAccountInfoBytes` BLOB, `mVideoColumnInfoBytes` BLOB, `commentJumpUrl` TEXT, `vIconUrl` TEXT, `upIconUrl` TEXT, `scripCmsInfoByte` BLOB, `familyCommentInfoByte` BLOB, `srtUniversalIDBytesList` BLOB, `multiVideoColumnInfoBytes` BLOB, `columnStyle` INTEGER NOT NULL, `mSimpleVideoColumnInfoBytes` BLOB, `mKdLiveInfoBytes` BLOB, `mWeishiUGInfo` BLOB, `viewRowkey` TEXT, `hasWalletIcon` INTEGER NOT NULL, `columnEntrancesBytes` BLOB, `isShowColumnAnimation` INTEGER NOT NULL, `isColumnAnimationPlay` INTEGER NOT NULL, `commentBtnJumpUrl` TEXT, `commentShareUrl` TEXT, `commentId` TEXT, `commentSrc` INTEGER NOT NULL, `showBreathAnimation` INTEGER NOT NULL, `ptsLitePageName` TEXT, `ptsItemDataBytes` BLOB, `smallGameData` TEXT, `ptsRoundCornerCard` INTEGER NOT NULL, `ptsSpecialCard` INTEGER NOT NULL, `aioShareUrl` TEXT, `qzoneShareUrl` TEXT, `isForbidReprint` INTEGER NOT NULL, `wechatShareUrl` TEXT, `unowned` INTEGER NOT NULL, `bindShowFollowButton` INTEGER NOT NULL, `showFollowButtonType` INTEGER NOT NULL, `dtReportContentType` INTEGER NOT NULL, `dtReportBackendInfo` TEXT NOT NULL, `miniProgramName` TEXT, `miniAppMovieName` TEXT, `miniRowKey` TEXT, `isWatchLater` INTEGER NOT NULL, `recommendedFlag` INTEGER NOT NULL, `itemViewType` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `subscriptInfoList` TEXT, PRIMARY KEY(`innerUniqueID`))");
        // One row per channel, keyed by the integer mChannelID; mSetTopCookie is a nullable BLOB,
        // so a row can exist with no cookie bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelTopCookie` (`mChannelID` INTEGER NOT NULL, `mSetTopCookie` BLOB, PRIMARY KEY(`mChannelID`))");
        // Keyed by the TEXT column rowkey rather than articleID, so inserting a second exposure
        // with an existing rowkey collides on the key even if channelID or exposureTime differ;
        // only title is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleExposureInfo` (`channelID` INTEGER NOT NULL, `exposureTime` INTEGER NOT NULL, `rowkey` TEXT NOT NULL, `articleID` INTEGER NOT NULL, `feedsType` INTEGER NOT NULL, `algorithmID` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`rowkey`))");
        // Keyed by mArticleID alone, so there is at most one read record per article id, with
        // mIsRead and mLastReadTime both required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleReadInfo` (`mArticleID` INTEGER NOT NULL, `mIsRead` INTEGER NOT NULL, `mLastReadTime` INTEGER NOT NULL, PRIMARY KEY(`mArticleID`))");
        // Composite primary key in the order (id, innerUniqueID): rows (1, "a") and (1, "b") can
        // coexist, while a second (1, "a") conflicts. onValidateSchema expects id at key position
        // 1 and innerUniqueID at position 2, so reordering this clause breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AbsBaseArticlePBInfo` (`id` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `recommendSeq` INTEGER NOT NULL, `readStatus` INTEGER NOT NULL, `innerUniqueID` TEXT NOT NULL, `articleSummary` BLOB, PRIMARY KEY(`id`, `innerUniqueID`))");
        // Bookkeeping table Room reads on open to compare the stored identity hash with the one
        // passed to RoomOpenHelper; IF NOT EXISTS lets this run again without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id, overwriting any earlier hash; the
        // quoted hash must stay identical to the first hash argument given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3503efd4b8939213aa4bac34b8169229')");
      }

      // Used for destructive migration, when no migration path exists and the configuration allows
      // discarding data. It drops all five tables, then tells every registered callback so it can
      // react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed even when a table is absent, for example in a file
        // created by an older schema that lacked some of these tables.
        _db.execSQL("DROP TABLE IF EXISTS `AbsBaseArticleInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ChannelTopCookie`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleExposureInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleReadInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AbsBaseArticlePBInfo`");
        // mCallbacks is the base class list of user callbacks and may be null when none were
        // registered, so each notification loop checks it first.
        if (mCallbacks != null) {
          // The size is read once before looping; callbacks are notified in registration order
          // with the same database handle.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a brand-new file. It does no table work itself and only
      // forwards the event to each registered callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any create or migration step. The order matters:
      // mDatabase is set first, then the invalidation tracker is initialised, and only then do
      // callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored in the base class so later queries and the invalidation tracker work against this
        // open handle; it must be set before the tracker initialisation below uses the database.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection before any callback can write, so
        // writes made from onOpen callbacks are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks receive the database only after it is fully usable, so queries made here
            // run against validated tables.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration. It removes full-text-search sync triggers so migration
      // statements that alter tables are not blocked by triggers that reference them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Only triggers Room itself recognises as FTS sync triggers are dropped; ordinary tables
        // and data are untouched.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No post-migration step is needed beyond what RoomOpenHelper does itself, so this body is
      // empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected one table by table, in the order
      // AbsBaseArticleInfo, ChannelTopCookie, ArticleExposureInfo, ArticleReadInfo,
      // AbsBaseArticlePBInfo. It returns at the first mismatch with a message holding both
      // descriptions, so later tables are not checked once one fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity only; the map grows as needed, so adding columns below still works
        // without changing this number.
        final HashMap<String, TableInfo.Column> _columnsAbsBaseArticleInfo = new HashMap<String, TableInfo.Column>(164);
        // Column arguments are name, affinity type, notNull, primary key position (0 means not
        // part of the key), default value (null means none), and how the column was defined. For
        // example, mArticleID here is an INTEGER that must not be null and is not a key column.
        _columnsAbsBaseArticleInfo.put("mArticleID", new TableInfo.Column("mArticleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mTitle", new TableInfo.Column("mTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mSummary", new TableInfo.Column("mSummary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mFirstPagePicUrl", new TableInfo.Column("mFirstPagePicUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mOriginalUrl", new TableInfo.Column("mOriginalUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mArticleContentUrl", new TableInfo.Column("mArticleContentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mTime", new TableInfo.Column("mTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mCommentCount", new TableInfo.Column("mCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mShareCount", new TableInfo.Column("mShareCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mSubscribeID", new TableInfo.Column("mSubscribeID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mSubscribeName", new TableInfo.Column("mSubscribeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mRecommendTime", new TableInfo.Column("mRecommendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mChannelID", new TableInfo.Column("mChannelID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mRecommendSeq", new TableInfo.Column("mRecommendSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mShowBigPicture", new TableInfo.Column("mShowBigPicture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mAlgorithmID", new TableInfo.Column("mAlgorithmID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mAlgorithmGroup", new TableInfo.Column("mAlgorithmGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Column names are compared exactly with what the database reports, so this spelling must
        // match the CREATE TABLE text character for character.
        _columnsAbsBaseArticleInfo.put("mRecommentdReason", new TableInfo.Column("mRecommentdReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because this column has no NOT NULL in the CREATE statement; flipping
        // either side alone makes validation fail.
        _columnsAbsBaseArticleInfo.put("mJsonVideoList", new TableInfo.Column("mJsonVideoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mJsonPictureList", new TableInfo.Column("mJsonPictureList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mAbandonRepeatFlag", new TableInfo.Column("mAbandonRepeatFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mArticleSubscriptText", new TableInfo.Column("mArticleSubscriptText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mArticleSubscriptColor", new TableInfo.Column("mArticleSubscriptColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mArticleFriendLikeText", new TableInfo.Column("mArticleFriendLikeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mStrategyId", new TableInfo.Column("mStrategyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL is the only floating-point affinity in this table; a stored INTEGER or TEXT
        // declaration for this column would not equal this expectation.
        _columnsAbsBaseArticleInfo.put("mTopicPicWHRatio", new TableInfo.Column("mTopicPicWHRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mTopicPicInfo", new TableInfo.Column("mTopicPicInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("thirdIcon", new TableInfo.Column("thirdIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("thirdName", new TableInfo.Column("thirdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("thirdAction", new TableInfo.Column("thirdAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("busiType", new TableInfo.Column("busiType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks innerUniqueID as the first and only primary key column, matching
        // PRIMARY KEY(innerUniqueID) in createAllTables.
        _columnsAbsBaseArticleInfo.put("innerUniqueID", new TableInfo.Column("innerUniqueID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoType", new TableInfo.Column("mVideoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mChannelInfoId", new TableInfo.Column("mChannelInfoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mChannelInfoName", new TableInfo.Column("mChannelInfoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mChannelInfoType", new TableInfo.Column("mChannelInfoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mChannelInfoDisplayName", new TableInfo.Column("mChannelInfoDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mCommentIconType", new TableInfo.Column("mCommentIconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BLOB columns in this table are all declared nullable here, matching the CREATE statement
        // where none of them carries NOT NULL.
        _columnsAbsBaseArticleInfo.put("mServerContext", new TableInfo.Column("mServerContext", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mDiskLikeInfoString", new TableInfo.Column("mDiskLikeInfoString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mSocialFeedInfoByte", new TableInfo.Column("mSocialFeedInfoByte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mTopicRecommendFeedsInfoByte", new TableInfo.Column("mTopicRecommendFeedsInfoByte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mFeedId", new TableInfo.Column("mFeedId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mFeedType", new TableInfo.Column("mFeedType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mFeedCookie", new TableInfo.Column("mFeedCookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mCircleId", new TableInfo.Column("mCircleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mStrCircleId", new TableInfo.Column("mStrCircleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mPUinIsActive", new TableInfo.Column("mPUinIsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mIsDispTimestamp", new TableInfo.Column("mIsDispTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mIsGallery", new TableInfo.Column("mIsGallery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mGalleryPicNumber", new TableInfo.Column("mGalleryPicNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mIsPolymericGallery", new TableInfo.Column("mIsPolymericGallery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mCommentInfoBytes", new TableInfo.Column("mCommentInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mPackInfoBytes", new TableInfo.Column("mPackInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mSubscribeInfoBytes", new TableInfo.Column("mSubscribeInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoPlayCount", new TableInfo.Column("mVideoPlayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mLabelListInfoBytes", new TableInfo.Column("mLabelListInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("videoJumpChannelID", new TableInfo.Column("videoJumpChannelID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("videoJumpChannelType", new TableInfo.Column("videoJumpChannelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One of the TEXT columns that must not be null; writes must supply a string, possibly
        // empty, or SQLite rejects the row.
        _columnsAbsBaseArticleInfo.put("videoJumpChannelName", new TableInfo.Column("videoJumpChannelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("businessId", new TableInfo.Column("businessId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("businessName", new TableInfo.Column("businessName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("businessUrl", new TableInfo.Column("businessUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("businessNamePrefix", new TableInfo.Column("businessNamePrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mAccountLess", new TableInfo.Column("mAccountLess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("publishUin", new TableInfo.Column("publishUin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("interfaceData", new TableInfo.Column("interfaceData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("galleryReprotExdData", new TableInfo.Column("galleryReprotExdData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("articleStyle", new TableInfo.Column("articleStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("proteusItemsData", new TableInfo.Column("proteusItemsData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("msgBoxBriefContent", new TableInfo.Column("msgBoxBriefContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("msgBoxBriefPreFix", new TableInfo.Column("msgBoxBriefPreFix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("msgBoxBriefPreFixType", new TableInfo.Column("msgBoxBriefPreFixType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mDianDianLabelIconUrl", new TableInfo.Column("mDianDianLabelIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mDianDianLabelText", new TableInfo.Column("mDianDianLabelText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mArkAppFeedsInfoBytes", new TableInfo.Column("mArkAppFeedsInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isAccountShown", new TableInfo.Column("isAccountShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mSubArticleList", new TableInfo.Column("mSubArticleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoCommentCount", new TableInfo.Column("mVideoCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoArticleSubsText", new TableInfo.Column("mVideoArticleSubsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoArticleSubsColor", new TableInfo.Column("mVideoArticleSubsColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoAdsJumpUrl", new TableInfo.Column("mVideoAdsJumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoAdsJumpType", new TableInfo.Column("mVideoAdsJumpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoAdsSource", new TableInfo.Column("mVideoAdsSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("videoReportInfo", new TableInfo.Column("videoReportInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isSuperTopic", new TableInfo.Column("isSuperTopic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mNewPackInfoBytes", new TableInfo.Column("mNewPackInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mRecommendFollowInfoBytes", new TableInfo.Column("mRecommendFollowInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mRecommendFollowId", new TableInfo.Column("mRecommendFollowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("gifCoverUrl", new TableInfo.Column("gifCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isUseGif", new TableInfo.Column("isUseGif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mExtraBiuBriefBytes", new TableInfo.Column("mExtraBiuBriefBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isExtraBiuExpanded", new TableInfo.Column("isExtraBiuExpanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mMultiBiuSameListBytes", new TableInfo.Column("mMultiBiuSameListBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("hotWordInfoListBytes", new TableInfo.Column("hotWordInfoListBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("bytesBusiData", new TableInfo.Column("bytesBusiData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("rawkey", new TableInfo.Column("rawkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The name iconWith is used as it stands in both the CREATE statement and here; renaming
        // it in only one place breaks validation.
        _columnsAbsBaseArticleInfo.put("iconWith", new TableInfo.Column("iconWith", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("iconHeight", new TableInfo.Column("iconHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("jumpUrl", new TableInfo.Column("jumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("uin", new TableInfo.Column("uin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("oldCommentId", new TableInfo.Column("oldCommentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("hasAwesome", new TableInfo.Column("hasAwesome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("subscriptWording", new TableInfo.Column("subscriptWording", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("subscriptWordingColor", new TableInfo.Column("subscriptWordingColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("subscriptBgColor", new TableInfo.Column("subscriptBgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("subscriptType", new TableInfo.Column("subscriptType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("subscriptLocation", new TableInfo.Column("subscriptLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoDownloadBarInfoBytes", new TableInfo.Column("mVideoDownloadBarInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mGWCommonData", new TableInfo.Column("mGWCommonData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mArticleType", new TableInfo.Column("mArticleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mReportCommonData", new TableInfo.Column("mReportCommonData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoLogoUrl", new TableInfo.Column("mVideoLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("clickArea", new TableInfo.Column("clickArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("clickJumpTarget", new TableInfo.Column("clickJumpTarget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mPartnerAccountInfoBytes", new TableInfo.Column("mPartnerAccountInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mVideoColumnInfoBytes", new TableInfo.Column("mVideoColumnInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("commentJumpUrl", new TableInfo.Column("commentJumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("vIconUrl", new TableInfo.Column("vIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("upIconUrl", new TableInfo.Column("upIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("scripCmsInfoByte", new TableInfo.Column("scripCmsInfoByte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("familyCommentInfoByte", new TableInfo.Column("familyCommentInfoByte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("srtUniversalIDBytesList", new TableInfo.Column("srtUniversalIDBytesList", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("multiVideoColumnInfoBytes", new TableInfo.Column("multiVideoColumnInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("columnStyle", new TableInfo.Column("columnStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mSimpleVideoColumnInfoBytes", new TableInfo.Column("mSimpleVideoColumnInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mKdLiveInfoBytes", new TableInfo.Column("mKdLiveInfoBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("mWeishiUGInfo", new TableInfo.Column("mWeishiUGInfo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("viewRowkey", new TableInfo.Column("viewRowkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("hasWalletIcon", new TableInfo.Column("hasWalletIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("columnEntrancesBytes", new TableInfo.Column("columnEntrancesBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isShowColumnAnimation", new TableInfo.Column("isShowColumnAnimation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isColumnAnimationPlay", new TableInfo.Column("isColumnAnimationPlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("commentBtnJumpUrl", new TableInfo.Column("commentBtnJumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("commentShareUrl", new TableInfo.Column("commentShareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("commentSrc", new TableInfo.Column("commentSrc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("showBreathAnimation", new TableInfo.Column("showBreathAnimation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("ptsLitePageName", new TableInfo.Column("ptsLitePageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("ptsItemDataBytes", new TableInfo.Column("ptsItemDataBytes", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("smallGameData", new TableInfo.Column("smallGameData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("ptsRoundCornerCard", new TableInfo.Column("ptsRoundCornerCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("ptsSpecialCard", new TableInfo.Column("ptsSpecialCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("aioShareUrl", new TableInfo.Column("aioShareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("qzoneShareUrl", new TableInfo.Column("qzoneShareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isForbidReprint", new TableInfo.Column("isForbidReprint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("wechatShareUrl", new TableInfo.Column("wechatShareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("unowned", new TableInfo.Column("unowned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("bindShowFollowButton", new TableInfo.Column("bindShowFollowButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("showFollowButtonType", new TableInfo.Column("showFollowButtonType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("dtReportContentType", new TableInfo.Column("dtReportContentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Required TEXT column, unlike most report-related text columns here, so it needs a value
        // on every insert.
        _columnsAbsBaseArticleInfo.put("dtReportBackendInfo", new TableInfo.Column("dtReportBackendInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("miniProgramName", new TableInfo.Column("miniProgramName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("miniAppMovieName", new TableInfo.Column("miniAppMovieName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("miniRowKey", new TableInfo.Column("miniRowKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("isWatchLater", new TableInfo.Column("isWatchLater", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("recommendedFlag", new TableInfo.Column("recommendedFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("itemViewType", new TableInfo.Column("itemViewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticleInfo.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Last expected column; a column present in the database but missing from this map also
        // makes the comparison fail, so new columns need entries here and in CREATE TABLE.
        _columnsAbsBaseArticleInfo.put("subscriptInfoList", new TableInfo.Column("subscriptInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the CREATE statement declares no foreign keys; a foreign key found in the
        // existing table would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbsBaseArticleInfo = new HashSet<TableInfo.ForeignKey>(0);
        // Empty because no indices are created for this table; an index added by hand to the file
        // would make validation fail.
        final HashSet<TableInfo.Index> _indicesAbsBaseArticleInfo = new HashSet<TableInfo.Index>(0);
        // Expected description built from the maps above; it is compared with what SQLite reports
        // for the table.
        final TableInfo _infoAbsBaseArticleInfo = new TableInfo("AbsBaseArticleInfo", _columnsAbsBaseArticleInfo, _foreignKeysAbsBaseArticleInfo, _indicesAbsBaseArticleInfo);
        // Reads the real columns, foreign keys and indices from the open database; a missing table
        // yields a description with no columns, which then fails the comparison.
        final TableInfo _existingAbsBaseArticleInfo = TableInfo.read(_db, "AbsBaseArticleInfo");
        // Equality covers the table name, each column's name, type affinity, nullability and key
        // position, plus foreign keys and indices.
        if (!_infoAbsBaseArticleInfo.equals(_existingAbsBaseArticleInfo)) {
          // A false result makes the open helper refuse the database; the message names the table
          // and the expected entity class and prints both descriptions for debugging.
          return new RoomOpenHelper.ValidationResult(false, "AbsBaseArticleInfo(com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo).\n"
                  + " Expected:\n" + _infoAbsBaseArticleInfo + "\n"
                  + " Found:\n" + _existingAbsBaseArticleInfo);
        }
        // Capacity 2 matches the two columns of this table.
        final HashMap<String, TableInfo.Column> _columnsChannelTopCookie = new HashMap<String, TableInfo.Column>(2);
        // Integer primary key at position 1, matching PRIMARY KEY(mChannelID).
        _columnsChannelTopCookie.put("mChannelID", new TableInfo.Column("mChannelID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable BLOB, so a channel row may store no cookie bytes at all.
        _columnsChannelTopCookie.put("mSetTopCookie", new TableInfo.Column("mSetTopCookie", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelTopCookie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelTopCookie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelTopCookie = new TableInfo("ChannelTopCookie", _columnsChannelTopCookie, _foreignKeysChannelTopCookie, _indicesChannelTopCookie);
        final TableInfo _existingChannelTopCookie = TableInfo.read(_db, "ChannelTopCookie");
        // Same all-or-nothing comparison as for the first table; failing here means
        // AbsBaseArticleInfo already passed.
        if (!_infoChannelTopCookie.equals(_existingChannelTopCookie)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelTopCookie(com.tencent.kandian.repo.feeds.entity.ChannelTopCookie).\n"
                  + " Expected:\n" + _infoChannelTopCookie + "\n"
                  + " Found:\n" + _existingChannelTopCookie);
        }
        // Capacity 7 matches the seven exposure columns.
        final HashMap<String, TableInfo.Column> _columnsArticleExposureInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleExposureInfo.put("channelID", new TableInfo.Column("channelID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleExposureInfo.put("exposureTime", new TableInfo.Column("exposureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The TEXT column rowkey is the sole primary key (position 1); the numeric articleID is an
        // ordinary required column.
        _columnsArticleExposureInfo.put("rowkey", new TableInfo.Column("rowkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleExposureInfo.put("articleID", new TableInfo.Column("articleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleExposureInfo.put("feedsType", new TableInfo.Column("feedsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleExposureInfo.put("algorithmID", new TableInfo.Column("algorithmID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // title is the only nullable column in this table.
        _columnsArticleExposureInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleExposureInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleExposureInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleExposureInfo = new TableInfo("ArticleExposureInfo", _columnsArticleExposureInfo, _foreignKeysArticleExposureInfo, _indicesArticleExposureInfo);
        final TableInfo _existingArticleExposureInfo = TableInfo.read(_db, "ArticleExposureInfo");
        // Reaching this check implies both earlier tables matched.
        if (!_infoArticleExposureInfo.equals(_existingArticleExposureInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleExposureInfo(com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo).\n"
                  + " Expected:\n" + _infoArticleExposureInfo + "\n"
                  + " Found:\n" + _existingArticleExposureInfo);
        }
        // Capacity 3 matches mArticleID, mIsRead and mLastReadTime.
        final HashMap<String, TableInfo.Column> _columnsArticleReadInfo = new HashMap<String, TableInfo.Column>(3);
        // mArticleID is the sole key, so this table holds at most one row per article id.
        _columnsArticleReadInfo.put("mArticleID", new TableInfo.Column("mArticleID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleReadInfo.put("mIsRead", new TableInfo.Column("mIsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleReadInfo.put("mLastReadTime", new TableInfo.Column("mLastReadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleReadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleReadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleReadInfo = new TableInfo("ArticleReadInfo", _columnsArticleReadInfo, _foreignKeysArticleReadInfo, _indicesArticleReadInfo);
        final TableInfo _existingArticleReadInfo = TableInfo.read(_db, "ArticleReadInfo");
        if (!_infoArticleReadInfo.equals(_existingArticleReadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleReadInfo(com.tencent.kandian.repo.feeds.entity.ArticleReadInfo).\n"
                  + " Expected:\n" + _infoArticleReadInfo + "\n"
                  + " Found:\n" + _existingArticleReadInfo);
        }
        // Capacity 6 matches the six columns of the composite-key table.
        final HashMap<String, TableInfo.Column> _columnsAbsBaseArticlePBInfo = new HashMap<String, TableInfo.Column>(6);
        // id takes key position 1, the first column of PRIMARY KEY(id, innerUniqueID).
        _columnsAbsBaseArticlePBInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticlePBInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticlePBInfo.put("recommendSeq", new TableInfo.Column("recommendSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsBaseArticlePBInfo.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 ties innerUniqueID to the second slot of the composite key; the key order,
        // not column order, decides these numbers.
        _columnsAbsBaseArticlePBInfo.put("innerUniqueID", new TableInfo.Column("innerUniqueID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // articleSummary is the only nullable column, stored as a BLOB.
        _columnsAbsBaseArticlePBInfo.put("articleSummary", new TableInfo.Column("articleSummary", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbsBaseArticlePBInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbsBaseArticlePBInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbsBaseArticlePBInfo = new TableInfo("AbsBaseArticlePBInfo", _columnsAbsBaseArticlePBInfo, _foreignKeysAbsBaseArticlePBInfo, _indicesAbsBaseArticlePBInfo);
        final TableInfo _existingAbsBaseArticlePBInfo = TableInfo.read(_db, "AbsBaseArticlePBInfo");
        // Last table checked; a mismatch here means the other four already matched.
        if (!_infoAbsBaseArticlePBInfo.equals(_existingAbsBaseArticlePBInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AbsBaseArticlePBInfo(com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo).\n"
                  + " Expected:\n" + _infoAbsBaseArticlePBInfo + "\n"
                  + " Found:\n" + _existingAbsBaseArticlePBInfo);
        }
        // Reached only when all five tables equal their expected descriptions; a null message
        // accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3503efd4b8939213aa4bac34b8169229", "2d932a30ac2a29884eb25860f59e807e");
    // The configuration carries the database name from Room's settings, so the same file is opened
    // each time, and the callback that runs create, migrate, validate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory builds the helper; the callback methods above run only when a database is
    // actually opened through it, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Sets up change tracking across the five tables so observers are told when writes touch them.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has FTS shadow tables to map back to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view depends on these tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must equal the created table names; a table left out here would change without
    // observers being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AbsBaseArticleInfo","ChannelTopCookie","ArticleExposureInfo","ArticleReadInfo","AbsBaseArticlePBInfo");
  }

  // Deletes every row from all five tables while keeping the tables, then checkpoints and compacts
  // the file. It must run off the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database configuration permits main-thread
    // queries.
    super.assertNotMainThread();
    // Opens or reuses the writable connection; this can trigger creation or migration if the
    // database was not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so either all five tables are emptied or, if any
      // statement throws, none is.
      super.beginTransaction();
      // Rows are deleted table by table; no foreign keys link these tables, so the order has no
      // effect on constraints.
      _db.execSQL("DELETE FROM `AbsBaseArticleInfo`");
      _db.execSQL("DELETE FROM `ChannelTopCookie`");
      _db.execSQL("DELETE FROM `ArticleExposureInfo`");
      _db.execSQL("DELETE FROM `ArticleReadInfo`");
      _db.execSQL("DELETE FROM `AbsBaseArticlePBInfo`");
      // Without this call, endTransaction rolls back all the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing if it was marked successful and rolling back
      // otherwise, even when a delete threw.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted pages reach the main file; the
      // returned cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, which can still be active here if clearAllTables was
      // called within an outer transaction, so compaction is skipped in that case.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: a fast unlocked read of the volatile field, then a locked
  // recheck so concurrent callers build only one instance and all get the same one.
  @Override
  public ChannelTopCookieDao channelTopCookieDao() {
    // Common path after the first call, with no locking.
    if (_channelTopCookieDao != null) {
      return _channelTopCookieDao;
    } else {
      // Locks on this database object, the same monitor all DAO accessors use, so their first
      // creations run one at a time.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the instance after the
        // unlocked check.
        if(_channelTopCookieDao == null) {
          // The DAO implementation gets this database so its queries share this connection,
          // transactions and invalidation tracker.
          _channelTopCookieDao = new ChannelTopCookieDao_Impl(this);
        }
        return _channelTopCookieDao;
      }
    }
  }

  // Same lazy single-instance scheme, for the article DAO.
  @Override
  public ArticleInfoDao articleInfoDao() {
    if (_articleInfoDao != null) {
      return _articleInfoDao;
    } else {
      synchronized(this) {
        // Re-check inside the lock prevents a second instance when two threads both saw null.
        if(_articleInfoDao == null) {
          _articleInfoDao = new ArticleInfoDao_Impl(this);
        }
        return _articleInfoDao;
      }
    }
  }

  // Lazily creates and caches the exposure DAO in the same way as the other accessors.
  @Override
  public ArticleExposureInfoDao articleExposureInfoDao() {
    if (_articleExposureInfoDao != null) {
      return _articleExposureInfoDao;
    } else {
      synchronized(this) {
        // Created only once; later calls return the cached instance without locking.
        if(_articleExposureInfoDao == null) {
          _articleExposureInfoDao = new ArticleExposureInfoDao_Impl(this);
        }
        return _articleExposureInfoDao;
      }
    }
  }

  // Lazily creates and caches the read-record DAO; repeated calls return the same object.
  @Override
  public ArticleReadInfoDao articleReadInfoDao() {
    if (_articleReadInfoDao != null) {
      return _articleReadInfoDao;
    } else {
      synchronized(this) {
        // Passing this database lets the DAO run its statements through the shared open helper.
        if(_articleReadInfoDao == null) {
          _articleReadInfoDao = new ArticleReadInfoDao_Impl(this);
        }
        return _articleReadInfoDao;
      }
    }
  }

  // Returns the DAO for the composite-key table; its backing field is _absBaseArticlePBInfoDao
  // despite the shorter accessor name.
  @Override
  public AbsBaseArticlePBInfoDao articlePBInfoDao() {
    if (_absBaseArticlePBInfoDao != null) {
      return _absBaseArticlePBInfoDao;
    } else {
      synchronized(this) {
        // Checked again after taking the lock so only the first caller constructs the instance.
        if(_absBaseArticlePBInfoDao == null) {
          _absBaseArticlePBInfoDao = new AbsBaseArticlePBInfoDao_Impl(this);
        }
        return _absBaseArticlePBInfoDao;
      }
    }
  }

  // Tells the base class which type-converter classes each DAO needs, keyed by DAO interface, so
  // the base class can check that those converters were supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call, so callers may change it without affecting other callers.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from the matching implementation's static getRequiredConverters; an empty
    // list means that DAO needs no extra converters.
    _typeConvertersMap.put(ChannelTopCookieDao.class, ChannelTopCookieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleInfoDao.class, ArticleInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleExposureInfoDao.class, ArticleExposureInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleReadInfoDao.class, ArticleReadInfoDao_Impl.getRequiredConverters());
    // All five DAO interfaces are registered here, one for each accessor above.
    _typeConvertersMap.put(AbsBaseArticlePBInfoDao.class, AbsBaseArticlePBInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
