package com.tencent.opentelemetry.proto.metrics.v1;

import b.f.d.d1;
import b.f.d.g1;
import b.f.d.i1;
import b.f.d.n2;
import b.f.d.r_2;

import java.util.Map;

/**
 * Per the field notes below, N explicit_bounds give N + 1 buckets, so bucket_counts should hold N
 * + 1 entries. Bounds 0.0 and 10.0 give three buckets: below 0.0, 0.0 to 10.0, and above 10.0.
 * Empty explicit_bounds means one overall bucket and one count. count must equal the sum of
 * bucket_counts, so counts 2, 5 and 1 give count 8. count, bucket_counts and both timestamps are
 * fixed64 but are read as Java long, so values at or above 2^63 come back negative. Compare them
 * with Long.compareUnsigned rather than the < operator. sum is sfixed64, which is signed, so plain
 * long arithmetic reads it as intended.
 */
@Deprecated
public interface IntHistogramDataPointOrBuilder extends
    // @@protoc_insertion_point(interface_extends:opentelemetry.proto.metrics.v1.IntHistogramDataPoint)
    i1 {

  /**
   * <pre>
   *Labels specific to this metric
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.common.v1.StringKeyValue labels = 1;</code>
   */
  java.util.List<com.tencent.opentelemetry.proto.common.v1.StringKeyValue> 
      getLabelsList();
  /**
   * <pre>
   *Labels specific to this metric
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.common.v1.StringKeyValue labels = 1;</code>
   */
  com.tencent.opentelemetry.proto.common.v1.StringKeyValue getLabels(int index);
  /**
   * <pre>
   *Labels specific to this metric
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.common.v1.StringKeyValue labels = 1;</code>
   */
  int getLabelsCount();
  /**
   * <pre>
   *Labels specific to this metric
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.common.v1.StringKeyValue labels = 1;</code>
   */
  java.util.List<? extends com.tencent.opentelemetry.proto.common.v1.StringKeyValueOrBuilder> 
      getLabelsOrBuilderList();
  /**
   * <pre>
   *Labels specific to this metric
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.common.v1.StringKeyValue labels = 1;</code>
   */
  com.tencent.opentelemetry.proto.common.v1.StringKeyValueOrBuilder getLabelsOrBuilder(
      int index);

  /**
   * <pre>
   *start_time_unix_nano is optional but strongly encouraged, see the
   * the detailed comments above Metric
   * </pre>
   *
   * <code>fixed64 start_time_unix_nano = 2;</code>
   */
  long getStartTimeUnixNano();

  /**
   * <pre>
   *required, see the detailed comments above Metric
   * </pre>
   *
   * <code>fixed64 time_unix_nano = 3;</code>
   */
  long getTimeUnixNano();

  /**
   * <pre>
   *Number of values in the population. Must be non-negative. This value
   * must be equal to the sum of the "count" fields in buckets if a
   * histogram is provided.
   * </pre>
   *
   * <code>fixed64 count = 4;</code>
   */
  long getCount();

  /**
   * <pre>
   *Sum of the values in the population. If bucket_options is not empty, must 
   * equal the sum of the values in the buckets histogram_buckets[i].sum.
   * This is optional because some histogram implementations do not
   * collect/calculate a sum.
   * </pre>
   *
   * <code>sfixed64 sum = 5;</code>
   */
  long getSum();

  /**
   * <pre>
   *buckets_counts is an optional field contains the bucket values of the histogram, one
   * element for each bucket in the histogram. See comments on explicit_bounds field
   * for the interpretation of histogram buckets.
   *
   * If this field is not set then no buckets are reported for the histogram.
   * </pre>
   *
   * <code>repeated fixed64 bucket_counts = 6;</code>
   */
  java.util.List<Long> getBucketCountsList();
  /**
   * <pre>
   *buckets_counts is an optional field contains the bucket values of the histogram, one
   * element for each bucket in the histogram. See comments on explicit_bounds field
   * for the interpretation of histogram buckets.
   *
   * If this field is not set then no buckets are reported for the histogram.
   * </pre>
   *
   * <code>repeated fixed64 bucket_counts = 6;</code>
   */
  int getBucketCountsCount();
  /**
   * <pre>
   *buckets_counts is an optional field contains the bucket values of the histogram, one
   * element for each bucket in the histogram. See comments on explicit_bounds field
   * for the interpretation of histogram buckets.
   *
   * If this field is not set then no buckets are reported for the histogram.
   * </pre>
   *
   * <code>repeated fixed64 bucket_counts = 6;</code>
   */
  long getBucketCounts(int index);

  /**
   * <pre>
   *explicit_bounds is the bucket boundaries described by this MetricDescriptor.
   * explicit_bounds should set the upper bounds for the bucket. There should be no gaps between buckets.
   * The lower bound of the bucket is assumed to be:
   * - (-INF, MetricDescriptor.explicit_bounds[0]) for bucket 0
   * - (MetricDescriptor.explicit_bounds[last], +INF) for the last bucket
   * - (MetricDescriptor.explicit_bounds[i - 1], MetricDescriptor.explicit_bounds[i]) for bucket i
   * explicit_bounds could be empty - histogram has 1 overall bucket
   * </pre>
   *
   * <code>repeated double explicit_bounds = 7;</code>
   */
  java.util.List<Double> getExplicitBoundsList();
  /**
   * <pre>
   *explicit_bounds is the bucket boundaries described by this MetricDescriptor.
   * explicit_bounds should set the upper bounds for the bucket. There should be no gaps between buckets.
   * The lower bound of the bucket is assumed to be:
   * - (-INF, MetricDescriptor.explicit_bounds[0]) for bucket 0
   * - (MetricDescriptor.explicit_bounds[last], +INF) for the last bucket
   * - (MetricDescriptor.explicit_bounds[i - 1], MetricDescriptor.explicit_bounds[i]) for bucket i
   * explicit_bounds could be empty - histogram has 1 overall bucket
   * </pre>
   *
   * <code>repeated double explicit_bounds = 7;</code>
   */
  int getExplicitBoundsCount();
  /**
   * <pre>
   *explicit_bounds is the bucket boundaries described by this MetricDescriptor.
   * explicit_bounds should set the upper bounds for the bucket. There should be no gaps between buckets.
   * The lower bound of the bucket is assumed to be:
   * - (-INF, MetricDescriptor.explicit_bounds[0]) for bucket 0
   * - (MetricDescriptor.explicit_bounds[last], +INF) for the last bucket
   * - (MetricDescriptor.explicit_bounds[i - 1], MetricDescriptor.explicit_bounds[i]) for bucket i
   * explicit_bounds could be empty - histogram has 1 overall bucket
   * </pre>
   *
   * <code>repeated double explicit_bounds = 7;</code>
   */
  double getExplicitBounds(int index);

  /**
   * <pre>
   *Exemplars are example points that may be used to annotate histogram values
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntExemplar exemplars = 8;</code>
   */
  java.util.List<com.tencent.opentelemetry.proto.metrics.v1.IntExemplar> 
      getExemplarsList();
  /**
   * <pre>
   *Exemplars are example points that may be used to annotate histogram values
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntExemplar exemplars = 8;</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntExemplar getExemplars(int index);
  /**
   * <pre>
   *Exemplars are example points that may be used to annotate histogram values
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntExemplar exemplars = 8;</code>
   */
  int getExemplarsCount();
  /**
   * <pre>
   *Exemplars are example points that may be used to annotate histogram values
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntExemplar exemplars = 8;</code>
   */
  java.util.List<? extends com.tencent.opentelemetry.proto.metrics.v1.IntExemplarOrBuilder> 
      getExemplarsOrBuilderList();
  /**
   * <pre>
   *Exemplars are example points that may be used to annotate histogram values
   * </pre>
   *
   * <code>repeated .opentelemetry.proto.metrics.v1.IntExemplar exemplars = 8;</code>
   */
  com.tencent.opentelemetry.proto.metrics.v1.IntExemplarOrBuilder getExemplarsOrBuilder(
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
   * index runs from 0 to getRepeatedFieldCount(field) minus 1. For bucket_counts with 3 entries,
   * the valid indexes are 0, 1 and 2.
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
   * and this one returns g1 rather than d1.
   */
  @Override
  g1 getDefaultInstanceForType_2();
}
