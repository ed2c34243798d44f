package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.Map;

/**
 * <pre>
 *Represents a cumulative or delta histogram metric. 
 * The data type stores the bucket boundaries along with values. The public API will be
 * generated using this structure.
 *
 * Note: The histogram value type is specific to int64: There is no need of double type version of this.
 * </pre>
 *
 * Protobuf interface {@code opentelemetry.proto.metrics.v1.IntHistogram}
 */
@Deprecated
public interface IntHistogramOrBuilder extends
    // @@protoc_insertion_point(interface_extends:opentelemetry.proto.metrics.v1.IntHistogram)
    i1 {

  /**
   * <pre>
   *required
   * </pre>
   *
   * <code>.opentelemetry.proto.metrics.v1.AggregationTemporality aggregation_temporality = 1;</code>
   */
  int getAggregationTemporalityValue();
  /**
   * <pre>
   *required
   * </pre>
   *
   * <code>.opentelemetry.proto.metrics.v1.AggregationTemporality aggregation_temporality = 1;</code>
   */
  AggregationTemporality getAggregationTemporality();

  /**
   * <pre>
   *This must be present if aggregation_temporality is not UNSPECIFIED.
   * All points included in a single Metric field must have the same aggregation_temporality.
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntHistogramDataPoint data_points = 2;</code>
   */
  java.util.List<com.tencent.opentelemetry.proto.metrics.v1.IntHistogramDataPoint> 
      getDataPointsList();
  /**
   * <pre>
   *This must be present if aggregation_temporality is not UNSPECIFIED.
   * All points included in a single Metric field must have the same aggregation_temporality.
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntHistogramDataPoint data_points = 2;</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntHistogramDataPoint getDataPoints(int index);
  /**
   * <pre>
   *This must be present if aggregation_temporality is not UNSPECIFIED.
   * All points included in a single Metric field must have the same aggregation_temporality.
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntHistogramDataPoint data_points = 2;</code>
   */
  int getDataPointsCount();
  /**
   * <pre>
   *This must be present if aggregation_temporality is not UNSPECIFIED.
   * All points included in a single Metric field must have the same aggregation_temporality.
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntHistogramDataPoint data_points = 2;</code>
   */
  java.util.List<? extends com.tencent.opentelemetry.proto.metrics.v1.IntHistogramDataPointOrBuilder> 
      getDataPointsOrBuilderList();
  /**
   * <pre>
   *This must be present if aggregation_temporality is not UNSPECIFIED.
   * All points included in a single Metric field must have the same aggregation_temporality.
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntHistogramDataPoint data_points = 2;</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntHistogramDataPointOrBuilder getDataPointsOrBuilder(
      int index);

  /**
   * The data_points rules above are stated in comments only, and nothing in this interface
   * enforces them. Those rules are: points must be present unless the temporality is UNSPECIFIED
   * (0), and all points share one aggregation_temporality. A CUMULATIVE (1) histogram with zero
   * points breaks them.
   */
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
   * index runs from 0 to getRepeatedFieldCount(field) minus 1. For 4 data points, the valid
   * indexes are 0 to 3.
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
   * The suffix lets the g1-returning variant coexist with the d1 one, since Java forbids two
   * methods that differ only in return type.
   */
  @Override
  g1 getDefaultInstanceForType_2();
}
