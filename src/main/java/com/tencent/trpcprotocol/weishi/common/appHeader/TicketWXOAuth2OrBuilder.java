/*
 * Gives read access to a message with four string fields: access token, appID, openID and refresh
 * token. Each field is available as a String and as its ByteString bytes.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface TicketWXOAuth2OrBuilder extends MessageOrBuilder {
    String getAccessToken();

    ByteString getAccessTokenBytes();

    String getAppID();

    ByteString getAppIDBytes();

    String getOpenID();

    ByteString getOpenIDBytes();

    String getRefreshToken();

    ByteString getRefreshTokenBytes();
}
