/*
 * Declares the read side of a histogram record: an aggregation temporality and an ordered list of
 * HistogramDataPoint entries. Every field can also be reached through descriptors. An implementer
 * must satisfy both the typed getters here and the MessageOrBuilder methods restated alongside
 * them.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.Descriptors;
import b.f.d.Message;
import b.f.d.MessageOrBuilder;
import b.f.d.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface HistogramOrBuilder extends MessageOrBuilder {
    List<String> findInitializationErrors();

    /**
     * Temporality is offered two ways: as the AggregationTemporality enum and, on the next method,
     * as a raw int. Callers that need the number itself rather than a constant can use the int
     * form.
     */
    AggregationTemporality getAggregationTemporality();

    int getAggregationTemporalityValue();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    HistogramDataPoint getDataPoints(int index);

    int getDataPointsCount();

    List<HistogramDataPoint> getDataPointsList();

    HistogramDataPointOrBuilder getDataPointsOrBuilder(int index);

    List<? extends HistogramDataPointOrBuilder> getDataPointsOrBuilderList();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
}
