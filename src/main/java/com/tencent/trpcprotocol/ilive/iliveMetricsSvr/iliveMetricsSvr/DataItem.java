package com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr;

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

public final class DataItem extends GeneratedMessageLite<DataItem, DataItem.Builder> implements DataItemOrBuilder {
    private static final DataItem DEFAULT_INSTANCE;
    public static final int ISSHOW_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<DataItem> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 3;
    private boolean isShow_;
    private int type_;
    private long value_;
    private String name_ = "";

    private DataItem() {
    }

    @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
    public int getTypeValue() {
        return this.type_;
    }

    @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
    public MetricsType getType() {
        MetricsType result = MetricsType.forNumber(this.type_);
        return result == null ? MetricsType.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(MetricsType value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
    public String getName() {
        return this.name_;
    }

    @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
    public long getValue() {
        return this.value_;
    }

    private void setValue(long value) {
        this.value_ = value;
    }

    private void clearValue() {
        this.value_ = 0;
    }

    @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
    public boolean getIsShow() {
        return this.isShow_;
    }

    private void setIsShow(boolean value) {
        this.isShow_ = value;
    }

    private void clearIsShow() {
        this.isShow_ = false;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DataItem, Builder> implements DataItemOrBuilder {
        private Builder() {
            super(DataItem.DEFAULT_INSTANCE);
        }

        @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((DataItem) this.instance).setTypeValue(value);
            return this;
        }

        @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
        public MetricsType getType() {
            return this.instance.getType();
        }

        public Builder setType(MetricsType value) {
            copyOnWrite();
            ((DataItem) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((DataItem) this.instance).clearType();
            return this;
        }

        @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
        public String getName() {
            return this.instance.getName();
        }

        @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((DataItem) this.instance).setName(value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((DataItem) this.instance).clearName();
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((DataItem) this.instance).setNameBytes(value);
            return this;
        }

        @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
        public long getValue() {
            return this.instance.getValue();
        }

        public Builder setValue(long value) {
            copyOnWrite();
            ((DataItem) this.instance).setValue(value);
            return this;
        }

        public Builder clearValue() {
            copyOnWrite();
            ((DataItem) this.instance).clearValue();
            return this;
        }

        @Override // com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItemOrBuilder
        public boolean getIsShow() {
            return this.instance.getIsShow();
        }

        public Builder setIsShow(boolean value) {
            copyOnWrite();
            ((DataItem) this.instance).setIsShow(value);
            return this;
        }

        public Builder clearIsShow() {
            copyOnWrite();
            ((DataItem) this.instance).clearIsShow();
            return this;
        }
    }

    // Dispatches the protobuf-lite runtime's per-message operations.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DataItem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0003\u0004\u0007", new Object[]{"type_", "name_", "value_", "isShow_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DataItem> parser = PARSER;
                if (parser == null) {
                    synchronized (DataItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        DataItem defaultInstance = new DataItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DataItem.class, defaultInstance);
    }

    public static DataItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DataItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DataItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DataItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataItem parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataItem parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DataItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataItem parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
