package com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist;

/**
 * The read side of RankTag, shared by the message and its builder (in the form protoc gives it; the getters are
 * those RankTag implements).
 */
public interface RankTagOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    long getActId();

    long getModuleId();

    java.lang.String getRankName();

    com.google.protobuf.ByteString getRankNameBytes();

    int getRankType();

    int getRankNum();

    long getScore();

    long getRank();

    java.lang.String getRankUrl();

    com.google.protobuf.ByteString getRankUrlBytes();

    java.lang.String getTag();

    com.google.protobuf.ByteString getTagBytes();

    boolean getHasColor();
}
