package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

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

public final class GetRecentlyLiveInfoRsp extends GeneratedMessageLite<GetRecentlyLiveInfoRsp, GetRecentlyLiveInfoRsp.Builder> implements GetRecentlyLiveInfoRspOrBuilder {
    private static final GetRecentlyLiveInfoRsp DEFAULT_INSTANCE;
    public static final int LIVEINFOS_FIELD_NUMBER = 1;
    private static volatile Parser<GetRecentlyLiveInfoRsp> PARSER;
    private Internal.ProtobufList<LiveInfo> liveInfos_ = emptyProtobufList();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetRecentlyLiveInfoRsp, Builder> implements GetRecentlyLiveInfoRspOrBuilder {
        private Builder() {
            super(GetRecentlyLiveInfoRsp.DEFAULT_INSTANCE);
        }

        public List<LiveInfo> getLiveInfosList() {
            return Collections.unmodifiableList(((GetRecentlyLiveInfoRsp) this.instance).getLiveInfosList());
        }

        public int getLiveInfosCount() {
            return ((GetRecentlyLiveInfoRsp) this.instance).getLiveInfosCount();
        }

        public LiveInfo getLiveInfos(int index) {
            return ((GetRecentlyLiveInfoRsp) this.instance).getLiveInfos(index);
        }

        public Builder setLiveInfos(int index, LiveInfo value) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).setLiveInfos(index, value);
            return this;
        }

        public Builder setLiveInfos(int index, LiveInfo.Builder builderForValue) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).setLiveInfos(index, builderForValue.build());
            return this;
        }

        public Builder addLiveInfos(LiveInfo value) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).addLiveInfos(value);
            return this;
        }

        public Builder addLiveInfos(int index, LiveInfo value) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).addLiveInfos(index, value);
            return this;
        }

        public Builder addLiveInfos(LiveInfo.Builder builderForValue) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).addLiveInfos(builderForValue.build());
            return this;
        }

        public Builder addLiveInfos(int index, LiveInfo.Builder builderForValue) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).addLiveInfos(index, builderForValue.build());
            return this;
        }

        public Builder addAllLiveInfos(Iterable<? extends LiveInfo> values) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).addAllLiveInfos(values);
            return this;
        }

        public Builder clearLiveInfos() {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).clearLiveInfos();
            return this;
        }

        public Builder removeLiveInfos(int index) {
            copyOnWrite();
            ((GetRecentlyLiveInfoRsp) this.instance).removeLiveInfos(index);
            return this;
        }
    }

    public List<LiveInfo> getLiveInfosList() {
        return this.liveInfos_;
    }

    public List<? extends LiveInfoOrBuilder> getLiveInfosOrBuilderList() {
        return this.liveInfos_;
    }

    public int getLiveInfosCount() {
        return this.liveInfos_.size();
    }

    public LiveInfo getLiveInfos(int index) {
        return this.liveInfos_.get(index);
    }

    public LiveInfoOrBuilder getLiveInfosOrBuilder(int index) {
        return this.liveInfos_.get(index);
    }

    // Replaces the shared immutable list with a private mutable copy before any change
    private void ensureLiveInfosIsMutable() {
        Internal.ProtobufList<LiveInfo> tmp = this.liveInfos_;
        if (!tmp.isModifiable()) {
            this.liveInfos_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setLiveInfos(int index, LiveInfo value) {
        value.getClass();
        ensureLiveInfosIsMutable();
        this.liveInfos_.set(index, value);
    }

    private void addLiveInfos(LiveInfo value) {
        value.getClass();
        ensureLiveInfosIsMutable();
        this.liveInfos_.add(value);
    }

    private void addLiveInfos(int index, LiveInfo value) {
        value.getClass();
        ensureLiveInfosIsMutable();
        this.liveInfos_.add(index, value);
    }

    private void addAllLiveInfos(Iterable<? extends LiveInfo> values) {
        ensureLiveInfosIsMutable();
        AbstractMessageLite.addAll(values, this.liveInfos_);
    }

    private void clearLiveInfos() {
        this.liveInfos_ = emptyProtobufList();
    }

    private void removeLiveInfos(int index) {
        ensureLiveInfosIsMutable();
        this.liveInfos_.remove(index);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRecentlyLiveInfoRsp parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentlyLiveInfoRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentlyLiveInfoRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetRecentlyLiveInfoRsp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetRecentlyLiveInfoRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"liveInfos_", LiveInfo.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser (double-checked locking)
                Parser<GetRecentlyLiveInfoRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetRecentlyLiveInfoRsp.class) {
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
        GetRecentlyLiveInfoRsp defaultInstance = new GetRecentlyLiveInfoRsp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetRecentlyLiveInfoRsp.class, defaultInstance);
    }

    public static GetRecentlyLiveInfoRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetRecentlyLiveInfoRsp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
