/*
 * Gives shared read access, for TicketWXOAuth2Code and its Builder, to the code and appID fields,
 * each as a String or as UTF-8 bytes.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface TicketWXOAuth2CodeOrBuilder extends MessageOrBuilder {
    String getAppID();

    ByteString getAppIDBytes();

    String getCode();

    ByteString getCodeBytes();
}
