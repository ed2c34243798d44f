package com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist;

import com.google.protobuf.ByteString;

/**
 * The read side of GetRankTagReq, shared by the message and its builder (in the form protoc gives it; the getters are
 * those GetRankTagReq implements).
 */
public interface GetRankTagReqOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getActivityId();

    long getAnchorId();
}
