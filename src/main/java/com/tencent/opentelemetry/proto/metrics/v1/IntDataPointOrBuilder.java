/*
 * Declares the read side of an integer data point: StringKeyValue labels, start and end times, a
 * long value and a list of IntExemplar entries. The whole interface is deprecated, so every
 * reference to it draws a deprecation warning. Each repeated field offers a count, an indexed
 * getter, a list and a list of read-only views.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.Descriptors;
import b.f.d.Message;
import b.f.d.MessageOrBuilder;
import b.f.d.UnknownFieldSet;

import com.tencent.opentelemetry.proto.common.v1.StringKeyValue;
import com.tencent.opentelemetry.proto.common.v1.StringKeyValueOrBuilder;

import java.util.List;
import java.util.Map;

@Deprecated
public interface IntDataPointOrBuilder extends MessageOrBuilder {
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    /**
     * Exemplars here are IntExemplar, not the Exemplar type used by HistogramDataPointOrBuilder.
     * The two lists hold different element types.
     */
    IntExemplar getExemplars(int index);

    int getExemplarsCount();

    List<IntExemplar> getExemplarsList();

    IntExemplarOrBuilder getExemplarsOrBuilder(int index);

    List<? extends IntExemplarOrBuilder> getExemplarsOrBuilderList();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    StringKeyValue getLabels(int index);

    int getLabelsCount();

    List<StringKeyValue> getLabelsList();

    StringKeyValueOrBuilder getLabelsOrBuilder(int index);

    List<? extends StringKeyValueOrBuilder> getLabelsOrBuilderList();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    long getStartTimeUnixNano();

    long getTimeUnixNano();

    @Override
    UnknownFieldSet getUnknownFields();

    /**
     * The value is a single long, with no separate sum or count as on the histogram point.
     */
    long getValue();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
}
