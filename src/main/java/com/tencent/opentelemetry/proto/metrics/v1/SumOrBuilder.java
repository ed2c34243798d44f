package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.Map;

public interface SumOrBuilder extends
    // @@protoc_insertion_point(interface_extends:opentelemetry.proto.metrics.v1.Sum)
    i1 {

  /**
   * <pre>
   *Represents the value as an int. 取值可能是整形或者浮点型
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.NumberDataPoint data_points = 1;</code>
   */
  java.util.List<NumberDataPoint> 
      getDataPointsList();
  /**
   * <pre>
   *Represents the value as an int. 取值可能是整形或者浮点型
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.NumberDataPoint data_points = 1;</code>
   */
  NumberDataPoint getDataPoints(int index);
  /**
   * <pre>
   *Represents the value as an int. 取值可能是整形或者浮点型
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.NumberDataPoint data_points = 1;</code>
   */
  int getDataPointsCount();
  /**
   * <pre>
   *Represents the value as an int. 取值可能是整形或者浮点型
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.NumberDataPoint data_points = 1;</code>
   */
  java.util.List<? extends NumberDataPointOrBuilder> 
      getDataPointsOrBuilderList();
  /**
   * <pre>
   *Represents the value as an int. 取值可能是整形或者浮点型
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.NumberDataPoint data_points = 1;</code>
   */
  NumberDataPointOrBuilder getDataPointsOrBuilder(
      int index);

  /**
   * <pre>
   *Aggregation temporality is used to specify whether the samples aggregate all data since some 
   * predetermined origin of time, or only since the previous sample. aggregation 时间间隔，是自创建以来的数据还是从上次时间点以来的数据，值为 UNSPECIFIED(0)/CUMULATIVE(1)/DELTA(2)
   * </pre>
   *
   * <code>.opentelemetry.proto.metrics.v1.AggregationTemporality aggregation_temporality = 2;</code>
   */
  int getAggregationTemporalityValue();
  /**
   * <pre>
   *Aggregation temporality is used to specify whether the samples aggregate all data since some 
   * predetermined origin of time, or only since the previous sample. aggregation 时间间隔，是自创建以来的数据还是从上次时间点以来的数据，值为 UNSPECIFIED(0)/CUMULATIVE(1)/DELTA(2)
   * </pre>
   *
   * <code>.opentelemetry.proto.metrics.v1.AggregationTemporality aggregation_temporality = 2;</code>
   */
  AggregationTemporality getAggregationTemporality();

  /**
   * <pre>
   *If true means that the sum is monotonic. 是否单调递增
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
   * The _2 suffix is needed because Java forbids two methods with the same name and parameters,
   * and this variant returns g1 instead of d1.
   */
  @Override
  g1 getDefaultInstanceForType_2();
}
