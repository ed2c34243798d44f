/*
 * Declares the read accessors of a key/value message type. The key is available as a String or as
 * an i_2. The value is an AnyValue, with hasValue reporting whether it is present. Field queries
 * go through r_2 descriptor types.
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

public interface KeyValueOrBuilder extends i1 {

    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    String getInitializationErrorString();

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    boolean isInitialized();

    String getKey();

    i_2 getKeyBytes();

    AnyValue getValue();

    AnyValueOrBuilder getValueOrBuilder();

    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    boolean hasValue();
    d1 getDefaultInstanceForType();
    n2 getUnknownFields();

    g1 getDefaultInstanceForType_2();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getField(r_2.g field);

    r_2.b_2 getDescriptorForType();
}
