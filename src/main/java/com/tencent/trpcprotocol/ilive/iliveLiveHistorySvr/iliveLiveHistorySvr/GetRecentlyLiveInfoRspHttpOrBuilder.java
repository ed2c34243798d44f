package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.ByteString;

/**
 * The read side of GetRecentlyLiveInfoRspHttp, shared by the message and its builder (in the form protoc gives it; the getters are
 * those GetRecentlyLiveInfoRspHttp implements).
 */
public interface GetRecentlyLiveInfoRspHttpOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getRetcode();

    String getRetmsg();

    ByteString getRetmsgBytes();

    boolean hasResult();

    GetRecentlyLiveInfoRsp getResult();
}
