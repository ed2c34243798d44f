package com.tencent.kandian.repo.feeds.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The social part of a feed article: who posted it (mMasterUser), what it re-shares (mBiuInfo) and, for a
 * UGC feed, its own videos (mugcFeedsInfo). Null parts are absent from the feed.
 */
public class SocializeFeedsInfo {
    public SocializeFeedsInfoUser mMasterUser;
    public BiuInfo mBiuInfo;
    public UGCFeedsInfo mugcFeedsInfo;

    public static class SocializeFeedsInfoUser {
        public long mUin;

        public long getUin() {
            return mUin;
        }
    }

    /** The original feed that a re-share (biu) points at. */
    public static class BiuInfo {
        public long mOriFeedId;
        public long mOriFeedType;
    }

    public static class UGCFeedsInfo {
        public List<UGCVideoInfo> ugcVideoInfos = new ArrayList<>();
    }

    public static class UGCVideoInfo {
        public String videoUrl;
    }
}
