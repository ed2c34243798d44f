package com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class IliveInfo extends
        GeneratedMessageLite<IliveInfo, IliveInfo.Builder> implements
        IliveInfoOrBuilder {
  private IliveInfo() {
    programID_ = ByteString.EMPTY;
    metricsData_ = emptyProtobufList();
  }
  public static final int PROGRAMID_FIELD_NUMBER = 1;
  private ByteString programID_;
  /**
   * <pre>
   * 直播活动ID
   * </pre>
   *
   * <code>bytes programID = 1;</code>
   * @return The programID.
   */
  @Override
  public ByteString getProgramID() {
    return programID_;
  }
  /**
   * <pre>
   * 直播活动ID
   * </pre>
   *
   * <code>bytes programID = 1;</code>
   * @param value The programID to set.
   */
  private void setProgramID(ByteString value) {
    value.getClass();
    programID_ = value;
  }
  /**
   * <pre>
   * 直播活动ID
   * </pre>
   *
   * <code>bytes programID = 1;</code>
   */
  private void clearProgramID() {

    programID_ = getDefaultInstance().getProgramID();
  }

  public static final int ANCHORUID_FIELD_NUMBER = 2;
  private long anchorUID_;
  /**
   * <pre>
   * 主播id
   * </pre>
   *
   * <code>uint64 anchorUID = 2;</code>
   * @return The anchorUID.
   */
  @Override
  public long getAnchorUID() {
    return anchorUID_;
  }
  /**
   * <pre>
   * 主播id
   * </pre>
   *
   * <code>uint64 anchorUID = 2;</code>
   * @param value The anchorUID to set.
   */
  private void setAnchorUID(long value) {

    anchorUID_ = value;
  }
  /**
   * <pre>
   * 主播id
   * </pre>
   *
   * <code>uint64 anchorUID = 2;</code>
   */
  private void clearAnchorUID() {

    anchorUID_ = 0L;
  }

  public static final int ROOMID_FIELD_NUMBER = 3;
  private long roomID_;
  /**
   * <code>uint64 roomID = 3;</code>
   * @return The roomID.
   */
  @Override
  public long getRoomID() {
    return roomID_;
  }
  /**
   * @param value The roomID to set.
   */
  private void setRoomID(long value) {

    roomID_ = value;
  }
  private void clearRoomID() {

    roomID_ = 0L;
  }

  public static final int METRICSDATA_FIELD_NUMBER = 4;
  private Internal.ProtobufList<DataItem> metricsData_;
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  @Override
  public List<DataItem> getMetricsDataList() {
    return metricsData_;
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  public List<? extends DataItemOrBuilder>
      getMetricsDataOrBuilderList() {
    return metricsData_;
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  @Override
  public int getMetricsDataCount() {
    return metricsData_.size();
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  @Override
  public DataItem getMetricsData(int index) {
    return metricsData_.get(index);
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  public DataItemOrBuilder getMetricsDataOrBuilder(
      int index) {
    return metricsData_.get(index);
  }
  private void ensureMetricsDataIsMutable() {
    Internal.ProtobufList<DataItem> tmp = metricsData_;
    if (!tmp.isModifiable()) {
      metricsData_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  private void setMetricsData(
      int index, DataItem value) {
    value.getClass();
    ensureMetricsDataIsMutable();
    metricsData_.set(index, value);
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  private void addMetricsData(DataItem value) {
    value.getClass();
    ensureMetricsDataIsMutable();
    metricsData_.add(value);
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  private void addMetricsData(
      int index, DataItem value) {
    value.getClass();
    ensureMetricsDataIsMutable();
    metricsData_.add(index, value);
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  private void addAllMetricsData(
      Iterable<? extends DataItem> values) {
    ensureMetricsDataIsMutable();
    AbstractMessageLite.addAll(
        values, metricsData_);
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  private void clearMetricsData() {
    metricsData_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 指标数据
   * </pre>
   *
   * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
   */
  private void removeMetricsData(int index) {
    ensureMetricsDataIsMutable();
    metricsData_.remove(index);
  }

  public static IliveInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static IliveInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IliveInfo parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static IliveInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IliveInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static IliveInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IliveInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static IliveInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IliveInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IliveInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IliveInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static IliveInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IliveInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.IliveInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        IliveInfo, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.IliveInfo)
      IliveInfoOrBuilder {
    // Construct using com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.IliveInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 直播活动ID
     * </pre>
     *
     * <code>bytes programID = 1;</code>
     * @return The programID.
     */
    @Override
    public ByteString getProgramID() {
      return instance.getProgramID();
    }
    /**
     * <pre>
     * 直播活动ID
     * </pre>
     *
     * <code>bytes programID = 1;</code>
     * @param value The programID to set.
     * @return This builder for chaining.
     */
    public Builder setProgramID(ByteString value) {
      copyOnWrite();
      instance.setProgramID(value);
      return this;
    }
    /**
     * <pre>
     * 直播活动ID
     * </pre>
     *
     * <code>bytes programID = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearProgramID() {
      copyOnWrite();
      instance.clearProgramID();
      return this;
    }

    /**
     * <pre>
     * 主播id
     * </pre>
     *
     * <code>uint64 anchorUID = 2;</code>
     * @return The anchorUID.
     */
    @Override
    public long getAnchorUID() {
      return instance.getAnchorUID();
    }
    /**
     * <pre>
     * 主播id
     * </pre>
     *
     * <code>uint64 anchorUID = 2;</code>
     * @param value The anchorUID to set.
     * @return This builder for chaining.
     */
    public Builder setAnchorUID(long value) {
      copyOnWrite();
      instance.setAnchorUID(value);
      return this;
    }
    /**
     * <pre>
     * 主播id
     * </pre>
     *
     * <code>uint64 anchorUID = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAnchorUID() {
      copyOnWrite();
      instance.clearAnchorUID();
      return this;
    }

    /**
     * <code>uint64 roomID = 3;</code>
     * @return The roomID.
     */
    @Override
    public long getRoomID() {
      return instance.getRoomID();
    }
    /**
     * <code>uint64 roomID = 3;</code>
     * @param value The roomID to set.
     * @return This builder for chaining.
     */
    public Builder setRoomID(long value) {
      copyOnWrite();
      instance.setRoomID(value);
      return this;
    }
    /**
     * <code>uint64 roomID = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoomID() {
      copyOnWrite();
      instance.clearRoomID();
      return this;
    }

    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    @Override
    public List<DataItem> getMetricsDataList() {
      return Collections.unmodifiableList(
          instance.getMetricsDataList());
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    @Override
    public int getMetricsDataCount() {
      return instance.getMetricsDataCount();
    }/**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    @Override
    public DataItem getMetricsData(int index) {
      return instance.getMetricsData(index);
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder setMetricsData(
        int index, DataItem value) {
      copyOnWrite();
      instance.setMetricsData(index, value);
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder setMetricsData(
        int index, DataItem.Builder builderForValue) {
      copyOnWrite();
      instance.setMetricsData(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder addMetricsData(DataItem value) {
      copyOnWrite();
      instance.addMetricsData(value);
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder addMetricsData(
        int index, DataItem value) {
      copyOnWrite();
      instance.addMetricsData(index, value);
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder addMetricsData(
        DataItem.Builder builderForValue) {
      copyOnWrite();
      instance.addMetricsData(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder addMetricsData(
        int index, DataItem.Builder builderForValue) {
      copyOnWrite();
      instance.addMetricsData(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder addAllMetricsData(
        Iterable<? extends DataItem> values) {
      copyOnWrite();
      instance.addAllMetricsData(values);
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder clearMetricsData() {
      copyOnWrite();
      instance.clearMetricsData();
      return this;
    }
    /**
     * <pre>
     * 指标数据
     * </pre>
     *
     * <code>repeated .trpc_protocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem metricsData = 4;</code>
     */
    public Builder removeMetricsData(int index) {
      copyOnWrite();
      instance.removeMetricsData(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.IliveInfo)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IliveInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "programID_",
            "anchorUID_",
            "roomID_",
            "metricsData_",
            DataItem.class,
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\n\u0002\u0003\u0003" +
              "\u0003\u0004\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IliveInfo> parser = PARSER;
        if (parser == null) {
          synchronized (IliveInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IliveInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.IliveInfo)
  private static final IliveInfo DEFAULT_INSTANCE;
  static {
    IliveInfo defaultInstance = new IliveInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      IliveInfo.class, defaultInstance);
  }

  public static IliveInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IliveInfo> PARSER;

}
