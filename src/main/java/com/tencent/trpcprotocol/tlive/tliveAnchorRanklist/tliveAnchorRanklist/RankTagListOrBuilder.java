package com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist;

/**
 * The read side of RankTagList, shared by the message and its builder (in the form protoc gives it; the getters are
 * those RankTagList implements).
 */
public interface RankTagListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    java.util.List<RankTag> getRankTagListList();

    int getRankTagListCount();

    RankTag getRankTagList(int index);
}
