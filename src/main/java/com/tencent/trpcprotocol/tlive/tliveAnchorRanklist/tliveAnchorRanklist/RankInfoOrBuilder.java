package com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist;

/**
 * The read side of RankInfo, shared by the message and its builder (in the form protoc gives it; the getters are
 * those RankInfo implements).
 */
public interface RankInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    long getActId();

    long getModuleId();

    java.lang.String getRankName();

    com.google.protobuf.ByteString getRankNameBytes();

    int getRankType();

    int getRankNum();

    long getStartTime();

    long getEndTime();

    java.lang.String getRankDesc();

    com.google.protobuf.ByteString getRankDescBytes();
}
