package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetAccumulativeDataReq extends
        GeneratedMessageLite<GetAccumulativeDataReq, GetAccumulativeDataReq.Builder> implements
        GetAccumulativeDataReqOrBuilder {
    private GetAccumulativeDataReq() {
    }

    public static final int ROOMID_FIELD_NUMBER = 1;

    private long roomID_;

    public long getRoomID() {
        return this.roomID_;
    }

    private void setRoomID(long roomID) {
        this.roomID_ = roomID;
    }

    private void clearRoomID() {
        this.roomID_ = 0L;
    }

    public static final int TIMERANGE_FIELD_NUMBER = 2;

    private long timeRange_;

    public long getTimeRange() {
        return this.timeRange_;
    }

    private void setTimeRange(long timeRange) {
        this.timeRange_ = timeRange;
    }

    private void clearTimeRange() {
        this.timeRange_ = 0L;
    }

    public static final int PAGE_FIELD_NUMBER = 3;

    private Page page_;

    public Page getPage() {
        return this.page_ == null ? Page.getDefaultInstance() : this.page_;
    }

    private void setPage(Page page) {
        page.getClass();
        this.page_ = page;
    }

    private void mergePage(Page page) {
        page.getClass();
        if (this.page_ != null && this.page_ != Page.getDefaultInstance()) {
            this.page_ =
                    com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.Page.newBuilder(this.page_).mergeFrom(page).buildPartial();
        } else {
            this.page_ = page;
        }
    }

    private void clearPage() {
        this.page_ = null;
    }

    public boolean hasPage() {
        return this.page_ != null;
    }

    public static GetAccumulativeDataReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAccumulativeDataReq parseFrom(ByteBuffer data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAccumulativeDataReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAccumulativeDataReq parseFrom(ByteString data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAccumulativeDataReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAccumulativeDataReq parseFrom(byte[] data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAccumulativeDataReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAccumulativeDataReq parseFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAccumulativeDataReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAccumulativeDataReq parseDelimitedFrom(InputStream input,
                                                            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAccumulativeDataReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAccumulativeDataReq parseFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAccumulativeDataReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetAccumulativeDataReq, Builder> implements
            GetAccumulativeDataReqOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getRoomID() {
            return instance.getRoomID();
        }

        public Builder setRoomID(long value) {
            copyOnWrite();
            instance.setRoomID(value);
            return this;
        }

        public Builder clearRoomID() {
            copyOnWrite();
            instance.clearRoomID();
            return this;
        }

        @Override
        public long getTimeRange() {
            return instance.getTimeRange();
        }

        public Builder setTimeRange(long value) {
            copyOnWrite();
            instance.setTimeRange(value);
            return this;
        }

        public Builder clearTimeRange() {
            copyOnWrite();
            instance.clearTimeRange();
            return this;
        }

        @Override
        public Page getPage() {
            return instance.getPage();
        }

        public Builder setPage(Page value) {
            copyOnWrite();
            instance.setPage(value);
            return this;
        }

        public Builder setPage(Page.Builder builderForValue) {
            copyOnWrite();
            instance.setPage(builderForValue.build());
            return this;
        }

        public Builder mergePage(Page value) {
            copyOnWrite();
            instance.mergePage(value);
            return this;
        }

        public Builder clearPage() {
            copyOnWrite();
            instance.clearPage();
            return this;
        }

        @Override
        public boolean hasPage() {
            return instance.hasPage();
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetAccumulativeDataReq();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "roomID_",
                    "timeRange_",
                    "page_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetAccumulativeDataReq> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAccumulativeDataReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetAccumulativeDataReq>(DEFAULT_INSTANCE);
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

    private static final GetAccumulativeDataReq DEFAULT_INSTANCE;

    static {
        GetAccumulativeDataReq defaultInstance = new GetAccumulativeDataReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetAccumulativeDataReq.class, defaultInstance);
    }

    public static GetAccumulativeDataReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAccumulativeDataReq> PARSER;

    public static com.google.protobuf.Parser<GetAccumulativeDataReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
