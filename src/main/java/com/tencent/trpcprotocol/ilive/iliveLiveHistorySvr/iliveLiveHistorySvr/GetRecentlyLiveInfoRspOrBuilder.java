package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.ByteString;
import java.util.List;

/**
 * The read side of GetRecentlyLiveInfoRsp, shared by the message and its builder (in the form protoc gives it; the getters are
 * those GetRecentlyLiveInfoRsp implements).
 */
public interface GetRecentlyLiveInfoRspOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
