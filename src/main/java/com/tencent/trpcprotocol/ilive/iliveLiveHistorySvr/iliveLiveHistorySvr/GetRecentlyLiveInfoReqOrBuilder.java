package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.ByteString;

/**
 * The read side of GetRecentlyLiveInfoReq, shared by the message and its builder (in the form protoc gives it; the getters are
 * those GetRecentlyLiveInfoReq implements).
 */
public interface GetRecentlyLiveInfoReqOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
