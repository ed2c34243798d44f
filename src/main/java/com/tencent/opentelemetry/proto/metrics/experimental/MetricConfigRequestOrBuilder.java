/*
 * Declares the read-only view of the request that both MetricConfigRequest and its Builder
 * implement, so code that only reads the resource or the fingerprint can accept either one.
 * Besides the field getters, it lists generic accessors that take a field or oneof handle instead
 * of naming a field.
 */
package com.tencent.opentelemetry.proto.metrics.experimental;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.i_2;
import b.f.d.n2;
import b.f.d.r_2;

import com.tencent.opentelemetry.proto.resource.v1.Resource;
import com.tencent.opentelemetry.proto.resource.v1.ResourceOrBuilder;

import java.util.List;
import java.util.Map;

public interface MetricConfigRequestOrBuilder extends
        i1 {
    /**
     * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
     * @return Whether the resource field is set.
     */
    boolean hasResource();
    /**
     * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
     * @return The resource.
     */
    Resource getResource();
    /**
     * <code>.opentelemetry.proto.resource.v1.Resource resource = 1;</code>
     */
    ResourceOrBuilder getResourceOrBuilder();

    /**
     * <code>bytes last_known_fingerprint = 2;</code>
     * @return The lastKnownFingerprint.
     */
    i_2 getLastKnownFingerprint();

    /**
     * These members let generic code inspect the fields, the unknown fields and the descriptor
     * without depending on the concrete type.
     */
    List<String> findInitializationErrors();

    @Override
    Map<r_2.g, Object> getAllFields();

    @Override
    d1 getDefaultInstanceForType();

    @Override
    g1 getDefaultInstanceForType_2();

    @Override
    r_2.b_2 getDescriptorForType();

    /**
     * getField, getRepeatedField and getRepeatedFieldCount take a field handle, so one caller can
     * read any field the same way.
     */
    @Override
    Object getField(r_2.g field);

    String getInitializationErrorString();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    @Override
    n2 getUnknownFields();

    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
}
