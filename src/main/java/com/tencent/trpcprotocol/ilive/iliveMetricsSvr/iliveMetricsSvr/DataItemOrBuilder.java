package com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr;

import com.google.protobuf.ByteString;

/**
 * The read side of DataItem, shared by the message and its builder (in the form protoc gives it; the getters are
 * those DataItem implements).
 */
public interface DataItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    int getTypeValue();

    MetricsType getType();

    String getName();

    ByteString getNameBytes();

    long getValue();

    boolean getIsShow();
}
