package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.ByteString;

/**
 * The read side of UserInfo, shared by the message and its builder (in the form protoc gives it; the getters are
 * those UserInfo implements).
 */
public interface UserInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getLogoURL();

    ByteString getLogoURLBytes();

    String getNickName();

    ByteString getNickNameBytes();
}
