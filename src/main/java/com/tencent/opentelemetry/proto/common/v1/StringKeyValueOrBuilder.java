/*
 * Declares the read accessors that both StringKeyValue and its Builder implement. Each of key and
 * value is available as a String or as an i_2, alongside descriptor-based field queries. Callers
 * can therefore read a finished message or one still being assembled through the same type.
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

@Deprecated
public interface StringKeyValueOrBuilder extends i1 {

    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    String getInitializationErrorString();

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    boolean isInitialized();

    String getKey();

    i_2 getKeyBytes();

    String getValue();

    i_2 getValueBytes();

    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);
    d1 getDefaultInstanceForType();
    n2 getUnknownFields();

    g1 getDefaultInstanceForType_2();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getField(r_2.g field);

    r_2.b_2 getDescriptorForType();
}
