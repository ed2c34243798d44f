/*
 * Declares read-only access to one summary data point: its count, its sum, two timestamps, and
 * three repeated lists (attributes, deprecated labels and quantile values). Each list is exposed
 * through the same five accessors: an element by index, the element count, the whole list, an
 * OrBuilder view by index, and a list of those views. Reflective field lookup, unknown fields and
 * initialization checks sit alongside the typed getters.
 */
package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import com.tencent.opentelemetry.proto.common.v1.KeyValue;
import com.tencent.opentelemetry.proto.common.v1.KeyValueOrBuilder;
import com.tencent.opentelemetry.proto.common.v1.StringKeyValue;
import com.tencent.opentelemetry.proto.common.v1.StringKeyValueOrBuilder;

import java.util.List;
import java.util.Map;

public interface SummaryDataPointOrBuilder extends i1 {
    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    KeyValue getAttributes(int index);

    int getAttributesCount();

    List<KeyValue> getAttributesList();

    KeyValueOrBuilder getAttributesOrBuilder(int index);

    List<? extends KeyValueOrBuilder> getAttributesOrBuilderList();

    long getCount();

    @Override
    d1 getDefaultInstanceForType();

    @Override
    g1 getDefaultInstanceForType_2();

    @Override
    r_2.b_2 getDescriptorForType();

    @Override
    Object getField(r_2.g field);

    String getInitializationErrorString();

    /**
     * The deprecated label accessors mirror the attribute ones in shape, but they hold
     * StringKeyValue elements where the attribute accessors hold KeyValue.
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

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    /**
     * Quantile values are nested SummaryDataPoint.ValueAtQuantile entries, and they follow the
     * same index, count, list and view pattern as attributes and labels.
     */
    SummaryDataPoint.ValueAtQuantile getQuantileValues(int index);

    int getQuantileValuesCount();

    List<SummaryDataPoint.ValueAtQuantile> getQuantileValuesList();

    SummaryDataPoint.ValueAtQuantileOrBuilder getQuantileValuesOrBuilder(int index);

    List<? extends SummaryDataPoint.ValueAtQuantileOrBuilder> getQuantileValuesOrBuilderList();

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    long getStartTimeUnixNano();

    /**
     * The sum is a double, while the count is a long.
     */
    double getSum();

    long getTimeUnixNano();

    @Override
    n2 getUnknownFields();

    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
}
