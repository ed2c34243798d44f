package com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetRankTagReq extends GeneratedMessageLite<GetRankTagReq, GetRankTagReq.Builder> implements GetRankTagReqOrBuilder {
    public static final int ACTIVITY_ID_FIELD_NUMBER = 1;
    public static final int ANCHOR_ID_FIELD_NUMBER = 2;
    private static final GetRankTagReq DEFAULT_INSTANCE;
    private static volatile Parser<GetRankTagReq> PARSER;
    private int activityId_;
    private long anchorId_;

    private GetRankTagReq() {
    }

    private void clearActivityId() {
        this.activityId_ = 0;
    }

    private void clearAnchorId() {
        this.anchorId_ = 0;
    }

    public static GetRankTagReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetRankTagReq getRankTagReq) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getRankTagReq);
    }

    public static GetRankTagReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetRankTagReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetRankTagReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setActivityId(int value) {
        this.activityId_ = value;
    }

    private void setAnchorId(long value) {
        this.anchorId_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetRankTagReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0003", new Object[]{"activityId_", "anchorId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetRankTagReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetRankTagReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getActivityId() {
        return this.activityId_;
    }

    @Override
    public long getAnchorId() {
        return this.anchorId_;
    }

    public static GetRankTagReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetRankTagReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetRankTagReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetRankTagReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRankTagReq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetRankTagReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetRankTagReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static GetRankTagReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetRankTagReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static GetRankTagReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetRankTagReq, Builder> implements GetRankTagReqOrBuilder {
        private Builder() {
            super(GetRankTagReq.DEFAULT_INSTANCE);
        }

        public Builder clearActivityId() {
            copyOnWrite();
            ((GetRankTagReq) this.instance).clearActivityId();
            return this;
        }

        public Builder clearAnchorId() {
            copyOnWrite();
            ((GetRankTagReq) this.instance).clearAnchorId();
            return this;
        }

        @Override
        public int getActivityId() {
            return this.instance.getActivityId();
        }

        @Override
        public long getAnchorId() {
            return this.instance.getAnchorId();
        }

        public Builder setActivityId(int value) {
            copyOnWrite();
            ((GetRankTagReq) this.instance).setActivityId(value);
            return this;
        }

        public Builder setAnchorId(long value) {
            copyOnWrite();
            ((GetRankTagReq) this.instance).setAnchorId(value);
            return this;
        }
    }

    static {
        GetRankTagReq getRankTagReq = new GetRankTagReq();
        DEFAULT_INSTANCE = getRankTagReq;
        GeneratedMessageLite.registerDefaultInstance(GetRankTagReq.class, getRankTagReq);
    }
}
