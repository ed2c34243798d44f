/*
 * Declares the read side of one histogram data point: attributes, bucket counts paired with
 * explicit bounds, count, sum, start and end times, exemplars, and a deprecated label list. Every
 * repeated field follows one pattern: a count, an indexed getter, the whole list and a list of
 * read-only views. Each field can also be reached through the descriptor methods.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.Descriptors;
import b.f.d.Message;
import b.f.d.MessageOrBuilder;
import b.f.d.UnknownFieldSet;

import com.tencent.opentelemetry.proto.common.v1.KeyValue;
import com.tencent.opentelemetry.proto.common.v1.KeyValueOrBuilder;
import com.tencent.opentelemetry.proto.common.v1.StringKeyValue;
import com.tencent.opentelemetry.proto.common.v1.StringKeyValueOrBuilder;

import java.util.List;
import java.util.Map;

public interface HistogramDataPointOrBuilder extends MessageOrBuilder {
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    /**
     * Attributes are KeyValue entries. getLabels below reads a separate list of a different type,
     * StringKeyValue.
     */
    KeyValue getAttributes(int index);

    int getAttributesCount();

    List<KeyValue> getAttributesList();

    KeyValueOrBuilder getAttributesOrBuilder(int index);

    List<? extends KeyValueOrBuilder> getAttributesOrBuilderList();

    /**
     * Bucket counts are primitive longs, read by the same index scheme as getExplicitBounds.
     * getBucketCountsList returns them boxed as Long.
     */
    long getBucketCounts(int index);

    int getBucketCountsCount();

    List<Long> getBucketCountsList();

    long getCount();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    Exemplar getExemplars(int index);

    int getExemplarsCount();

    List<Exemplar> getExemplarsList();

    ExemplarOrBuilder getExemplarsOrBuilder(int index);

    List<? extends ExemplarOrBuilder> getExemplarsOrBuilderList();

    double getExplicitBounds(int index);

    int getExplicitBoundsCount();

    List<Double> getExplicitBoundsList();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    /**
     * All five label accessors are marked deprecated, so each call site draws a deprecation
     * warning. The attributes accessors above read the KeyValue list instead.
     */
    @Deprecated
    StringKeyValue getLabels(int index);

    @Deprecated
    int getLabelsCount();

    @Deprecated
    List<StringKeyValue> getLabelsList();

    @Deprecated
    StringKeyValueOrBuilder getLabelsOrBuilder(int index);

    @Deprecated
    List<? extends StringKeyValueOrBuilder> getLabelsOrBuilderList();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    /**
     * The start time, end time, count and sum getters return primitives, so they cannot signal an
     * absent value the way a null could.
     */
    long getStartTimeUnixNano();

    double getSum();

    long getTimeUnixNano();

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
}
