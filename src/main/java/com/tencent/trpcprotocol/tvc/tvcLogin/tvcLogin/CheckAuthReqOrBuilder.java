/*
 * Read access shared by an auth-check request and its builder: three strings, each also readable
 * as UTF-8 bytes, and an auth-type enum with its raw number.
 */
package com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CheckAuthReqOrBuilder extends
        MessageOrBuilder {

    String getOpenID();

    ByteString
    getOpenIDBytes();

    String getAppID();

    ByteString
    getAppIDBytes();

    String getToken();

    ByteString
    getTokenBytes();

    int getAuthTypeValue();

    WeishiAuthType getAuthType();
}
