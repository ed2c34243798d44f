/*
 * Read-only view shared by InstrumentationLibrary and its Builder, so callers can read name and
 * version, as a String or as i_2 bytes, from either one; the other methods redeclare the generic
 * field access of i1.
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

public interface InstrumentationLibraryOrBuilder extends i1 {
    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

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
     * Both implementations cache whichever form was read last.
     */
    String getName();

    i_2 getNameBytes();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    @Override
    n2 getUnknownFields();

    String getVersion();

    i_2 getVersionBytes();

    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
}
