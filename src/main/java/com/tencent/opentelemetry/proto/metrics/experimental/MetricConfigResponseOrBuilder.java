/*
 * Declares read access to a response with three fields: a repeated list of schedules (field 1), a
 * suggested wait time in seconds (field 2) and a fingerprint in bytes (field 3). The schedule
 * getters come as whole-list forms and as index-based forms meant to be used with
 * getSchedulesCount(). The OrBuilder variants return ScheduleOrBuilder views instead of Schedule
 * messages. The remaining members are generic accessors keyed by field or oneof handle.
 */
package com.tencent.opentelemetry.proto.metrics.experimental;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.i_2;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.List;
import java.util.Map;

/**
 * getSuggestedWaitTimeSec returns a uint32 as a Java int, so values above 2147483647 read as
 * negative numbers.
 */
public interface MetricConfigResponseOrBuilder extends
        i1 {
    /**
     * <code>repeated .opentelemetry.proto.metrics.experimental.MetricConfigResponse.Schedule
     * schedules = 1;</code>
     */
    java.util.List<MetricConfigResponse.Schedule>
    getSchedulesList();
    /**
     * <code>repeated .opentelemetry.proto.metrics.experimental.MetricConfigResponse.Schedule
     * schedules = 1;</code>
     */
    MetricConfigResponse.Schedule getSchedules(int index);
    /**
     * <code>repeated .opentelemetry.proto.metrics.experimental.MetricConfigResponse.Schedule
     * schedules = 1;</code>
     */
    int getSchedulesCount();
    /**
     * <code>repeated .opentelemetry.proto.metrics.experimental.MetricConfigResponse.Schedule
     * schedules = 1;</code>
     */
    java.util.List<? extends MetricConfigResponse.ScheduleOrBuilder>
    getSchedulesOrBuilderList();
    /**
     * <code>repeated .opentelemetry.proto.metrics.experimental.MetricConfigResponse.Schedule
     * schedules = 1;</code>
     */
    MetricConfigResponse.ScheduleOrBuilder getSchedulesOrBuilder(
            int index);

    /**
     * <code>uint32 suggested_wait_time_sec = 2;</code>
     * @return The suggestedWaitTimeSec.
     */
    int getSuggestedWaitTimeSec();

    /**
     * <code>bytes fingerprint = 3;</code>
     * @return The fingerprint.
     */
    i_2 getFingerprint();

    /**
     * These members let generic code inspect fields, unknown fields and the descriptor without
     * naming the concrete type.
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

    @Override
    Object getField(r_2.g field);

    String getInitializationErrorString();

    r_2.g getOneofFieldDescriptor(r_2.k oneof);

    Object getRepeatedField(r_2.g field, int index);

    int getRepeatedFieldCount(r_2.g field);

    @Override
    n2 getUnknownFields();

    /**
     * hasField and hasOneof report presence through a handle instead of through a named
     * has-method.
     */
    @Override
    boolean hasField(r_2.g field);

    boolean hasOneof(r_2.k oneof);

    @Override
    boolean isInitialized();
}
