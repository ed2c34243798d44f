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
 * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp}
 */
public final class GetEndPageRspHttp extends
        GeneratedMessageLite<GetEndPageRspHttp, GetEndPageRspHttp.Builder> implements
        // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp)
        GetEndPageRspHttpOrBuilder {
    private GetEndPageRspHttp() {
        retmsg_ = "";
    }
    public static final int RETCODE_FIELD_NUMBER = 1;
    private int retcode_;
    /**
     * <pre>
     * 错误码
     * </pre>
     *
     * <code>int32 retcode = 1;</code>
     */
    @Override
    public int getRetcode() {
        return retcode_;
    }
    /**
     * <pre>
     * 错误码
     * </pre>
     *
     * <code>int32 retcode = 1;</code>
     */
    private void setRetcode(int value) {

        retcode_ = value;
    }
    /**
     * <pre>
     * 错误码
     * </pre>
     *
     * <code>int32 retcode = 1;</code>
     */
    private void clearRetcode() {

        retcode_ = 0;
    }

    public static final int RETMSG_FIELD_NUMBER = 2;
    private String retmsg_;
    /**
     * <pre>
     * 错误消息
     * </pre>
     *
     * <code>string retmsg = 2;</code>
     */
    @Override
    public String getRetmsg() {
        return retmsg_;
    }
    /**
     * <pre>
     * 错误消息
     * </pre>
     *
     * <code>string retmsg = 2;</code>
     */
    @Override
    public ByteString
    getRetmsgBytes() {
        return ByteString.copyFromUtf8(retmsg_);
    }
    /**
     * <pre>
     * 错误消息
     * </pre>
     *
     * <code>string retmsg = 2;</code>
     */
    private void setRetmsg(
            String value) {
        value.getClass();

        retmsg_ = value;
    }
    /**
     * <pre>
     * 错误消息
     * </pre>
     *
     * <code>string retmsg = 2;</code>
     */
    private void clearRetmsg() {

        retmsg_ = getDefaultInstance().getRetmsg();
    }
    /**
     * <pre>
     * 错误消息
     * </pre>
     *
     * <code>string retmsg = 2;</code>
     */
    private void setRetmsgBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        retmsg_ = value.toStringUtf8();

    }

    public static final int RESULT_FIELD_NUMBER = 3;
    private GetEndPageRsp result_;
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
     */
    @Override
    public boolean hasResult() {
        return result_ != null;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
     */
    @Override
    public GetEndPageRsp getResult() {
        return result_ == null ? GetEndPageRsp.getDefaultInstance() : result_;
    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
     */
    private void setResult(GetEndPageRsp value) {
        value.getClass();
        result_ = value;

    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
     */
    private void mergeResult(GetEndPageRsp value) {
        value.getClass();
        if (result_ != null &&
                result_ != GetEndPageRsp.getDefaultInstance()) {
            result_ =
                    GetEndPageRsp.newBuilder(result_).mergeFrom(value).buildPartial();
        } else {
            result_ = value;
        }

    }
    /**
     * <pre>
     * 结果
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
     */
    private void clearResult() {  result_ = null;

    }

    public static GetEndPageRspHttp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEndPageRspHttp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEndPageRspHttp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEndPageRspHttp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEndPageRspHttp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEndPageRspHttp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEndPageRspHttp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEndPageRspHttp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetEndPageRspHttp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEndPageRspHttp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetEndPageRspHttp parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEndPageRspHttp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp)
            com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttpOrBuilder {
        // Construct using com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * <code>int32 retcode = 1;</code>
         */
        @Override
        public int getRetcode() {
            return instance.getRetcode();
        }
        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * <code>int32 retcode = 1;</code>
         */
        public Builder setRetcode(int value) {
            copyOnWrite();
            instance.setRetcode(value);
            return this;
        }
        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * <code>int32 retcode = 1;</code>
         */
        public Builder clearRetcode() {  copyOnWrite();
            instance.clearRetcode();
            return this;
        }

        /**
         * <pre>
         * 错误消息
         * </pre>
         *
         * <code>string retmsg = 2;</code>
         */
        @Override
        public String getRetmsg() {
            return instance.getRetmsg();
        }
        /**
         * <pre>
         * 错误消息
         * </pre>
         *
         * <code>string retmsg = 2;</code>
         */
        @Override
        public ByteString
        getRetmsgBytes() {
            return instance.getRetmsgBytes();
        }
        /**
         * <pre>
         * 错误消息
         * </pre>
         *
         * <code>string retmsg = 2;</code>
         */
        public Builder setRetmsg(
                String value) {
            copyOnWrite();
            instance.setRetmsg(value);
            return this;
        }
        /**
         * <pre>
         * 错误消息
         * </pre>
         *
         * <code>string retmsg = 2;</code>
         */
        public Builder clearRetmsg() {  copyOnWrite();
            instance.clearRetmsg();
            return this;
        }
        /**
         * <pre>
         * 错误消息
         * </pre>
         *
         * <code>string retmsg = 2;</code>
         */
        public Builder setRetmsgBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRetmsgBytes(value);
            return this;
        }

        /**
         * <pre>
         * 结果
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
         */
        @Override
        public boolean hasResult() {
            return instance.hasResult();
        }
        /**
         * <pre>
         * 结果
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
         */
        @Override
        public GetEndPageRsp getResult() {
            return instance.getResult();
        }
        /**
         * <pre>
         * 结果
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
         */
        public Builder setResult(GetEndPageRsp value) {
            copyOnWrite();
            instance.setResult(value);
            return this;
        }
        /**
         * <pre>
         * 结果
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
         */
        public Builder setResult(
                GetEndPageRsp.Builder builderForValue) {
            copyOnWrite();
            instance.setResult(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 结果
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
         */
        public Builder mergeResult(GetEndPageRsp value) {
            copyOnWrite();
            instance.mergeResult(value);
            return this;
        }
        /**
         * <pre>
         * 结果
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp result = 3;</code>
         */
        public Builder clearResult() {  copyOnWrite();
            instance.clearResult();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp();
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
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
                                "\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp> parser = PARSER;
                if (parser == null) {
                    synchronized (com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp>(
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


    // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp)
    private static final com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new GetEndPageRspHttp();
        GeneratedMessageLite.registerDefaultInstance(
                GetEndPageRspHttp.class, DEFAULT_INSTANCE);
    }

    public static com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspHttp> PARSER;

    public static com.google.protobuf.Parser<GetEndPageRspHttp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
