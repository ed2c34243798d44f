package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.Map;

/**
 * aggregation_temporality is field 2 here but field 1 in IntHistogram. Code that works by field
 * number must not assume one layout for both. With is_monotonic true, successive CUMULATIVE points
 * never fall, for example 3, 5, 9. Every point should share the one temporality.
 */
@Deprecated
public interface IntSumOrBuilder extends
    // @@protoc_insertion_point(interface_extends:opentelemetry.proto.metrics.v1.IntSum)
    i1 {

  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1;</code>
   */
  java.util.List<com.tencent.opentelemetry.proto.metrics.v1.IntDataPoint> 
      getDataPointsList();
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1;</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntDataPoint getDataPoints(int index);
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1;</code>
   */
  int getDataPointsCount();
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1;</code>
   */
  java.util.List<? extends com.tencent.opentelemetry.proto.metrics.v1.IntDataPointOrBuilder> 
      getDataPointsOrBuilderList();
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1;</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntDataPointOrBuilder getDataPointsOrBuilder(
      int index);

  /**
   * <pre>
   *Specifies the aggregation temporality for this sum. Note that every Point (timeseries) 
   * should have the same aggregation temporality in a given Sum(Int64Sum/DoubleSum) metric.
   * </pre>
   *
   * <code>.opentelemetry.proto.metrics.v1.AggregationTemporality aggregation_temporality = 2;</code>
   */
  int getAggregationTemporalityValue();
  /**
   * <pre>
   *Specifies the aggregation temporality for this sum. Note that every Point (timeseries) 
   * should have the same aggregation temporality in a given Sum(Int64Sum/DoubleSum) metric.
   * </pre>
   *
   * <code>.opentelemetry.proto.metrics.v1.AggregationTemporality aggregation_temporality = 2;</code>
   */
  AggregationTemporality getAggregationTemporality();

  /**
   * <pre>
   *If “true” means that the sum is monotonic.
   * </pre>
   *
   * <code>bool is_monotonic = 3;</code>
   */
  boolean getIsMonotonic();

  java.util.List<String> findInitializationErrors();

  String getInitializationErrorString();

  @Override
  boolean isInitialized();

  boolean hasOneof(r_2.k oneof);

  r_2.g getOneofFieldDescriptor(r_2.k oneof);

  @Override
  boolean hasField(r_2.g field);

  @Override
  Object getField(r_2.g field);

  int getRepeatedFieldCount(r_2.g field);

  /**
   * index runs from 0 to getRepeatedFieldCount(field) minus 1. For 2 data points, only 0 and 1 are
   * valid.
   */
  Object getRepeatedField(r_2.g field, int index);

  @Override
  n2 getUnknownFields();

  @Override
  r_2.b_2 getDescriptorForType();

  @Override
  Map<r_2.g, Object> getAllFields();

  @Override
  d1 getDefaultInstanceForType();

  /**
   * Java forbids two methods with the same name and parameters, so the g1-returning variant
   * carries the _2 suffix.
   */
  @Override
  g1 getDefaultInstanceForType_2();
}
