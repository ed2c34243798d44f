package com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist;

import com.google.protobuf.ByteString;

/**
 * The read side of GetRankTagRsp, shared by the message and its builder (in the form protoc gives it; the getters are
 * those GetRankTagRsp implements).
 */
public interface GetRankTagRspOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getCode();

    String getMsg();

    ByteString getMsgBytes();

    RankTagList getRankTagList();

    boolean hasRankTagList();
}
