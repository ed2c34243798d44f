package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRspHttp}
 */
public final class GetRecentlyLiveInfoRspHttp extends
    GeneratedMessageLite<GetRecentlyLiveInfoRspHttp, GetRecentlyLiveInfoRspHttp.Builder> implements
    // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRspHttp)
    GetRecentlyLiveInfoRspHttpOrBuilder {
  private GetRecentlyLiveInfoRspHttp() {
    retmsg_ = "";
  }

  public static final int RETCODE_FIELD_NUMBER = 1;
  private int retcode_;
  /**
   * <pre>
   *业务返回码
   * </pre>
   *
   * <code>uint32 retcode = 1;</code>
   * @return The retcode.
   */
  @Override
  public int getRetcode() {
    return retcode_;
  }
  /**
   * <pre>
   *业务返回码
   * </pre>
   *
   * <code>uint32 retcode = 1;</code>
   * @param value The retcode to set.
   */
  private void setRetcode(int value) {
    
    retcode_ = value;
  }
  /**
   * <pre>
   *业务返回码
   * </pre>
   *
   * <code>uint32 retcode = 1;</code>
   */
  private void clearRetcode() {

    retcode_ = 0;
  }

  public static final int RETMSG_FIELD_NUMBER = 2;
  private String retmsg_;
  /**
   * <code>string retmsg = 2;</code>
   * @return The retmsg.
   */
  @Override
  public String getRetmsg() {
    return retmsg_;
  }
  /**
   * <code>string retmsg = 2;</code>
   * @return The bytes for retmsg.
   */
  @Override
  public ByteString
      getRetmsgBytes() {
    return ByteString.copyFromUtf8(retmsg_);
  }
  /**
   * <code>string retmsg = 2;</code>
   * @param value The retmsg to set.
   */
  private void setRetmsg(
      String value) {
    value.getClass();
    retmsg_ = value;
  }
  /**
   * <code>string retmsg = 2;</code>
   */
  private void clearRetmsg() {

    retmsg_ = getDefaultInstance().getRetmsg();
  }
  /**
   * <code>string retmsg = 2;</code>
   * @param value The bytes for retmsg to set.
   */
  private void setRetmsgBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    retmsg_ = value.toStringUtf8();
  }

  public static final int RESULT_FIELD_NUMBER = 3;
  private GetRecentlyLiveInfoRsp result_;
  /**
   * <pre>
   *成功
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
   */
  @Override
  public boolean hasResult() {
    return result_ != null;
  }
  /**
   * <pre>
   *成功
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
   */
  @Override
  public GetRecentlyLiveInfoRsp getResult() {
    return result_ == null ? GetRecentlyLiveInfoRsp.getDefaultInstance() : result_;
  }
  /**
   * <pre>
   *成功
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
   */
  private void setResult(GetRecentlyLiveInfoRsp value) {
    value.getClass();
  result_ = value;

  }
  /**
   * <pre>
   *成功
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeResult(GetRecentlyLiveInfoRsp value) {
    value.getClass();
  if (result_ != null &&
        result_ != GetRecentlyLiveInfoRsp.getDefaultInstance()) {
      result_ =
        GetRecentlyLiveInfoRsp.newBuilder(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }

  }
  private void clearResult() {  result_ = null;

  }

  public static GetRecentlyLiveInfoRspHttp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetRecentlyLiveInfoRspHttp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetRecentlyLiveInfoRspHttp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetRecentlyLiveInfoRspHttp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetRecentlyLiveInfoRspHttp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRspHttp}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetRecentlyLiveInfoRspHttp, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRspHttp)
      GetRecentlyLiveInfoRspHttpOrBuilder {
    // Construct using com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRspHttp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *业务返回码
     * </pre>
     *
     * <code>uint32 retcode = 1;</code>
     * @return The retcode.
     */
    @Override
    public int getRetcode() {
      return instance.getRetcode();
    }
    /**
     * <pre>
     *业务返回码
     * </pre>
     *
     * <code>uint32 retcode = 1;</code>
     * @param value The retcode to set.
     * @return This builder for chaining.
     */
    public Builder setRetcode(int value) {
      copyOnWrite();
      instance.setRetcode(value);
      return this;
    }
    /**
     * <pre>
     *业务返回码
     * </pre>
     *
     * <code>uint32 retcode = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearRetcode() {
      copyOnWrite();
      instance.clearRetcode();
      return this;
    }

    /**
     * <code>string retmsg = 2;</code>
     * @return The retmsg.
     */
    @Override
    public String getRetmsg() {
      return instance.getRetmsg();
    }
    /**
     * <code>string retmsg = 2;</code>
     * @return The bytes for retmsg.
     */
    @Override
    public ByteString
        getRetmsgBytes() {
      return instance.getRetmsgBytes();
    }
    /**
     * <code>string retmsg = 2;</code>
     * @param value The retmsg to set.
     * @return This builder for chaining.
     */
    public Builder setRetmsg(
        String value) {
      copyOnWrite();
      instance.setRetmsg(value);
      return this;
    }
    /**
     * <code>string retmsg = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearRetmsg() {
      copyOnWrite();
      instance.clearRetmsg();
      return this;
    }
    /**
     * <code>string retmsg = 2;</code>
     * @param value The bytes for retmsg to set.
     * @return This builder for chaining.
     */
    public Builder setRetmsgBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRetmsgBytes(value);
      return this;
    }

    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
     */
    @Override
    public boolean hasResult() {
      return instance.hasResult();
    }
    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
     */
    @Override
    public GetRecentlyLiveInfoRsp getResult() {
      return instance.getResult();
    }
    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
     */
    public Builder setResult(GetRecentlyLiveInfoRsp value) {
      copyOnWrite();
      instance.setResult(value);
      return this;
      }
    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
     */
    public Builder setResult(
        GetRecentlyLiveInfoRsp.Builder builderForValue) {
      copyOnWrite();
      instance.setResult(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
     */
    public Builder mergeResult(GetRecentlyLiveInfoRsp value) {
      copyOnWrite();
      instance.mergeResult(value);
      return this;
    }
    /**
     * <pre>
     *成功
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp result = 3;</code>
     */
    public Builder clearResult() {  copyOnWrite();
      instance.clearResult();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRspHttp)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRecentlyLiveInfoRspHttp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "retcode_",
            "retmsg_",
            "result_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
              + "\u0208\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GetRecentlyLiveInfoRspHttp> parser = PARSER;
        if (parser == null) {
          synchronized (GetRecentlyLiveInfoRspHttp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetRecentlyLiveInfoRspHttp>(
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


  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRspHttp)
  private static final GetRecentlyLiveInfoRspHttp DEFAULT_INSTANCE;
  static {
    GetRecentlyLiveInfoRspHttp defaultInstance = new GetRecentlyLiveInfoRspHttp();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetRecentlyLiveInfoRspHttp.class, defaultInstance);
  }

  public static GetRecentlyLiveInfoRspHttp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GetRecentlyLiveInfoRspHttp> PARSER;

  public static Parser<GetRecentlyLiveInfoRspHttp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
