/*
 * Declares the read side of one deprecated integer exemplar: a long value, a timestamp, trace and
 * span identifiers as raw bytes, and a list of filtered labels. Each field is exposed both through
 * a typed getter and through the descriptor methods restated from MessageOrBuilder.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.ByteString;
import b.f.d.Descriptors;
import b.f.d.Message;
import b.f.d.MessageOrBuilder;
import b.f.d.UnknownFieldSet;

import com.tencent.opentelemetry.proto.common.v1.StringKeyValue;
import com.tencent.opentelemetry.proto.common.v1.StringKeyValueOrBuilder;

import java.util.List;
import java.util.Map;

@Deprecated
public interface IntExemplarOrBuilder extends MessageOrBuilder {
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    /**
     * The index runs from zero to getFilteredLabelsCount() minus one.
     */
    StringKeyValue getFilteredLabels(int index);

    int getFilteredLabelsCount();

    List<StringKeyValue> getFilteredLabelsList();

    StringKeyValueOrBuilder getFilteredLabelsOrBuilder(int index);

    List<? extends StringKeyValueOrBuilder> getFilteredLabelsOrBuilderList();

    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    /**
     * The span and trace identifiers come back as ByteString. Callers get raw bytes and must build
     * any text form themselves.
     */
    ByteString getSpanId();

    long getTimeUnixNano();

    ByteString getTraceId();

    @Override
    UnknownFieldSet getUnknownFields();

    long getValue();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
}
