/*
 * Read-only accessors shared by the NewTuringSDKData message and its builder: four string fields,
 * each also offered as a raw ByteString through its Bytes getter.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface NewTuringSDKDataOrBuilder extends
        MessageOrBuilder {

    String getOaidTicket();

    ByteString
    getOaidTicketBytes();

    String getAidCode();

    ByteString
    getAidCodeBytes();

    String getOpenidTicket();

    ByteString
    getOpenidTicketBytes();

    String getTaidTicket();

    ByteString
    getTaidTicketBytes();
}
