/*
 * Declares read-only access to a value that holds one of several kinds (bool, double, int, string
 * or bytes, array, key-value list), which getValueCase reports. Generic descriptor-based lookups
 * let callers read fields, oneofs and unknown fields without the typed getters.
 */
package com.tencent.opentelemetry.proto.common.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.i_2;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.List;
import java.util.Map;

public interface AnyValueOrBuilder extends i1 {
    List<String> findInitializationErrors();

    Map<r_2.g, Object> getAllFields();

    ArrayValue getArrayValue();

    ArrayValueOrBuilder getArrayValueOrBuilder();

    boolean getBoolValue();

    i_2 getBytesValue();

    d1 getDefaultInstanceForType();

    g1 getDefaultInstanceForType_2();

    r_2.b_2 getDescriptorForType();

    double getDoubleValue();

    Object getField(r_2.g field);

    String getInitializationErrorString();

    long getIntValue();

    KeyValueList getKvlistValue();

    KeyValueListOrBuilder getKvlistValueOrBuilder();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    String getStringValue();

    i_2 getStringValueBytes();

    n2 getUnknownFields();

    AnyValue.ValueCase getValueCase();

    /**
     * Presence checks exist only for the two message-typed kinds, array and key-value list; the
     * scalar kinds have none here.
     */
    boolean hasArrayValue();

    boolean hasField(r_2.g field);

    boolean hasKvlistValue();

    boolean hasOneof(r_2.k oneof);

    boolean isInitialized();
}
