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
 * <pre>
 *单个view的回看页获取
 * </pre>
 *
 * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetSingleLiveInfoReq}
 */
public final class GetSingleLiveInfoReq extends
    GeneratedMessageLite<GetSingleLiveInfoReq, GetSingleLiveInfoReq.Builder> implements
    // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetSingleLiveInfoReq)
    GetSingleLiveInfoReqOrBuilder {
  private GetSingleLiveInfoReq() {
    programID_ = "";
  }

  public static final int PROGRAMID_FIELD_NUMBER = 1;
  private String programID_;
  /**
   * <pre>
   *节目id
   * </pre>
   *
   * <code>string programID = 1;</code>
   * @return The programID.
   */
  @Override
  public String getProgramID() {
    return programID_;
  }
  /**
   * <pre>
   *节目id
   * </pre>
   *
   * <code>string programID = 1;</code>
   * @return The bytes for programID.
   */
  @Override
  public ByteString
      getProgramIDBytes() {
    return ByteString.copyFromUtf8(programID_);
  }
  /**
   * <pre>
   *节目id
   * </pre>
   *
   * <code>string programID = 1;</code>
   * @param value The programID to set.
   */
  private void setProgramID(
      String value) {
    value.getClass();
    programID_ = value;
  }
  /**
   * <pre>
   *节目id
   * </pre>
   *
   * <code>string programID = 1;</code>
   */
  private void clearProgramID() {

    programID_ = getDefaultInstance().getProgramID();
  }
  /**
   * <pre>
   *节目id
   * </pre>
   *
   * <code>string programID = 1;</code>
   * @param value The bytes for programID to set.
   */
  private void setProgramIDBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    programID_ = value.toStringUtf8();
  }

  public static final int PAGE_FIELD_NUMBER = 2;
  private Page page_;
  /**
   * <pre>
   *历史回看请求
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
   */
  @Override
  public boolean hasPage() {
    return page_ != null;
  }
  /**
   * <pre>
   *历史回看请求
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
   */
  @Override
  public Page getPage() {
    return page_ == null ? Page.getDefaultInstance() : page_;
  }
  /**
   * <pre>
   *历史回看请求
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
   */
  private void setPage(Page value) {
    value.getClass();
  page_ = value;

  }
  /**
   * <pre>
   *历史回看请求
   * </pre>
   *
   * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePage(Page value) {
    value.getClass();
  if (page_ != null &&
        page_ != Page.getDefaultInstance()) {
      page_ =
        Page.newBuilder(page_).mergeFrom(value).buildPartial();
    } else {
      page_ = value;
    }

  }
  private void clearPage() {  page_ = null;

  }

  public static GetSingleLiveInfoReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetSingleLiveInfoReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetSingleLiveInfoReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetSingleLiveInfoReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetSingleLiveInfoReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetSingleLiveInfoReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetSingleLiveInfoReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetSingleLiveInfoReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetSingleLiveInfoReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetSingleLiveInfoReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetSingleLiveInfoReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetSingleLiveInfoReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetSingleLiveInfoReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   *单个view的回看页获取
   * </pre>
   *
   * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetSingleLiveInfoReq}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetSingleLiveInfoReq, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetSingleLiveInfoReq)
      GetSingleLiveInfoReqOrBuilder {
    // Construct using com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetSingleLiveInfoReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *节目id
     * </pre>
     *
     * <code>string programID = 1;</code>
     * @return The programID.
     */
    @Override
    public String getProgramID() {
      return instance.getProgramID();
    }
    /**
     * <pre>
     *节目id
     * </pre>
     *
     * <code>string programID = 1;</code>
     * @return The bytes for programID.
     */
    @Override
    public ByteString
        getProgramIDBytes() {
      return instance.getProgramIDBytes();
    }
    /**
     * <pre>
     *节目id
     * </pre>
     *
     * <code>string programID = 1;</code>
     * @param value The programID to set.
     * @return This builder for chaining.
     */
    public Builder setProgramID(
        String value) {
      copyOnWrite();
      instance.setProgramID(value);
      return this;
    }
    /**
     * <pre>
     *节目id
     * </pre>
     *
     * <code>string programID = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearProgramID() {
      copyOnWrite();
      instance.clearProgramID();
      return this;
    }
    /**
     * <pre>
     *节目id
     * </pre>
     *
     * <code>string programID = 1;</code>
     * @param value The bytes for programID to set.
     * @return This builder for chaining.
     */
    public Builder setProgramIDBytes(
        ByteString value) {
      copyOnWrite();
      instance.setProgramIDBytes(value);
      return this;
    }

    /**
     * <pre>
     *历史回看请求
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
     */
    @Override
    public boolean hasPage() {
      return instance.hasPage();
    }
    /**
     * <pre>
     *历史回看请求
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
     */
    @Override
    public Page getPage() {
      return instance.getPage();
    }
    /**
     * <pre>
     *历史回看请求
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
     */
    public Builder setPage(Page value) {
      copyOnWrite();
      instance.setPage(value);
      return this;
      }
    /**
     * <pre>
     *历史回看请求
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
     */
    public Builder setPage(
        Page.Builder builderForValue) {
      copyOnWrite();
      instance.setPage(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *历史回看请求
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
     */
    public Builder mergePage(Page value) {
      copyOnWrite();
      instance.mergePage(value);
      return this;
    }
    /**
     * <pre>
     *历史回看请求
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page page = 2;</code>
     */
    public Builder clearPage() {  copyOnWrite();
      instance.clearPage();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetSingleLiveInfoReq)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetSingleLiveInfoReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "programID_",
            "page_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
              + "\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GetSingleLiveInfoReq> parser = PARSER;
        if (parser == null) {
          synchronized (GetSingleLiveInfoReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetSingleLiveInfoReq>(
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


  // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetSingleLiveInfoReq)
  private static final GetSingleLiveInfoReq DEFAULT_INSTANCE;
  static {
    GetSingleLiveInfoReq defaultInstance = new GetSingleLiveInfoReq();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetSingleLiveInfoReq.class, defaultInstance);
  }

  public static GetSingleLiveInfoReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GetSingleLiveInfoReq> PARSER;

  public static Parser<GetSingleLiveInfoReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
