/*
 * Declares read-only access to a summary metric, whose only typed content is a repeated list of
 * SummaryDataPoint entries, each readable through SummaryDataPointOrBuilder.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.List;
import java.util.Map;

public interface SummaryOrBuilder extends i1 {
    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    /**
     * These five data point accessors follow the same index, count, list and view pattern used for
     * the repeated lists in SummaryDataPointOrBuilder.
     */
    SummaryDataPoint getDataPoints(int index);

    int getDataPointsCount();

    List<SummaryDataPoint> getDataPointsList();

    SummaryDataPointOrBuilder getDataPointsOrBuilder(int index);

    List<? extends SummaryDataPointOrBuilder> getDataPointsOrBuilderList();

    @Override
    d1 getDefaultInstanceForType();

    @Override
    g1 getDefaultInstanceForType_2();

    @Override
    r_2.b_2 getDescriptorForType();

    @Override
    Object getField(r_2.g field);

    String getInitializationErrorString();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    @Override
    n2 getUnknownFields();

    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
}
