/*
 * Mutable holder for one report, filled through public fields by callers and read elsewhere. The
 * constructor sets only the operation. Fields that start at -1 mark an unset value, while fields
 * left at 0, false or null give no such sign. The three nested classes group feed counts, video
 * details and inserted-card actions, each attached through its own field. toString prints only a
 * subset of the fields, for logs.
 */
package com.tencent.kandian.base.report;

import java.util.List;

/**
 * One user operation for the real-time report (command 0x64e): -1 in an id, length or duration means "not set".
 */
public class RealTimeReportInfo {
    public int operation;
    public int mSource;
    /**
     * Starting at -1 keeps a report with no article distinct from one with article id 0.
     */
    public long mSourceArticleId = -1L;
    public int mChannelId = -1;
    public int mAlgorithmId = -1;
    public int mStrategyId = -1;
    /**
     * This field starts at 0 rather than -1, so a 0 here cannot be told apart from an unset value.
     */
    public int mFolderStatus;
    public int mReadTimeLength = -1;
    public int mPlayTimeLength = -1;
    public String mCollectUrl;
    public String mInnerId;
    public int mOpSource = -1;
    public byte[] mServerContext;
    public boolean mIsGallery;
    public byte[] mGalleryReportInfo;
    public int mArticleLength = -1;
    public int mReadArticleLength = -1;
    public String mHotWord;
    public String mSearchTagName;
    public int mColumnID = -1;
    public String videoReportInfo;
    public String firstVideoRowkey;
    public long replyUin = -1L;
    public String replyID;
    public String mGWCommonData;
    public FeedsReportData mFeedsReportData;
    public VideoExtraRepoerData mVideoExtraReportData;
    public DynamicInsertReportData dynamicInsertReportData;
    /**
     * Starts false, and nothing in this class sets it; callers mark a report as sent.
     */
    public boolean mIsReported;
    /**
     * The only private field, reached through its getter and setter.
     */
    private String preloadReqInfo;

    public RealTimeReportInfo(int operation) {
        this.operation = operation;
    }

    public String getPreloadReqInfo() {
        return preloadReqInfo;
    }

    public void setPreloadReqInfo(String preloadReqInfo) {
        this.preloadReqInfo = preloadReqInfo;
    }

    @Override
    public String toString() {
        // Leaves out the byte arrays, the lengths and the nested data, and prints a null innerId
        // as "null".
        return "RealTimeReportInfo{operation=" + operation + ", source=" + mSource + ", articleId=" + mSourceArticleId
                + ", channelId=" + mChannelId + ", algorithmId=" + mAlgorithmId + ", innerId=" + mInnerId
                + ", opSource=" + mOpSource + "}";
    }

    /** The feed item's counts. */
    public static class FeedsReportData {
        public long mFeedsId;
        public long mPublishUin;
        public int mLikeTotalCount;
        public int mCommentTotalCount;
        public List<Long> mRptLikeUinList;
    }

    /** The video fields; -1 leaves a field out. */
    public static class VideoExtraRepoerData {
        /**
         * Starts false, unlike the -1 fields below.
         */
        public boolean needWhetherClickIn;
        public int whetherClickIn;
        public int jumpWayWhich = -1;
        public int inOneThreeSource = -1;
        public int inVideoChannelSource = -1;
        public int videoTimePosition = -1;
        public int videoDuration = -1;
        public int videoFromType = -1;
    }

    /** A dynamically inserted card's action. */
    public static class DynamicInsertReportData {
        public int actionType;
        public int progress;
        /**
         * Starts as an empty string rather than null.
         */
        public String seqNo = "";
        public int watchTime;
    }
}
