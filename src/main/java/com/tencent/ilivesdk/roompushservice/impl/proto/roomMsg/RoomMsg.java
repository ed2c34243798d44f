package com.tencent.ilivesdk.roompushservice.impl.proto.roomMsg;

public final class RoomMsg {
  private RoomMsg() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface MsgInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getMsgId();

    long getMsgSeq();

    com.google.protobuf.ByteString getMsgData();

    int getMsgType();

    long getUid();

  }
  public static final class MsgInfo extends
      com.google.protobuf.GeneratedMessageLite<
          MsgInfo, MsgInfo.Builder> implements
      MsgInfoOrBuilder {
    private MsgInfo() {
      msgData_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int MSG_ID_FIELD_NUMBER = 1;
    private int msgId_;
    @java.lang.Override
    public int getMsgId() {
      return msgId_;
    }
    private void setMsgId(int value) {
      msgId_ = value;
    }
    private void clearMsgId() {
      msgId_ = 0;
    }

    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    private long msgSeq_;
    @java.lang.Override
    public long getMsgSeq() {
      return msgSeq_;
    }
    private void setMsgSeq(long value) {
      msgSeq_ = value;
    }
    private void clearMsgSeq() {
      msgSeq_ = 0L;
    }

    public static final int MSG_DATA_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString msgData_;
    @java.lang.Override
    public com.google.protobuf.ByteString getMsgData() {
      return msgData_;
    }
    private void setMsgData(com.google.protobuf.ByteString value) {
      value.getClass();
      msgData_ = value;
    }
    private void clearMsgData() {
      msgData_ = getDefaultInstance().getMsgData();
    }

    public static final int MSG_TYPE_FIELD_NUMBER = 4;
    private int msgType_;
    @java.lang.Override
    public int getMsgType() {
      return msgType_;
    }
    private void setMsgType(int value) {
      msgType_ = value;
    }
    private void clearMsgType() {
      msgType_ = 0;
    }

    public static final int UID_FIELD_NUMBER = 5;
    private long uid_;
    @java.lang.Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      uid_ = value;
    }
    private void clearUid() {
      uid_ = 0L;
    }

    public static MsgInfo parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MsgInfo parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MsgInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MsgInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MsgInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MsgInfo, Builder> implements
        MsgInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public int getMsgId() {
        return instance.getMsgId();
      }
      public Builder setMsgId(int value) {
        copyOnWrite();
        instance.setMsgId(value);
        return this;
      }
      public Builder clearMsgId() {
        copyOnWrite();
        instance.clearMsgId();
        return this;
      }

      @java.lang.Override
      public long getMsgSeq() {
        return instance.getMsgSeq();
      }
      public Builder setMsgSeq(long value) {
        copyOnWrite();
        instance.setMsgSeq(value);
        return this;
      }
      public Builder clearMsgSeq() {
        copyOnWrite();
        instance.clearMsgSeq();
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getMsgData() {
        return instance.getMsgData();
      }
      public Builder setMsgData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgData(value);
        return this;
      }
      public Builder clearMsgData() {
        copyOnWrite();
        instance.clearMsgData();
        return this;
      }

      @java.lang.Override
      public int getMsgType() {
        return instance.getMsgType();
      }
      public Builder setMsgType(int value) {
        copyOnWrite();
        instance.setMsgType(value);
        return this;
      }
      public Builder clearMsgType() {
        copyOnWrite();
        instance.clearMsgType();
        return this;
      }

      @java.lang.Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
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
          return new MsgInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "msgId_",
              "msgSeq_",
              "msgData_",
              "msgType_",
              "uid_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002\u0003\u0003\n\u0004\u000b\u0005\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MsgInfo> parser = PARSER;
          if (parser == null) {
            synchronized (MsgInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MsgInfo>(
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


    private static final MsgInfo DEFAULT_INSTANCE;
    static {
      MsgInfo defaultInstance = new MsgInfo();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MsgInfo.class, defaultInstance);
    }

    public static MsgInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MsgInfo> PARSER;

    public static com.google.protobuf.Parser<MsgInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
