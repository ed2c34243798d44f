/*
 * Declares the read side of a gauge record: an ordered list of NumberDataPoint entries, plus
 * access to any field by descriptor. It extends MessageOrBuilder and restates several of its
 * methods, so an implementer answers both the typed getters and the descriptor-based ones.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.Descriptors;
import b.f.d.Message;
import b.f.d.MessageOrBuilder;
import b.f.d.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface GaugeOrBuilder extends MessageOrBuilder {
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    /**
     * The index runs from zero to getDataPointsCount() minus one. The OrBuilder variants return
     * the same entries, typed as NumberDataPointOrBuilder views.
     */
    NumberDataPoint getDataPoints(int index);

    int getDataPointsCount();

    List<NumberDataPoint> getDataPointsList();

    NumberDataPointOrBuilder getDataPointsOrBuilder(int index);

    List<? extends NumberDataPointOrBuilder> getDataPointsOrBuilderList();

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
