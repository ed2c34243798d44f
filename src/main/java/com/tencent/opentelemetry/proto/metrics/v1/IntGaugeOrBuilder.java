package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.Map;

/**
 * <pre>
 * Gauge represents the type of a float scalar metric that is sampled directly.
 * gauge ，样本值就是指标值，使用 metric.int_gauge 字段存储，对于 int_gauge 类型中，一个 metric 可以有多个 value
 * </pre>
 *
 * Protobuf interface {@code opentelemetry.proto.metrics.v1.IntGauge}
 */
@Deprecated
public interface IntGaugeOrBuilder extends
    // @@protoc_insertion_point(interface_extends:opentelemetry.proto.metrics.v1.IntGauge)
    i1 {

  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1 [deprecated = true];</code>
   */
  java.util.List<com.tencent.opentelemetry.proto.metrics.v1.IntDataPoint> 
      getDataPointsList();
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1 [deprecated = true];</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntDataPoint getDataPoints(int index);
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1 [deprecated = true];</code>
   */
  int getDataPointsCount();
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1 [deprecated = true];</code>
   */
  java.util.List<? extends com.tencent.opentelemetry.proto.metrics.v1.IntDataPointOrBuilder> 
      getDataPointsOrBuilderList();
  /**
   * <code>repeated .opentelemetry.proto.metrics.v1.IntDataPoint data_points = 1 [deprecated = true];</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntDataPointOrBuilder getDataPointsOrBuilder(
      int index);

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
   * index runs from 0 to getRepeatedFieldCount(field) minus 1. With 3 data points, the valid
   * indexes are 0, 1 and 2.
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
   * carries the _2 suffix next to the d1 one.
   */
  @Override
  g1 getDefaultInstanceForType_2();
}
