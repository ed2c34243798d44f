package com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetAccumulativeDataRsp extends
        GeneratedMessageLite<GetAccumulativeDataRsp, GetAccumulativeDataRsp.Builder> implements
        GetAccumulativeDataRspOrBuilder {
    private GetAccumulativeDataRsp() {
    }

    public static final int INFO_FIELD_NUMBER = 1;

    private LiveMetrics info_;

    public LiveMetrics getInfo() {
        return this.info_ == null ? LiveMetrics.getDefaultInstance() : this.info_;
    }

    private void setInfo(LiveMetrics info) {
        info.getClass();
        this.info_ = info;
    }

    private void mergeInfo(LiveMetrics info) {
        info.getClass();
        if (this.info_ != null && this.info_ != LiveMetrics.getDefaultInstance()) {
            this.info_ =
                    com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveMetrics.newBuilder(this.info_).mergeFrom(info).buildPartial();
        } else {
            this.info_ = info;
        }
    }

    private void clearInfo() {
        this.info_ = null;
    }

    public boolean hasInfo() {
        return this.info_ != null;
    }

    public static final int DETAIL_FIELD_NUMBER = 2;

    private PageDetail detail_;

    public PageDetail getDetail() {
        return this.detail_ == null ? PageDetail.getDefaultInstance() : this.detail_;
    }

    private void setDetail(PageDetail detail) {
        detail.getClass();
        this.detail_ = detail;
    }

    private void mergeDetail(PageDetail detail) {
        detail.getClass();
        if (this.detail_ != null && this.detail_ != PageDetail.getDefaultInstance()) {
            this.detail_ =
                    com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.PageDetail.newBuilder(this.detail_).mergeFrom(detail).buildPartial();
        } else {
            this.detail_ = detail;
        }
    }

    private void clearDetail() {
        this.detail_ = null;
    }

    public boolean hasDetail() {
        return this.detail_ != null;
    }

    public static final int ACCULIVEINFO_FIELD_NUMBER = 3;

    private AccumulativeLiveInfo accuLiveInfo_;

    public AccumulativeLiveInfo getAccuLiveInfo() {
        return this.accuLiveInfo_ == null ? AccumulativeLiveInfo.getDefaultInstance() : this.accuLiveInfo_;
    }

    private void setAccuLiveInfo(AccumulativeLiveInfo accuLiveInfo) {
        accuLiveInfo.getClass();
        this.accuLiveInfo_ = accuLiveInfo;
    }

    private void mergeAccuLiveInfo(AccumulativeLiveInfo accuLiveInfo) {
        accuLiveInfo.getClass();
        if (this.accuLiveInfo_ != null
                && this.accuLiveInfo_ != AccumulativeLiveInfo.getDefaultInstance()) {
            this.accuLiveInfo_ =
                    com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.AccumulativeLiveInfo.newBuilder(this.accuLiveInfo_).mergeFrom(accuLiveInfo).buildPartial();
        } else {
            this.accuLiveInfo_ = accuLiveInfo;
        }
    }

    private void clearAccuLiveInfo() {
        this.accuLiveInfo_ = null;
    }

    public boolean hasAccuLiveInfo() {
        return this.accuLiveInfo_ != null;
    }

    public static GetAccumulativeDataRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAccumulativeDataRsp parseFrom(ByteBuffer data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAccumulativeDataRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAccumulativeDataRsp parseFrom(ByteString data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAccumulativeDataRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAccumulativeDataRsp parseFrom(byte[] data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAccumulativeDataRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAccumulativeDataRsp parseFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAccumulativeDataRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAccumulativeDataRsp parseDelimitedFrom(InputStream input,
                                                            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAccumulativeDataRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAccumulativeDataRsp parseFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAccumulativeDataRsp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetAccumulativeDataRsp, Builder> implements
            GetAccumulativeDataRspOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public LiveMetrics getInfo() {
            return instance.getInfo();
        }

        public Builder setInfo(LiveMetrics value) {
            copyOnWrite();
            instance.setInfo(value);
            return this;
        }

        public Builder setInfo(LiveMetrics.Builder builderForValue) {
            copyOnWrite();
            instance.setInfo(builderForValue.build());
            return this;
        }

        public Builder mergeInfo(LiveMetrics value) {
            copyOnWrite();
            instance.mergeInfo(value);
            return this;
        }

        public Builder clearInfo() {
            copyOnWrite();
            instance.clearInfo();
            return this;
        }

        @Override
        public boolean hasInfo() {
            return instance.hasInfo();
        }

        @Override
        public PageDetail getDetail() {
            return instance.getDetail();
        }

        public Builder setDetail(PageDetail value) {
            copyOnWrite();
            instance.setDetail(value);
            return this;
        }

        public Builder setDetail(PageDetail.Builder builderForValue) {
            copyOnWrite();
            instance.setDetail(builderForValue.build());
            return this;
        }

        public Builder mergeDetail(PageDetail value) {
            copyOnWrite();
            instance.mergeDetail(value);
            return this;
        }

        public Builder clearDetail() {
            copyOnWrite();
            instance.clearDetail();
            return this;
        }

        @Override
        public boolean hasDetail() {
            return instance.hasDetail();
        }

        @Override
        public AccumulativeLiveInfo getAccuLiveInfo() {
            return instance.getAccuLiveInfo();
        }

        public Builder setAccuLiveInfo(AccumulativeLiveInfo value) {
            copyOnWrite();
            instance.setAccuLiveInfo(value);
            return this;
        }

        public Builder setAccuLiveInfo(AccumulativeLiveInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setAccuLiveInfo(builderForValue.build());
            return this;
        }

        public Builder mergeAccuLiveInfo(AccumulativeLiveInfo value) {
            copyOnWrite();
            instance.mergeAccuLiveInfo(value);
            return this;
        }

        public Builder clearAccuLiveInfo() {
            copyOnWrite();
            instance.clearAccuLiveInfo();
            return this;
        }

        @Override
        public boolean hasAccuLiveInfo() {
            return instance.hasAccuLiveInfo();
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetAccumulativeDataRsp();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "info_",
                    "detail_",
                    "accuLiveInfo_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetAccumulativeDataRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAccumulativeDataRsp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetAccumulativeDataRsp>(DEFAULT_INSTANCE);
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

    private static final GetAccumulativeDataRsp DEFAULT_INSTANCE;

    static {
        GetAccumulativeDataRsp defaultInstance = new GetAccumulativeDataRsp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetAccumulativeDataRsp.class, defaultInstance);
    }

    public static GetAccumulativeDataRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetAccumulativeDataRsp> PARSER;

    public static com.google.protobuf.Parser<GetAccumulativeDataRsp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
