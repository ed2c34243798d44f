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

public final class GetRecentlyLiveInfoReq extends GeneratedMessageLite<GetRecentlyLiveInfoReq, GetRecentlyLiveInfoReq.Builder> implements GetRecentlyLiveInfoReqOrBuilder {
    private static final GetRecentlyLiveInfoReq DEFAULT_INSTANCE;
    public static final int ROOMID_FIELD_NUMBER = 1;
    private static volatile Parser<GetRecentlyLiveInfoReq> PARSER;
    private long roomID_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetRecentlyLiveInfoReq, Builder> implements GetRecentlyLiveInfoReqOrBuilder {
        private Builder() {
            super(GetRecentlyLiveInfoReq.DEFAULT_INSTANCE);
        }

        public long getRoomID() {
            return ((GetRecentlyLiveInfoReq) this.instance).getRoomID();
        }

        public Builder setRoomID(long value) {
            copyOnWrite();
            ((GetRecentlyLiveInfoReq) this.instance).setRoomID(value);
            return this;
        }

        public Builder clearRoomID() {
            copyOnWrite();
            ((GetRecentlyLiveInfoReq) this.instance).clearRoomID();
            return this;
        }
    }

    public long getRoomID() {
        return this.roomID_;
    }

    private void setRoomID(long value) {
        this.roomID_ = value;
    }

    private void clearRoomID() {
        this.roomID_ = 0;
    }

    public static GetRecentlyLiveInfoReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRecentlyLiveInfoReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentlyLiveInfoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRecentlyLiveInfoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentlyLiveInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRecentlyLiveInfoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentlyLiveInfoReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentlyLiveInfoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRecentlyLiveInfoReq parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentlyLiveInfoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRecentlyLiveInfoReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentlyLiveInfoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetRecentlyLiveInfoReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetRecentlyLiveInfoReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", new Object[]{"roomID_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser (double-checked locking)
                Parser<GetRecentlyLiveInfoReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetRecentlyLiveInfoReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GetRecentlyLiveInfoReq defaultInstance = new GetRecentlyLiveInfoReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetRecentlyLiveInfoReq.class, defaultInstance);
    }

    public static GetRecentlyLiveInfoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetRecentlyLiveInfoReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
