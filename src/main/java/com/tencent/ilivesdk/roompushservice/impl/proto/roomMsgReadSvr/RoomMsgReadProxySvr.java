package com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr;

import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsg.RoomMsg;

public final class RoomMsgReadProxySvr {
  private RoomMsgReadProxySvr() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface PullMsgReqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getRoomId();

    com.google.protobuf.ByteString getCookie();

    boolean hasExt();
    ExtInfo getExt();

    long getMsgReqRspNum();

    java.lang.String getChannelId();
    com.google.protobuf.ByteString
        getChannelIdBytes();

    java.lang.String getProgramId();
    com.google.protobuf.ByteString
        getProgramIdBytes();
  }
  public static final class PullMsgReq extends
      com.google.protobuf.GeneratedMessageLite<
          PullMsgReq, PullMsgReq.Builder> implements
      PullMsgReqOrBuilder {
    private PullMsgReq() {
      cookie_ = com.google.protobuf.ByteString.EMPTY;
      channelId_ = "";
      programId_ = "";
    }
    public static final int ROOM_ID_FIELD_NUMBER = 1;
    private long roomId_;
    @java.lang.Override
    public long getRoomId() {
      return roomId_;
    }
    private void setRoomId(long value) {
      
      roomId_ = value;
    }
    private void clearRoomId() {
      
      roomId_ = 0L;
    }

    public static final int COOKIE_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString cookie_;
    @java.lang.Override
    public com.google.protobuf.ByteString getCookie() {
      return cookie_;
    }
    private void setCookie(com.google.protobuf.ByteString value) {
      value.getClass();
  
      cookie_ = value;
    }
    private void clearCookie() {
      
      cookie_ = getDefaultInstance().getCookie();
    }

    public static final int EXT_FIELD_NUMBER = 3;
    private ExtInfo ext_;
    @java.lang.Override
    public boolean hasExt() {
      return ext_ != null;
    }
    @java.lang.Override
    public ExtInfo getExt() {
      return ext_ == null ? ExtInfo.getDefaultInstance() : ext_;
    }
    private void setExt(ExtInfo value) {
      value.getClass();
  ext_ = value;
      
      }
    private void mergeExt(ExtInfo value) {
      value.getClass();
  if (ext_ != null &&
          ext_ != ExtInfo.getDefaultInstance()) {
        ext_ =
          ExtInfo.newBuilder(ext_).mergeFrom(value).buildPartial();
      } else {
        ext_ = value;
      }
      
    }
    private void clearExt() {  ext_ = null;
      
      }

    public static final int MSG_REQ_RSP_NUM_FIELD_NUMBER = 4;
    private long msgReqRspNum_;
    @java.lang.Override
    public long getMsgReqRspNum() {
      return msgReqRspNum_;
    }
    private void setMsgReqRspNum(long value) {
      
      msgReqRspNum_ = value;
    }
    private void clearMsgReqRspNum() {
      
      msgReqRspNum_ = 0L;
    }

    public static final int CHANNEL_ID_FIELD_NUMBER = 5;
    private java.lang.String channelId_;
    @java.lang.Override
    public java.lang.String getChannelId() {
      return channelId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
    }
    private void setChannelId(
        java.lang.String value) {
      value.getClass();
  
      channelId_ = value;
    }
    private void clearChannelId() {
      
      channelId_ = getDefaultInstance().getChannelId();
    }
    private void setChannelIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
      
    }

    public static final int PROGRAM_ID_FIELD_NUMBER = 6;
    private java.lang.String programId_;
    @java.lang.Override
    public java.lang.String getProgramId() {
      return programId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProgramIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(programId_);
    }
    private void setProgramId(
        java.lang.String value) {
      value.getClass();
  
      programId_ = value;
    }
    private void clearProgramId() {
      
      programId_ = getDefaultInstance().getProgramId();
    }
    private void setProgramIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      programId_ = value.toStringUtf8();
      
    }

    public static PullMsgReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PullMsgReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PullMsgReq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PullMsgReq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PullMsgReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PullMsgReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PullMsgReq parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PullMsgReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PullMsgReq parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PullMsgReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PullMsgReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PullMsgReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PullMsgReq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PullMsgReq, Builder> implements
        PullMsgReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getRoomId() {
        return instance.getRoomId();
      }
      public Builder setRoomId(long value) {
        copyOnWrite();
        instance.setRoomId(value);
        return this;
      }
      public Builder clearRoomId() {
        copyOnWrite();
        instance.clearRoomId();
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getCookie() {
        return instance.getCookie();
      }
      public Builder setCookie(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCookie(value);
        return this;
      }
      public Builder clearCookie() {
        copyOnWrite();
        instance.clearCookie();
        return this;
      }

      @java.lang.Override
      public boolean hasExt() {
        return instance.hasExt();
      }
      @java.lang.Override
      public ExtInfo getExt() {
        return instance.getExt();
      }
      public Builder setExt(ExtInfo value) {
        copyOnWrite();
        instance.setExt(value);
        return this;
        }
      public Builder setExt(
          ExtInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setExt(builderForValue.build());
        return this;
      }
      public Builder mergeExt(ExtInfo value) {
        copyOnWrite();
        instance.mergeExt(value);
        return this;
      }
      public Builder clearExt() {  copyOnWrite();
        instance.clearExt();
        return this;
      }

      @java.lang.Override
      public long getMsgReqRspNum() {
        return instance.getMsgReqRspNum();
      }
      public Builder setMsgReqRspNum(long value) {
        copyOnWrite();
        instance.setMsgReqRspNum(value);
        return this;
      }
      public Builder clearMsgReqRspNum() {
        copyOnWrite();
        instance.clearMsgReqRspNum();
        return this;
      }

      @java.lang.Override
      public java.lang.String getChannelId() {
        return instance.getChannelId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      public Builder setChannelId(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      public Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      public Builder setChannelIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getProgramId() {
        return instance.getProgramId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProgramIdBytes() {
        return instance.getProgramIdBytes();
      }
      public Builder setProgramId(
          java.lang.String value) {
        copyOnWrite();
        instance.setProgramId(value);
        return this;
      }
      public Builder clearProgramId() {
        copyOnWrite();
        instance.clearProgramId();
        return this;
      }
      public Builder setProgramIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProgramIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PullMsgReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "roomId_",
              "cookie_",
              "ext_",
              "msgReqRspNum_",
              "channelId_",
              "programId_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\n" +
                "\u0003\t\u0004\u0003\u0005\u0208\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PullMsgReq> parser = PARSER;
          if (parser == null) {
            synchronized (PullMsgReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PullMsgReq>(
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


    private static final PullMsgReq DEFAULT_INSTANCE;
    static {
      PullMsgReq defaultInstance = new PullMsgReq();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PullMsgReq.class, defaultInstance);
    }

    public static PullMsgReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PullMsgReq> PARSER;

    public static com.google.protobuf.Parser<PullMsgReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ExtInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getTransInfoCount();
    boolean containsTransInfo(
        java.lang.String key);
    /**
     * Use {@link #getTransInfoMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, com.google.protobuf.ByteString>
    getTransInfo();
    java.util.Map<java.lang.String, com.google.protobuf.ByteString>
    getTransInfoMap();
    com.google.protobuf.ByteString getTransInfoOrDefault(
        java.lang.String key,
        com.google.protobuf.ByteString defaultValue);
    com.google.protobuf.ByteString getTransInfoOrThrow(
        java.lang.String key);

    int getOnlyHeartBeat();
  }
  public static final class ExtInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ExtInfo, ExtInfo.Builder> implements
      ExtInfoOrBuilder {
    private ExtInfo() {
      transInfo_ = com.google.protobuf.MapFieldLite.emptyMapField();
    }
    public static final int TRANS_INFO_FIELD_NUMBER = 1;
    public static final class TransInfoDefaultEntryHolder {
      public static final com.google.protobuf.MapEntryLite<
          java.lang.String, com.google.protobuf.ByteString> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<java.lang.String, com.google.protobuf.ByteString>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.BYTES,
                  com.google.protobuf.ByteString.EMPTY);

      private TransInfoDefaultEntryHolder() {}
    }
    private com.google.protobuf.MapFieldLite<
        java.lang.String, com.google.protobuf.ByteString> transInfo_;
    private com.google.protobuf.MapFieldLite<java.lang.String, com.google.protobuf.ByteString>
    internalGetTransInfo() {
      return transInfo_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, com.google.protobuf.ByteString>
    internalGetMutableTransInfo() {
      if (!transInfo_.isMutable()) {
        transInfo_ = transInfo_.mutableCopy();
      }
      return transInfo_;
    }
    private java.util.Map<java.lang.String, com.google.protobuf.ByteString>
    getMutableTransInfoMap() {
      return internalGetMutableTransInfo();
    }
    @java.lang.Override
    public int getTransInfoCount() {
      return internalGetTransInfo().size();
    }
    @java.lang.Override
    public boolean containsTransInfo(
        java.lang.String key) {
      java.util.Objects.requireNonNull(key);
      return internalGetTransInfo().containsKey(key);
    }
    /**
     * Use {@link #getTransInfoMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.google.protobuf.ByteString> getTransInfo() {
      return getTransInfoMap();
    }
    @java.lang.Override
    public java.util.Map<java.lang.String, com.google.protobuf.ByteString> getTransInfoMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetTransInfo());
    }
    @java.lang.Override
    public com.google.protobuf.ByteString getTransInfoOrDefault(
        java.lang.String key,
        com.google.protobuf.ByteString defaultValue) {
      java.util.Objects.requireNonNull(key);
      java.util.Map<java.lang.String, com.google.protobuf.ByteString> map =
          internalGetTransInfo();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString getTransInfoOrThrow(
        java.lang.String key) {
      java.util.Objects.requireNonNull(key);
      java.util.Map<java.lang.String, com.google.protobuf.ByteString> map =
          internalGetTransInfo();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int ONLY_HEART_BEAT_FIELD_NUMBER = 2;
    private int onlyHeartBeat_;
    @java.lang.Override
    public int getOnlyHeartBeat() {
      return onlyHeartBeat_;
    }
    private void setOnlyHeartBeat(int value) {
      
      onlyHeartBeat_ = value;
    }
    private void clearOnlyHeartBeat() {
      
      onlyHeartBeat_ = 0;
    }

    public static ExtInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExtInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ExtInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ExtInfo, Builder> implements
        ExtInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getTransInfoCount() {
        return instance.getTransInfoMap().size();
      }
      @java.lang.Override
      public boolean containsTransInfo(
          java.lang.String key) {
        java.util.Objects.requireNonNull(key);
        return instance.getTransInfoMap().containsKey(key);
      }
      /**
       * Use {@link #getTransInfoMap()} instead.
       */
      @java.lang.Override
      @java.lang.Deprecated
      public java.util.Map<java.lang.String, com.google.protobuf.ByteString> getTransInfo() {
        return getTransInfoMap();
      }
      @java.lang.Override
      public java.util.Map<java.lang.String, com.google.protobuf.ByteString> getTransInfoMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getTransInfoMap());
      }
      @java.lang.Override
      public com.google.protobuf.ByteString getTransInfoOrDefault(
          java.lang.String key,
          com.google.protobuf.ByteString defaultValue) {
        java.util.Objects.requireNonNull(key);
        java.util.Map<java.lang.String, com.google.protobuf.ByteString> map =
            instance.getTransInfoMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString getTransInfoOrThrow(
          java.lang.String key) {
        java.util.Objects.requireNonNull(key);
        java.util.Map<java.lang.String, com.google.protobuf.ByteString> map =
            instance.getTransInfoMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }
      public Builder clearTransInfo() {
        copyOnWrite();
        instance.getMutableTransInfoMap().clear();
        return this;
      }
      public Builder removeTransInfo(
          java.lang.String key) {
        java.util.Objects.requireNonNull(key);
        copyOnWrite();
        instance.getMutableTransInfoMap().remove(key);
        return this;
      }
      public Builder putTransInfo(
          java.lang.String key,
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(key);
        if (value == null) { throw new java.lang.NullPointerException(); }copyOnWrite();
        instance.getMutableTransInfoMap().put(key, value);
        return this;
      }
      public Builder putAllTransInfo(
          java.util.Map<java.lang.String, com.google.protobuf.ByteString> values) {
        copyOnWrite();
        instance.getMutableTransInfoMap().putAll(values);
        return this;
      }

      @java.lang.Override
      public int getOnlyHeartBeat() {
        return instance.getOnlyHeartBeat();
      }
      public Builder setOnlyHeartBeat(int value) {
        copyOnWrite();
        instance.setOnlyHeartBeat(value);
        return this;
      }
      public Builder clearOnlyHeartBeat() {
        copyOnWrite();
        instance.clearOnlyHeartBeat();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ExtInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "transInfo_",
              TransInfoDefaultEntryHolder.defaultEntry,
              "onlyHeartBeat_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001" +
                "2\u0002\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ExtInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ExtInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ExtInfo>(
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


    private static final ExtInfo DEFAULT_INSTANCE;
    static {
      ExtInfo defaultInstance = new ExtInfo();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ExtInfo.class, defaultInstance);
    }

    public static ExtInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ExtInfo> PARSER;

    public static com.google.protobuf.Parser<ExtInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PullMsgRspOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getRoomId();

    java.util.List<RoomMsg.MsgInfo> 
        getConstSpeedMsgInfoList();
    RoomMsg.MsgInfo getConstSpeedMsgInfo(int index);
    int getConstSpeedMsgInfoCount();

    java.util.List<RoomMsg.MsgInfo> 
        getNonconstSpeedMsgInfoList();
    RoomMsg.MsgInfo getNonconstSpeedMsgInfo(int index);
    int getNonconstSpeedMsgInfoCount();

    int getPullInterval();

    com.google.protobuf.ByteString getCookie();

    long getRequestNum();

    long getMsgReqRspNum();
  }
  public static final class PullMsgRsp extends
      com.google.protobuf.GeneratedMessageLite<
          PullMsgRsp, PullMsgRsp.Builder> implements
      PullMsgRspOrBuilder {
    private PullMsgRsp() {
      constSpeedMsgInfo_ = emptyProtobufList();
      nonconstSpeedMsgInfo_ = emptyProtobufList();
      cookie_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int ROOM_ID_FIELD_NUMBER = 1;
    private long roomId_;
    @java.lang.Override
    public long getRoomId() {
      return roomId_;
    }
    private void setRoomId(long value) {
      
      roomId_ = value;
    }
    private void clearRoomId() {
      
      roomId_ = 0L;
    }

    public static final int CONST_SPEED_MSG_INFO_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<RoomMsg.MsgInfo> constSpeedMsgInfo_;
    @java.lang.Override
    public java.util.List<RoomMsg.MsgInfo> getConstSpeedMsgInfoList() {
      return constSpeedMsgInfo_;
    }
    public java.util.List<? extends RoomMsg.MsgInfoOrBuilder> 
        getConstSpeedMsgInfoOrBuilderList() {
      return constSpeedMsgInfo_;
    }
    @java.lang.Override
    public int getConstSpeedMsgInfoCount() {
      return constSpeedMsgInfo_.size();
    }
    @java.lang.Override
    public RoomMsg.MsgInfo getConstSpeedMsgInfo(int index) {
      return constSpeedMsgInfo_.get(index);
    }
    public RoomMsg.MsgInfoOrBuilder getConstSpeedMsgInfoOrBuilder(
        int index) {
      return constSpeedMsgInfo_.get(index);
    }
    private void ensureConstSpeedMsgInfoIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RoomMsg.MsgInfo> tmp = constSpeedMsgInfo_;
      if (!tmp.isModifiable()) {
        constSpeedMsgInfo_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setConstSpeedMsgInfo(
        int index, RoomMsg.MsgInfo value) {
      value.getClass();
  ensureConstSpeedMsgInfoIsMutable();
      constSpeedMsgInfo_.set(index, value);
    }
    private void addConstSpeedMsgInfo(RoomMsg.MsgInfo value) {
      value.getClass();
  ensureConstSpeedMsgInfoIsMutable();
      constSpeedMsgInfo_.add(value);
    }
    private void addConstSpeedMsgInfo(
        int index, RoomMsg.MsgInfo value) {
      value.getClass();
  ensureConstSpeedMsgInfoIsMutable();
      constSpeedMsgInfo_.add(index, value);
    }
    private void addAllConstSpeedMsgInfo(
        java.lang.Iterable<? extends RoomMsg.MsgInfo> values) {
      ensureConstSpeedMsgInfoIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, constSpeedMsgInfo_);
    }
    private void clearConstSpeedMsgInfo() {
      constSpeedMsgInfo_ = emptyProtobufList();
    }
    private void removeConstSpeedMsgInfo(int index) {
      ensureConstSpeedMsgInfoIsMutable();
      constSpeedMsgInfo_.remove(index);
    }

    public static final int NONCONST_SPEED_MSG_INFO_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<RoomMsg.MsgInfo> nonconstSpeedMsgInfo_;
    @java.lang.Override
    public java.util.List<RoomMsg.MsgInfo> getNonconstSpeedMsgInfoList() {
      return nonconstSpeedMsgInfo_;
    }
    public java.util.List<? extends RoomMsg.MsgInfoOrBuilder> 
        getNonconstSpeedMsgInfoOrBuilderList() {
      return nonconstSpeedMsgInfo_;
    }
    @java.lang.Override
    public int getNonconstSpeedMsgInfoCount() {
      return nonconstSpeedMsgInfo_.size();
    }
    @java.lang.Override
    public RoomMsg.MsgInfo getNonconstSpeedMsgInfo(int index) {
      return nonconstSpeedMsgInfo_.get(index);
    }
    public RoomMsg.MsgInfoOrBuilder getNonconstSpeedMsgInfoOrBuilder(
        int index) {
      return nonconstSpeedMsgInfo_.get(index);
    }
    private void ensureNonconstSpeedMsgInfoIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RoomMsg.MsgInfo> tmp = nonconstSpeedMsgInfo_;
      if (!tmp.isModifiable()) {
        nonconstSpeedMsgInfo_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setNonconstSpeedMsgInfo(
        int index, RoomMsg.MsgInfo value) {
      value.getClass();
  ensureNonconstSpeedMsgInfoIsMutable();
      nonconstSpeedMsgInfo_.set(index, value);
    }
    private void addNonconstSpeedMsgInfo(RoomMsg.MsgInfo value) {
      value.getClass();
  ensureNonconstSpeedMsgInfoIsMutable();
      nonconstSpeedMsgInfo_.add(value);
    }
    private void addNonconstSpeedMsgInfo(
        int index, RoomMsg.MsgInfo value) {
      value.getClass();
  ensureNonconstSpeedMsgInfoIsMutable();
      nonconstSpeedMsgInfo_.add(index, value);
    }
    private void addAllNonconstSpeedMsgInfo(
        java.lang.Iterable<? extends RoomMsg.MsgInfo> values) {
      ensureNonconstSpeedMsgInfoIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, nonconstSpeedMsgInfo_);
    }
    private void clearNonconstSpeedMsgInfo() {
      nonconstSpeedMsgInfo_ = emptyProtobufList();
    }
    private void removeNonconstSpeedMsgInfo(int index) {
      ensureNonconstSpeedMsgInfoIsMutable();
      nonconstSpeedMsgInfo_.remove(index);
    }

    public static final int PULL_INTERVAL_FIELD_NUMBER = 4;
    private int pullInterval_;
    @java.lang.Override
    public int getPullInterval() {
      return pullInterval_;
    }
    private void setPullInterval(int value) {
      
      pullInterval_ = value;
    }
    private void clearPullInterval() {
      
      pullInterval_ = 0;
    }

    public static final int COOKIE_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString cookie_;
    @java.lang.Override
    public com.google.protobuf.ByteString getCookie() {
      return cookie_;
    }
    private void setCookie(com.google.protobuf.ByteString value) {
      value.getClass();
  
      cookie_ = value;
    }
    private void clearCookie() {
      
      cookie_ = getDefaultInstance().getCookie();
    }

    public static final int REQUEST_NUM_FIELD_NUMBER = 6;
    private long requestNum_;
    @java.lang.Override
    public long getRequestNum() {
      return requestNum_;
    }
    private void setRequestNum(long value) {
      
      requestNum_ = value;
    }
    private void clearRequestNum() {
      
      requestNum_ = 0L;
    }

    public static final int MSG_REQ_RSP_NUM_FIELD_NUMBER = 7;
    private long msgReqRspNum_;
    @java.lang.Override
    public long getMsgReqRspNum() {
      return msgReqRspNum_;
    }
    private void setMsgReqRspNum(long value) {
      
      msgReqRspNum_ = value;
    }
    private void clearMsgReqRspNum() {
      
      msgReqRspNum_ = 0L;
    }

    public static PullMsgRsp parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PullMsgRsp parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PullMsgRsp parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PullMsgRsp parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PullMsgRsp parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PullMsgRsp parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PullMsgRsp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PullMsgRsp parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PullMsgRsp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PullMsgRsp parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PullMsgRsp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PullMsgRsp parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PullMsgRsp prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PullMsgRsp, Builder> implements
        PullMsgRspOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getRoomId() {
        return instance.getRoomId();
      }
      public Builder setRoomId(long value) {
        copyOnWrite();
        instance.setRoomId(value);
        return this;
      }
      public Builder clearRoomId() {
        copyOnWrite();
        instance.clearRoomId();
        return this;
      }

      @java.lang.Override
      public java.util.List<RoomMsg.MsgInfo> getConstSpeedMsgInfoList() {
        return java.util.Collections.unmodifiableList(
            instance.getConstSpeedMsgInfoList());
      }
      @java.lang.Override
      public int getConstSpeedMsgInfoCount() {
        return instance.getConstSpeedMsgInfoCount();
      }
      @java.lang.Override
      public RoomMsg.MsgInfo getConstSpeedMsgInfo(int index) {
        return instance.getConstSpeedMsgInfo(index);
      }
      public Builder setConstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo value) {
        copyOnWrite();
        instance.setConstSpeedMsgInfo(index, value);
        return this;
      }
      public Builder setConstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setConstSpeedMsgInfo(index,
            builderForValue.build());
        return this;
      }
      public Builder addConstSpeedMsgInfo(RoomMsg.MsgInfo value) {
        copyOnWrite();
        instance.addConstSpeedMsgInfo(value);
        return this;
      }
      public Builder addConstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo value) {
        copyOnWrite();
        instance.addConstSpeedMsgInfo(index, value);
        return this;
      }
      public Builder addConstSpeedMsgInfo(
          RoomMsg.MsgInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addConstSpeedMsgInfo(builderForValue.build());
        return this;
      }
      public Builder addConstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addConstSpeedMsgInfo(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllConstSpeedMsgInfo(
          java.lang.Iterable<? extends RoomMsg.MsgInfo> values) {
        copyOnWrite();
        instance.addAllConstSpeedMsgInfo(values);
        return this;
      }
      public Builder clearConstSpeedMsgInfo() {
        copyOnWrite();
        instance.clearConstSpeedMsgInfo();
        return this;
      }
      public Builder removeConstSpeedMsgInfo(int index) {
        copyOnWrite();
        instance.removeConstSpeedMsgInfo(index);
        return this;
      }

      @java.lang.Override
      public java.util.List<RoomMsg.MsgInfo> getNonconstSpeedMsgInfoList() {
        return java.util.Collections.unmodifiableList(
            instance.getNonconstSpeedMsgInfoList());
      }
      @java.lang.Override
      public int getNonconstSpeedMsgInfoCount() {
        return instance.getNonconstSpeedMsgInfoCount();
      }
      @java.lang.Override
      public RoomMsg.MsgInfo getNonconstSpeedMsgInfo(int index) {
        return instance.getNonconstSpeedMsgInfo(index);
      }
      public Builder setNonconstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo value) {
        copyOnWrite();
        instance.setNonconstSpeedMsgInfo(index, value);
        return this;
      }
      public Builder setNonconstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setNonconstSpeedMsgInfo(index,
            builderForValue.build());
        return this;
      }
      public Builder addNonconstSpeedMsgInfo(RoomMsg.MsgInfo value) {
        copyOnWrite();
        instance.addNonconstSpeedMsgInfo(value);
        return this;
      }
      public Builder addNonconstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo value) {
        copyOnWrite();
        instance.addNonconstSpeedMsgInfo(index, value);
        return this;
      }
      public Builder addNonconstSpeedMsgInfo(
          RoomMsg.MsgInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addNonconstSpeedMsgInfo(builderForValue.build());
        return this;
      }
      public Builder addNonconstSpeedMsgInfo(
          int index, RoomMsg.MsgInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addNonconstSpeedMsgInfo(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllNonconstSpeedMsgInfo(
          java.lang.Iterable<? extends RoomMsg.MsgInfo> values) {
        copyOnWrite();
        instance.addAllNonconstSpeedMsgInfo(values);
        return this;
      }
      public Builder clearNonconstSpeedMsgInfo() {
        copyOnWrite();
        instance.clearNonconstSpeedMsgInfo();
        return this;
      }
      public Builder removeNonconstSpeedMsgInfo(int index) {
        copyOnWrite();
        instance.removeNonconstSpeedMsgInfo(index);
        return this;
      }

      @java.lang.Override
      public int getPullInterval() {
        return instance.getPullInterval();
      }
      public Builder setPullInterval(int value) {
        copyOnWrite();
        instance.setPullInterval(value);
        return this;
      }
      public Builder clearPullInterval() {
        copyOnWrite();
        instance.clearPullInterval();
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getCookie() {
        return instance.getCookie();
      }
      public Builder setCookie(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCookie(value);
        return this;
      }
      public Builder clearCookie() {
        copyOnWrite();
        instance.clearCookie();
        return this;
      }

      @java.lang.Override
      public long getRequestNum() {
        return instance.getRequestNum();
      }
      public Builder setRequestNum(long value) {
        copyOnWrite();
        instance.setRequestNum(value);
        return this;
      }
      public Builder clearRequestNum() {
        copyOnWrite();
        instance.clearRequestNum();
        return this;
      }

      @java.lang.Override
      public long getMsgReqRspNum() {
        return instance.getMsgReqRspNum();
      }
      public Builder setMsgReqRspNum(long value) {
        copyOnWrite();
        instance.setMsgReqRspNum(value);
        return this;
      }
      public Builder clearMsgReqRspNum() {
        copyOnWrite();
        instance.clearMsgReqRspNum();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PullMsgRsp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "roomId_",
              "constSpeedMsgInfo_",
              RoomMsg.MsgInfo.class,
              "nonconstSpeedMsgInfo_",
              RoomMsg.MsgInfo.class,
              "pullInterval_",
              "cookie_",
              "requestNum_",
              "msgReqRspNum_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u0003\u0002\u001b" +
                "\u0003\u001b\u0004\u000b\u0005\n\u0006\u0003\u0007\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PullMsgRsp> parser = PARSER;
          if (parser == null) {
            synchronized (PullMsgRsp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PullMsgRsp>(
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


    private static final PullMsgRsp DEFAULT_INSTANCE;
    static {
      PullMsgRsp defaultInstance = new PullMsgRsp();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PullMsgRsp.class, defaultInstance);
    }

    public static PullMsgRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PullMsgRsp> PARSER;

    public static com.google.protobuf.Parser<PullMsgRsp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
