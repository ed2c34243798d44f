package com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr;

import com.google.protobuf.ByteString;
import java.util.List;

/**
 * The read side of IliveInfo, shared by the message and its builder (in the form protoc gives it; the getters are
 * those IliveInfo implements).
 */
public interface IliveInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    ByteString getProgramID();

    long getAnchorUID();

    long getRoomID();

    List<DataItem> getMetricsDataList();

    int getMetricsDataCount();

    DataItem getMetricsData(int index);
}
