package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

import com.tencent.rijvideo.biz.ugc.addvideo.MyVideo;
import com.tencent.rijvideo.proto.common.CoverProto;
import com.tencent.rijvideo.proto.common.FeedProto;

public interface ListItem {
    int compareTo(MyVideo other);
    boolean equals(Object other);
    int hashCode();
    boolean initFromBody(FeedProto.TopicFeedListInfo body);
    CoverProto.VideoInfo newDefaultBody();
    String toString();
    static final String name = null;  // AnchorFinishPageService.java:80
    static final Object num = null;  // AnchorFinishPageService.java:81
}
