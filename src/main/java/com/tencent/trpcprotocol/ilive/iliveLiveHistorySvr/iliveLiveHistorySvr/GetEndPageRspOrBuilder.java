package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.ByteString;

/**
 * The read side of GetEndPageRsp, shared by the message and its builder (in the form protoc gives it; the getters are
 * those GetEndPageRsp implements).
 */
public interface GetEndPageRspOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    boolean hasLiveInfo();

    LiveInfo getLiveInfo();

    boolean hasUserInfo();

    UserInfo getUserInfo();
}
