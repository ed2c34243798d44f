/*
 * Read-only accessors shared by the Net message and its builder, giving network details as ints,
 * one boolean and strings. Each string field also has a Bytes getter that returns the raw
 * ByteString form, so callers can skip decoding to String.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface NetOrBuilder extends
        MessageOrBuilder {

    int getNetType();

    String getClientIP();

    ByteString
    getClientIPBytes();

    boolean getIsWap();

    String getWifiBssid();

    ByteString
    getWifiBssidBytes();

    String getWifiSsid();

    ByteString
    getWifiSsidBytes();

    String getClientIPv6();

    ByteString
    getClientIPv6Bytes();

    int getNacType();

    String getNacStr();

    ByteString
    getNacStrBytes();

    String getOperator();

    ByteString
    getOperatorBytes();

    String getCardType();

    ByteString
    getCardTypeBytes();

    String getLocalDns();

    ByteString
    getLocalDnsBytes();
}
