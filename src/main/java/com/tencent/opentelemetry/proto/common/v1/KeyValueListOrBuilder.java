/*
 * Read-side contract shared by KeyValueList and its Builder. It gives indexed, counted and list
 * access to the repeated KeyValue entries, plus descriptor-based field, oneof, unknown-field and
 * initialization queries, so callers can read either form the same way.
 */
package com.tencent.opentelemetry.proto.common.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.List;
import java.util.Map;

public interface KeyValueListOrBuilder extends i1 {
    List<String> findInitializationErrors();

    Map<r_2.g, Object> getAllFields();

    d1 getDefaultInstanceForType();

    g1 getDefaultInstanceForType_2();

    r_2.b_2 getDescriptorForType();

    Object getField(r_2.g field);

    String getInitializationErrorString();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    n2 getUnknownFields();

    KeyValue getValues(int index);

    int getValuesCount();

    List<KeyValue> getValuesList();

    /**
     * Returns entry index typed as KeyValueOrBuilder; KeyValueList returns the KeyValue it stores.
     */
    KeyValueOrBuilder getValuesOrBuilder(int index);

    List<? extends KeyValueOrBuilder> getValuesOrBuilderList();

    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    boolean isInitialized();
}
