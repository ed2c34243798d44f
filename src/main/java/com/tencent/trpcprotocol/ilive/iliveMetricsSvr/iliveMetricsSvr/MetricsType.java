/*
 * Maps wire integers to the enum constants, with UNRECOGNIZED as an extra constant outside the
 * wire values. forNumber is the one lookup table: valueOf, the value map and the verifier all go
 * through it, so a new constant needs both an enum entry and a case there. getNumber is the
 * reverse direction and refuses UNRECOGNIZED.
 */
package com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr;

import com.google.protobuf.Internal;

public enum MetricsType implements Internal.EnumLite {
  /**
   * <code>DEFAULT = 0;</code>
   */
  DEFAULT(0),
  /**
   * <code>TOTAL_LIVE_TIME = 1;</code>
   */
  TOTAL_LIVE_TIME(1),
  /**
   * <code>CUMULATIVE_UV = 2;</code>
   */
  CUMULATIVE_UV(2),
  /**
   * <pre>
   * 点赞量
   * </pre>
   *
   * <code>NUM_OF_LIKE = 4;</code>
   */
  NUM_OF_LIKE(4),
  /**
   * UNRECOGNIZED carries -1 only as a placeholder; forNumber never returns it, and getNumber
   * throws rather than expose it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DEFAULT = 0;</code>
   */
  public static final int DEFAULT_VALUE = 0;
  /**
   * <code>TOTAL_LIVE_TIME = 1;</code>
   */
  public static final int TOTAL_LIVE_TIME_VALUE = 1;
  /**
   * <code>CUMULATIVE_UV = 2;</code>
   */
  public static final int CUMULATIVE_UV_VALUE = 2;
  /**
   * <pre>
   * 点赞量
   * </pre>
   *
   * <code>NUM_OF_LIKE = 4;</code>
   */
  public static final int NUM_OF_LIKE_VALUE = 4;


  public final int getNumber() {
    // Checked before reading value so that -1 cannot leak out as a real wire number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static MetricsType valueOf(int value) {
    return forNumber(value);
  }

  public static MetricsType forNumber(int value) {
    // Numbers are sparse: 3 has no constant, so forNumber(3) falls to default and returns null, as
    // does -1. Callers must handle null rather than expect UNRECOGNIZED.
    switch (value) {
      case 0: return DEFAULT;
      case 1: return TOTAL_LIVE_TIME;
      case 2: return CUMULATIVE_UV;
      case 4: return NUM_OF_LIKE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<MetricsType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      MetricsType> internalValueMap =
        new Internal.EnumLiteMap<MetricsType>() {
          @Override
          public MetricsType findValueByNumber(int number) {
            return MetricsType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return MetricsTypeVerifier.INSTANCE;
  }

  public static final class MetricsTypeVerifier implements
       Internal.EnumVerifier {
          public static final Internal.EnumVerifier INSTANCE =
              new MetricsTypeVerifier();
          private MetricsTypeVerifier() {
          }
          @Override
          public boolean isInRange(int number) {
            // Accepts exactly the numbers forNumber knows, so 4 passes while 3 and -1 fail.
            return MetricsType.forNumber(number) != null;
          }
        };

  private final int value;

  private MetricsType(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.MetricsType)
}
