package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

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
 * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp}
 */
public final class GetEndPageRsp extends
        GeneratedMessageLite<GetEndPageRsp, GetEndPageRsp.Builder> implements
        // @@protoc_insertion_point(message_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp)
        GetEndPageRspOrBuilder {
    private GetEndPageRsp() {
    }
    public static final int LIVEINFO_FIELD_NUMBER = 1;
    private LiveInfo liveInfo_;
    /**
     * <pre>
     * 直播信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
     */
    @Override
    public boolean hasLiveInfo() {
        return liveInfo_ != null;
    }
    /**
     * <pre>
     * 直播信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
     */
    @Override
    public LiveInfo getLiveInfo() {
        return liveInfo_ == null ? LiveInfo.getDefaultInstance() : liveInfo_;
    }
    /**
     * <pre>
     * 直播信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
     */
    private void setLiveInfo(LiveInfo value) {
        value.getClass();
        liveInfo_ = value;

    }
    /**
     * <pre>
     * 直播信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
     */
    private void mergeLiveInfo(LiveInfo value) {
        value.getClass();
        if (liveInfo_ != null &&
                liveInfo_ != LiveInfo.getDefaultInstance()) {
            liveInfo_ =
                    LiveInfo.newBuilder(liveInfo_).mergeFrom(value).buildPartial();
        } else {
            liveInfo_ = value;
        }

    }
    /**
     * <pre>
     * 直播信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
     */
    private void clearLiveInfo() {  liveInfo_ = null;

    }

    public static final int USERINFO_FIELD_NUMBER = 2;
    private UserInfo userInfo_;
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
     */
    @Override
    public boolean hasUserInfo() {
        return userInfo_ != null;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
     */
    @Override
    public UserInfo getUserInfo() {
        return userInfo_ == null ? UserInfo.getDefaultInstance() : userInfo_;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
     */
    private void setUserInfo(UserInfo value) {
        value.getClass();
        userInfo_ = value;

    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
     */
    private void mergeUserInfo(UserInfo value) {
        value.getClass();
        if (userInfo_ != null &&
                userInfo_ != UserInfo.getDefaultInstance()) {
            userInfo_ =
                    UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
        } else {
            userInfo_ = value;
        }

    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
     */
    private void clearUserInfo() {  userInfo_ = null;

    }

    public static GetEndPageRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEndPageRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEndPageRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEndPageRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEndPageRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEndPageRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEndPageRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEndPageRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetEndPageRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEndPageRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetEndPageRsp parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEndPageRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp)
            com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRspOrBuilder {
        // Construct using com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 直播信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
         */
        @Override
        public boolean hasLiveInfo() {
            return instance.hasLiveInfo();
        }
        /**
         * <pre>
         * 直播信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
         */
        @Override
        public LiveInfo getLiveInfo() {
            return instance.getLiveInfo();
        }
        /**
         * <pre>
         * 直播信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
         */
        public Builder setLiveInfo(LiveInfo value) {
            copyOnWrite();
            instance.setLiveInfo(value);
            return this;
        }
        /**
         * <pre>
         * 直播信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
         */
        public Builder setLiveInfo(
                LiveInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setLiveInfo(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 直播信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
         */
        public Builder mergeLiveInfo(LiveInfo value) {
            copyOnWrite();
            instance.mergeLiveInfo(value);
            return this;
        }
        /**
         * <pre>
         * 直播信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo liveInfo = 1;</code>
         */
        public Builder clearLiveInfo() {  copyOnWrite();
            instance.clearLiveInfo();
            return this;
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
         */
        @Override
        public boolean hasUserInfo() {
            return instance.hasUserInfo();
        }
        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
         */
        @Override
        public UserInfo getUserInfo() {
            return instance.getUserInfo();
        }
        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
         */
        public Builder setUserInfo(UserInfo value) {
            copyOnWrite();
            instance.setUserInfo(value);
            return this;
        }
        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
         */
        public Builder setUserInfo(
                UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setUserInfo(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
         */
        public Builder mergeUserInfo(UserInfo value) {
            copyOnWrite();
            instance.mergeUserInfo(value);
            return this;
        }
        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.UserInfo userInfo = 2;</code>
         */
        public Builder clearUserInfo() {  copyOnWrite();
            instance.clearUserInfo();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "liveInfo_",
                        "userInfo_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp>(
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


    // @@protoc_insertion_point(class_scope:com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp)
    private static final com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new GetEndPageRsp();
        GeneratedMessageLite.registerDefaultInstance(
                GetEndPageRsp.class, DEFAULT_INSTANCE);
    }

    public static com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp> PARSER;

    public static com.google.protobuf.Parser<GetEndPageRsp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
