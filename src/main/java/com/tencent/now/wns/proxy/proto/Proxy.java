package com.tencent.now.wns.proxy.proto;

public final class Proxy {
    private Proxy() {
    }
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public static final class ReportInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    ReportInfo, ReportInfo.Builder> implements
            ReportInfoOrBuilder {
        private ReportInfo() {
            bizAppKey_ = "";
            midAppKey_ = "";
            clientComnKv_ = "";
            clientPrvtKv_ = "";
            clientMidKv_ = "";
        }
        private int bitField0_;
        public static final int BIZ_APP_KEY_FIELD_NUMBER = 1;
        private java.lang.String bizAppKey_;
        public boolean hasBizAppKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public java.lang.String getBizAppKey() {
            return bizAppKey_;
        }
        public com.google.protobuf.ByteString
        getBizAppKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(bizAppKey_);
        }
        private void setBizAppKey(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            bizAppKey_ = value;
        }
        private void clearBizAppKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            bizAppKey_ = getDefaultInstance().getBizAppKey();
        }
        private void setBizAppKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bizAppKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int MID_APP_KEY_FIELD_NUMBER = 2;
        private java.lang.String midAppKey_;
        public boolean hasMidAppKey() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public java.lang.String getMidAppKey() {
            return midAppKey_;
        }
        public com.google.protobuf.ByteString
        getMidAppKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(midAppKey_);
        }
        private void setMidAppKey(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            midAppKey_ = value;
        }
        private void clearMidAppKey() {
            bitField0_ = (bitField0_ & ~0x00000002);
            midAppKey_ = getDefaultInstance().getMidAppKey();
        }
        private void setMidAppKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            midAppKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int CLIENT_COMN_KV_FIELD_NUMBER = 3;
        private java.lang.String clientComnKv_;
        public boolean hasClientComnKv() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public java.lang.String getClientComnKv() {
            return clientComnKv_;
        }
        public com.google.protobuf.ByteString
        getClientComnKvBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(clientComnKv_);
        }
        private void setClientComnKv(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            clientComnKv_ = value;
        }
        private void clearClientComnKv() {
            bitField0_ = (bitField0_ & ~0x00000004);
            clientComnKv_ = getDefaultInstance().getClientComnKv();
        }
        private void setClientComnKvBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            clientComnKv_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int CLIENT_PRVT_KV_FIELD_NUMBER = 4;
        private java.lang.String clientPrvtKv_;
        public boolean hasClientPrvtKv() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public java.lang.String getClientPrvtKv() {
            return clientPrvtKv_;
        }
        public com.google.protobuf.ByteString
        getClientPrvtKvBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(clientPrvtKv_);
        }
        private void setClientPrvtKv(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            clientPrvtKv_ = value;
        }
        private void clearClientPrvtKv() {
            bitField0_ = (bitField0_ & ~0x00000008);
            clientPrvtKv_ = getDefaultInstance().getClientPrvtKv();
        }
        private void setClientPrvtKvBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            clientPrvtKv_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int CLIENT_MID_KV_FIELD_NUMBER = 5;
        private java.lang.String clientMidKv_;
        public boolean hasClientMidKv() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public java.lang.String getClientMidKv() {
            return clientMidKv_;
        }
        public com.google.protobuf.ByteString
        getClientMidKvBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(clientMidKv_);
        }
        private void setClientMidKv(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            clientMidKv_ = value;
        }
        private void clearClientMidKv() {
            bitField0_ = (bitField0_ & ~0x00000010);
            clientMidKv_ = getDefaultInstance().getClientMidKv();
        }
        private void setClientMidKvBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            clientMidKv_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static ReportInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ReportInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReportInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ReportInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReportInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ReportInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ReportInfo parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ReportInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ReportInfo parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ReportInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<ReportInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ReportInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @java.lang.Override
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ReportInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in the order the encoded schema below refers to them
                    java.lang.Object[] objects = {"bitField0_", "bizAppKey_", "midAppKey_", "clientComnKv_",
                            "clientPrvtKv_", "clientMidKv_"};
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004",
                            objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ReportInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReportInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ReportInfo>(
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


        private static final ReportInfo DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<ReportInfo> PARSER;

        static {
            DEFAULT_INSTANCE = new ReportInfo();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ReportInfo.class, DEFAULT_INSTANCE);
        }

        public static ReportInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ReportInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ReportInfo, Builder> implements
                ReportInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public boolean hasBizAppKey() {
                return instance.hasBizAppKey();
            }
            @java.lang.Override
            public java.lang.String getBizAppKey() {
                return instance.getBizAppKey();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getBizAppKeyBytes() {
                return instance.getBizAppKeyBytes();
            }
            public Builder setBizAppKey(
                    java.lang.String value) {
                copyOnWrite();
                instance.setBizAppKey(value);
                return this;
            }
            public Builder clearBizAppKey() {
                copyOnWrite();
                instance.clearBizAppKey();
                return this;
            }
            public Builder setBizAppKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBizAppKeyBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasMidAppKey() {
                return instance.hasMidAppKey();
            }
            @java.lang.Override
            public java.lang.String getMidAppKey() {
                return instance.getMidAppKey();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getMidAppKeyBytes() {
                return instance.getMidAppKeyBytes();
            }
            public Builder setMidAppKey(
                    java.lang.String value) {
                copyOnWrite();
                instance.setMidAppKey(value);
                return this;
            }
            public Builder clearMidAppKey() {
                copyOnWrite();
                instance.clearMidAppKey();
                return this;
            }
            public Builder setMidAppKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMidAppKeyBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasClientComnKv() {
                return instance.hasClientComnKv();
            }
            @java.lang.Override
            public java.lang.String getClientComnKv() {
                return instance.getClientComnKv();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getClientComnKvBytes() {
                return instance.getClientComnKvBytes();
            }
            public Builder setClientComnKv(
                    java.lang.String value) {
                copyOnWrite();
                instance.setClientComnKv(value);
                return this;
            }
            public Builder clearClientComnKv() {
                copyOnWrite();
                instance.clearClientComnKv();
                return this;
            }
            public Builder setClientComnKvBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setClientComnKvBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasClientPrvtKv() {
                return instance.hasClientPrvtKv();
            }
            @java.lang.Override
            public java.lang.String getClientPrvtKv() {
                return instance.getClientPrvtKv();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getClientPrvtKvBytes() {
                return instance.getClientPrvtKvBytes();
            }
            public Builder setClientPrvtKv(
                    java.lang.String value) {
                copyOnWrite();
                instance.setClientPrvtKv(value);
                return this;
            }
            public Builder clearClientPrvtKv() {
                copyOnWrite();
                instance.clearClientPrvtKv();
                return this;
            }
            public Builder setClientPrvtKvBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setClientPrvtKvBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasClientMidKv() {
                return instance.hasClientMidKv();
            }
            @java.lang.Override
            public java.lang.String getClientMidKv() {
                return instance.getClientMidKv();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getClientMidKvBytes() {
                return instance.getClientMidKvBytes();
            }
            public Builder setClientMidKv(
                    java.lang.String value) {
                copyOnWrite();
                instance.setClientMidKv(value);
                return this;
            }
            public Builder clearClientMidKv() {
                copyOnWrite();
                instance.clearClientMidKv();
                return this;
            }
            public Builder setClientMidKvBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setClientMidKvBytes(value);
                return this;
            }
        }
    }

    public interface ReportInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasBizAppKey();
        java.lang.String getBizAppKey();
        com.google.protobuf.ByteString
        getBizAppKeyBytes();

        boolean hasMidAppKey();
        java.lang.String getMidAppKey();
        com.google.protobuf.ByteString
        getMidAppKeyBytes();

        boolean hasClientComnKv();
        java.lang.String getClientComnKv();
        com.google.protobuf.ByteString
        getClientComnKvBytes();

        boolean hasClientPrvtKv();
        java.lang.String getClientPrvtKv();
        com.google.protobuf.ByteString
        getClientPrvtKvBytes();

        boolean hasClientMidKv();
        java.lang.String getClientMidKv();
        com.google.protobuf.ByteString
        getClientMidKvBytes();
    }
    public static final class TransInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    TransInfo, TransInfo.Builder> implements
            TransInfoOrBuilder {
        private TransInfo() {
            key_ = "";
            value_ = "";
        }
        private int bitField0_;
        public static final int KEY_FIELD_NUMBER = 1;
        private java.lang.String key_;
        public boolean hasKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public java.lang.String getKey() {
            return key_;
        }
        public com.google.protobuf.ByteString
        getKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(key_);
        }
        private void setKey(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = value;
        }
        private void clearKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            key_ = getDefaultInstance().getKey();
        }
        private void setKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            key_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private java.lang.String value_;
        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public java.lang.String getValue() {
            return value_;
        }
        public com.google.protobuf.ByteString
        getValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(value_);
        }
        private void setValue(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            value_ = value;
        }
        private void clearValue() {
            bitField0_ = (bitField0_ & ~0x00000002);
            value_ = getDefaultInstance().getValue();
        }
        private void setValueBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            value_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static TransInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TransInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TransInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TransInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TransInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TransInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TransInfo parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TransInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TransInfo parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TransInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TransInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TransInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TransInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @java.lang.Override
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TransInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in the order the encoded schema below refers to them
                    java.lang.Object[] objects = {"bitField0_", "key_", "value_"};
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1008\0\u0002\u1008\u0001", objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TransInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (TransInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TransInfo>(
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


        private static final TransInfo DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<TransInfo> PARSER;

        static {
            DEFAULT_INSTANCE = new TransInfo();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    TransInfo.class, DEFAULT_INSTANCE);
        }

        public static TransInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TransInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TransInfo, Builder> implements
                TransInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasKey() {
                return instance.hasKey();
            }
            @java.lang.Override
            public java.lang.String getKey() {
                return instance.getKey();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getKeyBytes() {
                return instance.getKeyBytes();
            }
            public Builder setKey(
                    java.lang.String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            public Builder setKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasValue() {
                return instance.hasValue();
            }
            @java.lang.Override
            public java.lang.String getValue() {
                return instance.getValue();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getValueBytes() {
                return instance.getValueBytes();
            }
            public Builder setValue(
                    java.lang.String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            public Builder setValueBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }
        }
    }

    public interface TransInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasKey();
        java.lang.String getKey();
        com.google.protobuf.ByteString
        getKeyBytes();

        boolean hasValue();
        java.lang.String getValue();
        com.google.protobuf.ByteString
        getValueBytes();
    }
    public static final class AuthInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    AuthInfo, AuthInfo.Builder> implements
            AuthInfoOrBuilder {
        private AuthInfo() {
            originalId_ = "";
            originalKey_ = "";
        }
        private int bitField0_;
        public static final int ORIGINAL_ID_FIELD_NUMBER = 1;
        private java.lang.String originalId_;
        public boolean hasOriginalId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public java.lang.String getOriginalId() {
            return originalId_;
        }
        public com.google.protobuf.ByteString
        getOriginalIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(originalId_);
        }
        private void setOriginalId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            originalId_ = value;
        }
        private void clearOriginalId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            originalId_ = getDefaultInstance().getOriginalId();
        }
        private void setOriginalIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            originalId_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int ORIGINAL_KEY_FIELD_NUMBER = 2;
        private java.lang.String originalKey_;
        public boolean hasOriginalKey() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public java.lang.String getOriginalKey() {
            return originalKey_;
        }
        public com.google.protobuf.ByteString
        getOriginalKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(originalKey_);
        }
        private void setOriginalKey(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            originalKey_ = value;
        }
        private void clearOriginalKey() {
            bitField0_ = (bitField0_ & ~0x00000002);
            originalKey_ = getDefaultInstance().getOriginalKey();
        }
        private void setOriginalKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            originalKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int ORIGINAL_ID_TYPE_FIELD_NUMBER = 3;
        private int originalIdType_;
        public boolean hasOriginalIdType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getOriginalIdType() {
            return originalIdType_;
        }
        private void setOriginalIdType(int value) {
            bitField0_ |= 0x00000004;
            originalIdType_ = value;
        }
        private void clearOriginalIdType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            originalIdType_ = 0;
        }

        public static AuthInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuthInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuthInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuthInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuthInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuthInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AuthInfo parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuthInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AuthInfo parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AuthInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<AuthInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AuthInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @java.lang.Override
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AuthInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in the order the encoded schema below refers to them
                    java.lang.Object[] objects = {"bitField0_", "originalId_", "originalKey_", "originalIdType_"};
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0003\u100b\u0002",
                            objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<AuthInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AuthInfo>(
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


        private static final AuthInfo DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<AuthInfo> PARSER;

        static {
            DEFAULT_INSTANCE = new AuthInfo();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    AuthInfo.class, DEFAULT_INSTANCE);
        }

        public static AuthInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AuthInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        AuthInfo, Builder> implements
                AuthInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public boolean hasOriginalId() {
                return instance.hasOriginalId();
            }
            @java.lang.Override
            public java.lang.String getOriginalId() {
                return instance.getOriginalId();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getOriginalIdBytes() {
                return instance.getOriginalIdBytes();
            }
            public Builder setOriginalId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setOriginalId(value);
                return this;
            }
            public Builder clearOriginalId() {
                copyOnWrite();
                instance.clearOriginalId();
                return this;
            }
            public Builder setOriginalIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOriginalIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasOriginalKey() {
                return instance.hasOriginalKey();
            }
            @java.lang.Override
            public java.lang.String getOriginalKey() {
                return instance.getOriginalKey();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getOriginalKeyBytes() {
                return instance.getOriginalKeyBytes();
            }
            public Builder setOriginalKey(
                    java.lang.String value) {
                copyOnWrite();
                instance.setOriginalKey(value);
                return this;
            }
            public Builder clearOriginalKey() {
                copyOnWrite();
                instance.clearOriginalKey();
                return this;
            }
            public Builder setOriginalKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOriginalKeyBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasOriginalIdType() {
                return instance.hasOriginalIdType();
            }
            @java.lang.Override
            public int getOriginalIdType() {
                return instance.getOriginalIdType();
            }
            public Builder setOriginalIdType(int value) {
                copyOnWrite();
                instance.setOriginalIdType(value);
                return this;
            }
            public Builder clearOriginalIdType() {
                copyOnWrite();
                instance.clearOriginalIdType();
                return this;
            }
        }
    }

    public interface AuthInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasOriginalId();
        java.lang.String getOriginalId();
        com.google.protobuf.ByteString
        getOriginalIdBytes();

        boolean hasOriginalKey();
        java.lang.String getOriginalKey();
        com.google.protobuf.ByteString
        getOriginalKeyBytes();

        boolean hasOriginalIdType();
        int getOriginalIdType();
    }
    public static final class ForwardRsp extends
            com.google.protobuf.GeneratedMessageLite<
                    ForwardRsp, ForwardRsp.Builder> implements
            ForwardRspOrBuilder {
        private ForwardRsp() {
            errMsg_ = "";
            busiBuf_ = com.google.protobuf.ByteString.EMPTY;
            busiErrorMsg_ = "";
        }
        private int bitField0_;
        public static final int PROXY_CODE_FIELD_NUMBER = 1;
        private int proxyCode_;
        public boolean hasProxyCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getProxyCode() {
            return proxyCode_;
        }
        private void setProxyCode(int value) {
            bitField0_ |= 0x00000001;
            proxyCode_ = value;
        }
        private void clearProxyCode() {
            bitField0_ = (bitField0_ & ~0x00000001);
            proxyCode_ = 0;
        }

        public static final int ERR_MSG_FIELD_NUMBER = 2;
        private java.lang.String errMsg_;
        public boolean hasErrMsg() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public java.lang.String getErrMsg() {
            return errMsg_;
        }
        public com.google.protobuf.ByteString
        getErrMsgBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(errMsg_);
        }
        private void setErrMsg(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            errMsg_ = value;
        }
        private void clearErrMsg() {
            bitField0_ = (bitField0_ & ~0x00000002);
            errMsg_ = getDefaultInstance().getErrMsg();
        }
        private void setErrMsgBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            errMsg_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int BUSI_BUF_FIELD_NUMBER = 3;
        private com.google.protobuf.ByteString busiBuf_;
        public boolean hasBusiBuf() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public com.google.protobuf.ByteString getBusiBuf() {
            return busiBuf_;
        }
        private void setBusiBuf(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            busiBuf_ = value;
        }
        private void clearBusiBuf() {
            bitField0_ = (bitField0_ & ~0x00000004);
            busiBuf_ = getDefaultInstance().getBusiBuf();
        }

        public static final int REPORT_FIELD_NUMBER = 4;
        private int report_;
        public boolean hasReport() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public int getReport() {
            return report_;
        }
        private void setReport(int value) {
            bitField0_ |= 0x00000008;
            report_ = value;
        }
        private void clearReport() {
            bitField0_ = (bitField0_ & ~0x00000008);
            report_ = 0;
        }

        public static final int STREAM_TYPE_FIELD_NUMBER = 5;
        private int streamType_;
        public boolean hasStreamType() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public int getStreamType() {
            return streamType_;
        }
        private void setStreamType(int value) {
            bitField0_ |= 0x00000010;
            streamType_ = value;
        }
        private void clearStreamType() {
            bitField0_ = (bitField0_ & ~0x00000010);
            streamType_ = 0;
        }

        public static final int BUSI_ERROR_CODE_FIELD_NUMBER = 6;
        private int busiErrorCode_;
        public boolean hasBusiErrorCode() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public int getBusiErrorCode() {
            return busiErrorCode_;
        }
        private void setBusiErrorCode(int value) {
            bitField0_ |= 0x00000020;
            busiErrorCode_ = value;
        }
        private void clearBusiErrorCode() {
            bitField0_ = (bitField0_ & ~0x00000020);
            busiErrorCode_ = 0;
        }

        public static final int BUSI_ERROR_MSG_FIELD_NUMBER = 7;
        private java.lang.String busiErrorMsg_;
        public boolean hasBusiErrorMsg() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public java.lang.String getBusiErrorMsg() {
            return busiErrorMsg_;
        }
        public com.google.protobuf.ByteString
        getBusiErrorMsgBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(busiErrorMsg_);
        }
        private void setBusiErrorMsg(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            busiErrorMsg_ = value;
        }
        private void clearBusiErrorMsg() {
            bitField0_ = (bitField0_ & ~0x00000040);
            busiErrorMsg_ = getDefaultInstance().getBusiErrorMsg();
        }
        private void setBusiErrorMsgBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            busiErrorMsg_ = value.toStringUtf8();
            bitField0_ |= 0x00000040;
        }

        public static ForwardRsp parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ForwardRsp parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ForwardRsp parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ForwardRsp parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ForwardRsp parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ForwardRsp parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ForwardRsp parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ForwardRsp parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ForwardRsp parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ForwardRsp parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ForwardRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<ForwardRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ForwardRsp prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @java.lang.Override
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ForwardRsp();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in the order the encoded schema below refers to them
                    java.lang.Object[] objects = {"bitField0_", "proxyCode_", "errMsg_", "busiBuf_", "report_",
                            "streamType_", "busiErrorCode_", "busiErrorMsg_"};
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0007\0\u0001\u0001\u0007\u0007\0\0\0\u0001\u100b\0\u0002\u1008\u0001\u0003\u100a\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005\u0007\u1008\u0006",
                            objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ForwardRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (ForwardRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ForwardRsp>(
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


        private static final ForwardRsp DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<ForwardRsp> PARSER;

        static {
            DEFAULT_INSTANCE = new ForwardRsp();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ForwardRsp.class, DEFAULT_INSTANCE);
        }

        public static ForwardRsp parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ForwardRsp parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ForwardRsp, Builder> implements
                ForwardRspOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public boolean hasProxyCode() {
                return instance.hasProxyCode();
            }
            @java.lang.Override
            public int getProxyCode() {
                return instance.getProxyCode();
            }
            public Builder setProxyCode(int value) {
                copyOnWrite();
                instance.setProxyCode(value);
                return this;
            }
            public Builder clearProxyCode() {
                copyOnWrite();
                instance.clearProxyCode();
                return this;
            }

            @java.lang.Override
            public boolean hasErrMsg() {
                return instance.hasErrMsg();
            }
            @java.lang.Override
            public java.lang.String getErrMsg() {
                return instance.getErrMsg();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getErrMsgBytes() {
                return instance.getErrMsgBytes();
            }
            public Builder setErrMsg(
                    java.lang.String value) {
                copyOnWrite();
                instance.setErrMsg(value);
                return this;
            }
            public Builder clearErrMsg() {
                copyOnWrite();
                instance.clearErrMsg();
                return this;
            }
            public Builder setErrMsgBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setErrMsgBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasBusiBuf() {
                return instance.hasBusiBuf();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString getBusiBuf() {
                return instance.getBusiBuf();
            }
            public Builder setBusiBuf(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBusiBuf(value);
                return this;
            }
            public Builder clearBusiBuf() {
                copyOnWrite();
                instance.clearBusiBuf();
                return this;
            }

            @java.lang.Override
            public boolean hasReport() {
                return instance.hasReport();
            }
            @java.lang.Override
            public int getReport() {
                return instance.getReport();
            }
            public Builder setReport(int value) {
                copyOnWrite();
                instance.setReport(value);
                return this;
            }
            public Builder clearReport() {
                copyOnWrite();
                instance.clearReport();
                return this;
            }

            @java.lang.Override
            public boolean hasStreamType() {
                return instance.hasStreamType();
            }
            @java.lang.Override
            public int getStreamType() {
                return instance.getStreamType();
            }
            public Builder setStreamType(int value) {
                copyOnWrite();
                instance.setStreamType(value);
                return this;
            }
            public Builder clearStreamType() {
                copyOnWrite();
                instance.clearStreamType();
                return this;
            }

            @java.lang.Override
            public boolean hasBusiErrorCode() {
                return instance.hasBusiErrorCode();
            }
            @java.lang.Override
            public int getBusiErrorCode() {
                return instance.getBusiErrorCode();
            }
            public Builder setBusiErrorCode(int value) {
                copyOnWrite();
                instance.setBusiErrorCode(value);
                return this;
            }
            public Builder clearBusiErrorCode() {
                copyOnWrite();
                instance.clearBusiErrorCode();
                return this;
            }

            @java.lang.Override
            public boolean hasBusiErrorMsg() {
                return instance.hasBusiErrorMsg();
            }
            @java.lang.Override
            public java.lang.String getBusiErrorMsg() {
                return instance.getBusiErrorMsg();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getBusiErrorMsgBytes() {
                return instance.getBusiErrorMsgBytes();
            }
            public Builder setBusiErrorMsg(
                    java.lang.String value) {
                copyOnWrite();
                instance.setBusiErrorMsg(value);
                return this;
            }
            public Builder clearBusiErrorMsg() {
                copyOnWrite();
                instance.clearBusiErrorMsg();
                return this;
            }
            public Builder setBusiErrorMsgBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBusiErrorMsgBytes(value);
                return this;
            }
        }
    }

    public interface ForwardRspOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasProxyCode();
        int getProxyCode();

        boolean hasErrMsg();
        java.lang.String getErrMsg();
        com.google.protobuf.ByteString
        getErrMsgBytes();

        boolean hasBusiBuf();
        com.google.protobuf.ByteString getBusiBuf();

        boolean hasReport();
        int getReport();

        boolean hasStreamType();
        int getStreamType();

        boolean hasBusiErrorCode();
        int getBusiErrorCode();

        boolean hasBusiErrorMsg();
        java.lang.String getBusiErrorMsg();
        com.google.protobuf.ByteString
        getBusiErrorMsgBytes();
    }
    public static final class ForwardReq extends
            com.google.protobuf.GeneratedMessageLite<
                    ForwardReq, ForwardReq.Builder> implements
            ForwardReqOrBuilder {
        private ForwardReq() {
            a2_ = "";
            version_ = "";
            busiBuf_ = com.google.protobuf.ByteString.EMPTY;
            originalId_ = "";
            originalKey_ = "";
            token_ = "";
            authInfo_ = emptyProtobufList();
            clientId_ = com.google.protobuf.ByteString.EMPTY;
            routerEnvName_ = "";
            transInfo_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        public boolean hasUid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public long getUid() {
            return uid_;
        }
        private void setUid(long value) {
            bitField0_ |= 0x00000001;
            uid_ = value;
        }
        private void clearUid() {
            bitField0_ = (bitField0_ & ~0x00000001);
            uid_ = 0L;
        }

        public static final int TINYID_FIELD_NUMBER = 2;
        private long tinyid_;
        public boolean hasTinyid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public long getTinyid() {
            return tinyid_;
        }
        private void setTinyid(long value) {
            bitField0_ |= 0x00000002;
            tinyid_ = value;
        }
        private void clearTinyid() {
            bitField0_ = (bitField0_ & ~0x00000002);
            tinyid_ = 0L;
        }

        public static final int A2_FIELD_NUMBER = 3;
        private java.lang.String a2_;
        public boolean hasA2() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public java.lang.String getA2() {
            return a2_;
        }
        public com.google.protobuf.ByteString
        getA2Bytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(a2_);
        }
        private void setA2(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            a2_ = value;
        }
        private void clearA2() {
            bitField0_ = (bitField0_ & ~0x00000004);
            a2_ = getDefaultInstance().getA2();
        }
        private void setA2Bytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            a2_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int PLATFORM_FIELD_NUMBER = 4;
        private int platform_;
        public boolean hasPlatform() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public int getPlatform() {
            return platform_;
        }
        private void setPlatform(int value) {
            bitField0_ |= 0x00000008;
            platform_ = value;
        }
        private void clearPlatform() {
            bitField0_ = (bitField0_ & ~0x00000008);
            platform_ = 0;
        }

        public static final int VERSION_FIELD_NUMBER = 5;
        private java.lang.String version_;
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public java.lang.String getVersion() {
            return version_;
        }
        public com.google.protobuf.ByteString
        getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(version_);
        }
        private void setVersion(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            version_ = value;
        }
        private void clearVersion() {
            bitField0_ = (bitField0_ & ~0x00000010);
            version_ = getDefaultInstance().getVersion();
        }
        private void setVersionBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            version_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static final int BUSI_BUF_FIELD_NUMBER = 6;
        private com.google.protobuf.ByteString busiBuf_;
        public boolean hasBusiBuf() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public com.google.protobuf.ByteString getBusiBuf() {
            return busiBuf_;
        }
        private void setBusiBuf(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            busiBuf_ = value;
        }
        private void clearBusiBuf() {
            bitField0_ = (bitField0_ & ~0x00000020);
            busiBuf_ = getDefaultInstance().getBusiBuf();
        }

        public static final int VERSION_CODE_FIELD_NUMBER = 7;
        private int versionCode_;
        public boolean hasVersionCode() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public int getVersionCode() {
            return versionCode_;
        }
        private void setVersionCode(int value) {
            bitField0_ |= 0x00000040;
            versionCode_ = value;
        }
        private void clearVersionCode() {
            bitField0_ = (bitField0_ & ~0x00000040);
            versionCode_ = 0;
        }

        public static final int STREAM_TYPE_FIELD_NUMBER = 8;
        private int streamType_;
        public boolean hasStreamType() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public int getStreamType() {
            return streamType_;
        }
        private void setStreamType(int value) {
            bitField0_ |= 0x00000080;
            streamType_ = value;
        }
        private void clearStreamType() {
            bitField0_ = (bitField0_ & ~0x00000080);
            streamType_ = 0;
        }

        public static final int ORIGINAL_ID_FIELD_NUMBER = 9;
        private java.lang.String originalId_;
        public boolean hasOriginalId() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        public java.lang.String getOriginalId() {
            return originalId_;
        }
        public com.google.protobuf.ByteString
        getOriginalIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(originalId_);
        }
        private void setOriginalId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            originalId_ = value;
        }
        private void clearOriginalId() {
            bitField0_ = (bitField0_ & ~0x00000100);
            originalId_ = getDefaultInstance().getOriginalId();
        }
        private void setOriginalIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            originalId_ = value.toStringUtf8();
            bitField0_ |= 0x00000100;
        }

        public static final int ORIGINAL_KEY_FIELD_NUMBER = 10;
        private java.lang.String originalKey_;
        public boolean hasOriginalKey() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        public java.lang.String getOriginalKey() {
            return originalKey_;
        }
        public com.google.protobuf.ByteString
        getOriginalKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(originalKey_);
        }
        private void setOriginalKey(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            originalKey_ = value;
        }
        private void clearOriginalKey() {
            bitField0_ = (bitField0_ & ~0x00000200);
            originalKey_ = getDefaultInstance().getOriginalKey();
        }
        private void setOriginalKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            originalKey_ = value.toStringUtf8();
            bitField0_ |= 0x00000200;
        }

        public static final int ORIGINAL_ID_TYPE_FIELD_NUMBER = 11;
        private int originalIdType_;
        public boolean hasOriginalIdType() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        public int getOriginalIdType() {
            return originalIdType_;
        }
        private void setOriginalIdType(int value) {
            bitField0_ |= 0x00000400;
            originalIdType_ = value;
        }
        private void clearOriginalIdType() {
            bitField0_ = (bitField0_ & ~0x00000400);
            originalIdType_ = 0;
        }

        public static final int CODEC_FIELD_NUMBER = 12;
        private int codec_;
        public boolean hasCodec() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        public int getCodec() {
            return codec_;
        }
        private void setCodec(int value) {
            bitField0_ |= 0x00000800;
            codec_ = value;
        }
        private void clearCodec() {
            bitField0_ = (bitField0_ & ~0x00000800);
            codec_ = 0;
        }

        public static final int TOKEN_FIELD_NUMBER = 13;
        private java.lang.String token_;
        public boolean hasToken() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        public java.lang.String getToken() {
            return token_;
        }
        public com.google.protobuf.ByteString
        getTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(token_);
        }
        private void setToken(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            token_ = value;
        }
        private void clearToken() {
            bitField0_ = (bitField0_ & ~0x00001000);
            token_ = getDefaultInstance().getToken();
        }
        private void setTokenBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            token_ = value.toStringUtf8();
            bitField0_ |= 0x00001000;
        }

        public static final int TARGET_ENV_FIELD_NUMBER = 14;
        private int targetEnv_;
        public boolean hasTargetEnv() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        public int getTargetEnv() {
            return targetEnv_;
        }
        private void setTargetEnv(int value) {
            bitField0_ |= 0x00002000;
            targetEnv_ = value;
        }
        private void clearTargetEnv() {
            bitField0_ = (bitField0_ & ~0x00002000);
            targetEnv_ = 0;
        }

        public static final int AUTHINFO_FIELD_NUMBER = 15;
        private com.google.protobuf.Internal.ProtobufList<AuthInfo> authInfo_;
        public java.util.List<AuthInfo> getAuthInfoList() {
            return authInfo_;
        }
        public java.util.List<? extends AuthInfoOrBuilder>
        getAuthInfoOrBuilderList() {
            return authInfo_;
        }
        public int getAuthInfoCount() {
            return authInfo_.size();
        }
        public AuthInfo getAuthInfo(int index) {
            return authInfo_.get(index);
        }
        public AuthInfoOrBuilder getAuthInfoOrBuilder(
                int index) {
            return authInfo_.get(index);
        }
        private void ensureAuthInfoIsMutable() {
            com.google.protobuf.Internal.ProtobufList<AuthInfo> tmp = authInfo_;
            if (!tmp.isModifiable()) {
                authInfo_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAuthInfo(
                int index, AuthInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAuthInfoIsMutable();
            authInfo_.set(index, value);
        }
        private void addAuthInfo(AuthInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAuthInfoIsMutable();
            authInfo_.add(value);
        }
        private void addAuthInfo(
                int index, AuthInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAuthInfoIsMutable();
            authInfo_.add(index, value);
        }
        private void addAllAuthInfo(
                java.lang.Iterable<? extends AuthInfo> values) {
            ensureAuthInfoIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, authInfo_);
        }
        private void clearAuthInfo() {
            authInfo_ = emptyProtobufList();
        }
        private void removeAuthInfo(int index) {
            ensureAuthInfoIsMutable();
            authInfo_.remove(index);
        }

        public static final int CLIENT_ID_FIELD_NUMBER = 16;
        private com.google.protobuf.ByteString clientId_;
        public boolean hasClientId() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        public com.google.protobuf.ByteString getClientId() {
            return clientId_;
        }
        private void setClientId(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            clientId_ = value;
        }
        private void clearClientId() {
            bitField0_ = (bitField0_ & ~0x00004000);
            clientId_ = getDefaultInstance().getClientId();
        }

        public static final int ORIGINAL_KEY_TYPE_FIELD_NUMBER = 17;
        private int originalKeyType_;
        public boolean hasOriginalKeyType() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        public int getOriginalKeyType() {
            return originalKeyType_;
        }
        private void setOriginalKeyType(int value) {
            bitField0_ |= 0x00008000;
            originalKeyType_ = value;
        }
        private void clearOriginalKeyType() {
            bitField0_ = (bitField0_ & ~0x00008000);
            originalKeyType_ = 0;
        }

        public static final int ROUTER_ENV_NAME_FIELD_NUMBER = 18;
        private java.lang.String routerEnvName_;
        public boolean hasRouterEnvName() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        public java.lang.String getRouterEnvName() {
            return routerEnvName_;
        }
        public com.google.protobuf.ByteString
        getRouterEnvNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(routerEnvName_);
        }
        private void setRouterEnvName(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            routerEnvName_ = value;
        }
        private void clearRouterEnvName() {
            bitField0_ = (bitField0_ & ~0x00010000);
            routerEnvName_ = getDefaultInstance().getRouterEnvName();
        }
        private void setRouterEnvNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            routerEnvName_ = value.toStringUtf8();
            bitField0_ |= 0x00010000;
        }

        public static final int TRANS_INFO_FIELD_NUMBER = 19;
        private com.google.protobuf.Internal.ProtobufList<TransInfo> transInfo_;
        public java.util.List<TransInfo> getTransInfoList() {
            return transInfo_;
        }
        public java.util.List<? extends TransInfoOrBuilder>
        getTransInfoOrBuilderList() {
            return transInfo_;
        }
        public int getTransInfoCount() {
            return transInfo_.size();
        }
        public TransInfo getTransInfo(int index) {
            return transInfo_.get(index);
        }
        public TransInfoOrBuilder getTransInfoOrBuilder(
                int index) {
            return transInfo_.get(index);
        }
        private void ensureTransInfoIsMutable() {
            com.google.protobuf.Internal.ProtobufList<TransInfo> tmp = transInfo_;
            if (!tmp.isModifiable()) {
                transInfo_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setTransInfo(
                int index, TransInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTransInfoIsMutable();
            transInfo_.set(index, value);
        }
        private void addTransInfo(TransInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTransInfoIsMutable();
            transInfo_.add(value);
        }
        private void addTransInfo(
                int index, TransInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTransInfoIsMutable();
            transInfo_.add(index, value);
        }
        private void addAllTransInfo(
                java.lang.Iterable<? extends TransInfo> values) {
            ensureTransInfoIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, transInfo_);
        }
        private void clearTransInfo() {
            transInfo_ = emptyProtobufList();
        }
        private void removeTransInfo(int index) {
            ensureTransInfoIsMutable();
            transInfo_.remove(index);
        }

        public static final int REPORT_INFO_FIELD_NUMBER = 20;
        private ReportInfo reportInfo_;
        public boolean hasReportInfo() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }
        public ReportInfo getReportInfo() {
            return reportInfo_ == null ? ReportInfo.getDefaultInstance() : reportInfo_;
        }
        private void setReportInfo(ReportInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            reportInfo_ = value;
            bitField0_ |= 0x00020000;
        }
        private void mergeReportInfo(ReportInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (reportInfo_ != null &&
                    reportInfo_ != ReportInfo.getDefaultInstance()) {
                reportInfo_ =
                        ReportInfo.newBuilder(reportInfo_).mergeFrom(value).buildPartial();
            } else {
                reportInfo_ = value;
            }
            bitField0_ |= 0x00020000;
        }
        private void clearReportInfo() {
            reportInfo_ = null;
            bitField0_ = (bitField0_ & ~0x00020000);
        }

        public static ForwardReq parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ForwardReq parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ForwardReq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ForwardReq parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ForwardReq parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ForwardReq parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ForwardReq parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ForwardReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ForwardReq parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ForwardReq parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ForwardReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<ForwardReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ForwardReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @java.lang.Override
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ForwardReq();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names (and element classes of the repeated fields) in the order the encoded schema below refers to them
                    java.lang.Object[] objects = {"bitField0_", "uid_", "tinyid_", "a2_", "platform_", "version_",
                            "busiBuf_", "versionCode_", "streamType_", "originalId_", "originalKey_",
                            "originalIdType_", "codec_", "token_", "targetEnv_", "authInfo_", AuthInfo.class,
                            "clientId_", "originalKeyType_", "routerEnvName_", "transInfo_", TransInfo.class,
                            "reportInfo_"};
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0014\0\u0001\u0001\u0014\u0014\0\u0002\0\u0001\u1003\0\u0002\u1003\u0001\u0003\u1008\u0002\u0004\u100b\u0003\u0005\u1008\u0004\u0006\u100a\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u1008\b\n\u1008\t\u000b\u100b\n\f\u100b\u000b\r\u1008\f\u000e\u100b\r\u000f\u001b\u0010\u100a\u000e\u0011\u100b\u000f\u0012\u1008\u0010\u0013\u001b\u0014\u1009\u0011",
                            objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ForwardReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (ForwardReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ForwardReq>(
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


        private static final ForwardReq DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<ForwardReq> PARSER;

        static {
            DEFAULT_INSTANCE = new ForwardReq();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ForwardReq.class, DEFAULT_INSTANCE);
        }

        public static ForwardReq parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ForwardReq parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ForwardReq, Builder> implements
                ForwardReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public boolean hasUid() {
                return instance.hasUid();
            }
            @java.lang.Override
            public long getUid() {
                return instance.getUid();
            }
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            @java.lang.Override
            public boolean hasTinyid() {
                return instance.hasTinyid();
            }
            @java.lang.Override
            public long getTinyid() {
                return instance.getTinyid();
            }
            public Builder setTinyid(long value) {
                copyOnWrite();
                instance.setTinyid(value);
                return this;
            }
            public Builder clearTinyid() {
                copyOnWrite();
                instance.clearTinyid();
                return this;
            }

            @java.lang.Override
            public boolean hasA2() {
                return instance.hasA2();
            }
            @java.lang.Override
            public java.lang.String getA2() {
                return instance.getA2();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getA2Bytes() {
                return instance.getA2Bytes();
            }
            public Builder setA2(
                    java.lang.String value) {
                copyOnWrite();
                instance.setA2(value);
                return this;
            }
            public Builder clearA2() {
                copyOnWrite();
                instance.clearA2();
                return this;
            }
            public Builder setA2Bytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setA2Bytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasPlatform() {
                return instance.hasPlatform();
            }
            @java.lang.Override
            public int getPlatform() {
                return instance.getPlatform();
            }
            public Builder setPlatform(int value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            @java.lang.Override
            public boolean hasVersion() {
                return instance.hasVersion();
            }
            @java.lang.Override
            public java.lang.String getVersion() {
                return instance.getVersion();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getVersionBytes() {
                return instance.getVersionBytes();
            }
            public Builder setVersion(
                    java.lang.String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            public Builder setVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasBusiBuf() {
                return instance.hasBusiBuf();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString getBusiBuf() {
                return instance.getBusiBuf();
            }
            public Builder setBusiBuf(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setBusiBuf(value);
                return this;
            }
            public Builder clearBusiBuf() {
                copyOnWrite();
                instance.clearBusiBuf();
                return this;
            }

            @java.lang.Override
            public boolean hasVersionCode() {
                return instance.hasVersionCode();
            }
            @java.lang.Override
            public int getVersionCode() {
                return instance.getVersionCode();
            }
            public Builder setVersionCode(int value) {
                copyOnWrite();
                instance.setVersionCode(value);
                return this;
            }
            public Builder clearVersionCode() {
                copyOnWrite();
                instance.clearVersionCode();
                return this;
            }

            @java.lang.Override
            public boolean hasStreamType() {
                return instance.hasStreamType();
            }
            @java.lang.Override
            public int getStreamType() {
                return instance.getStreamType();
            }
            public Builder setStreamType(int value) {
                copyOnWrite();
                instance.setStreamType(value);
                return this;
            }
            public Builder clearStreamType() {
                copyOnWrite();
                instance.clearStreamType();
                return this;
            }

            @java.lang.Override
            public boolean hasOriginalId() {
                return instance.hasOriginalId();
            }
            @java.lang.Override
            public java.lang.String getOriginalId() {
                return instance.getOriginalId();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getOriginalIdBytes() {
                return instance.getOriginalIdBytes();
            }
            public Builder setOriginalId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setOriginalId(value);
                return this;
            }
            public Builder clearOriginalId() {
                copyOnWrite();
                instance.clearOriginalId();
                return this;
            }
            public Builder setOriginalIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOriginalIdBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasOriginalKey() {
                return instance.hasOriginalKey();
            }
            @java.lang.Override
            public java.lang.String getOriginalKey() {
                return instance.getOriginalKey();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getOriginalKeyBytes() {
                return instance.getOriginalKeyBytes();
            }
            public Builder setOriginalKey(
                    java.lang.String value) {
                copyOnWrite();
                instance.setOriginalKey(value);
                return this;
            }
            public Builder clearOriginalKey() {
                copyOnWrite();
                instance.clearOriginalKey();
                return this;
            }
            public Builder setOriginalKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOriginalKeyBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasOriginalIdType() {
                return instance.hasOriginalIdType();
            }
            @java.lang.Override
            public int getOriginalIdType() {
                return instance.getOriginalIdType();
            }
            public Builder setOriginalIdType(int value) {
                copyOnWrite();
                instance.setOriginalIdType(value);
                return this;
            }
            public Builder clearOriginalIdType() {
                copyOnWrite();
                instance.clearOriginalIdType();
                return this;
            }

            @java.lang.Override
            public boolean hasCodec() {
                return instance.hasCodec();
            }
            @java.lang.Override
            public int getCodec() {
                return instance.getCodec();
            }
            public Builder setCodec(int value) {
                copyOnWrite();
                instance.setCodec(value);
                return this;
            }
            public Builder clearCodec() {
                copyOnWrite();
                instance.clearCodec();
                return this;
            }

            @java.lang.Override
            public boolean hasToken() {
                return instance.hasToken();
            }
            @java.lang.Override
            public java.lang.String getToken() {
                return instance.getToken();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }
            public Builder setToken(
                    java.lang.String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }
            public Builder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }
            public Builder setTokenBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTokenBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasTargetEnv() {
                return instance.hasTargetEnv();
            }
            @java.lang.Override
            public int getTargetEnv() {
                return instance.getTargetEnv();
            }
            public Builder setTargetEnv(int value) {
                copyOnWrite();
                instance.setTargetEnv(value);
                return this;
            }
            public Builder clearTargetEnv() {
                copyOnWrite();
                instance.clearTargetEnv();
                return this;
            }

            @java.lang.Override
            public java.util.List<AuthInfo> getAuthInfoList() {
                return java.util.Collections.unmodifiableList(
                        instance.getAuthInfoList());
            }
            @java.lang.Override
            public int getAuthInfoCount() {
                return instance.getAuthInfoCount();
            }
            @java.lang.Override
            public AuthInfo getAuthInfo(int index) {
                return instance.getAuthInfo(index);
            }
            public Builder setAuthInfo(
                    int index, AuthInfo value) {
                copyOnWrite();
                instance.setAuthInfo(index, value);
                return this;
            }
            public Builder setAuthInfo(
                    int index, AuthInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setAuthInfo(index, builderForValue.build());
                return this;
            }
            public Builder addAuthInfo(AuthInfo value) {
                copyOnWrite();
                instance.addAuthInfo(value);
                return this;
            }
            public Builder addAuthInfo(
                    int index, AuthInfo value) {
                copyOnWrite();
                instance.addAuthInfo(index, value);
                return this;
            }
            public Builder addAuthInfo(
                    AuthInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addAuthInfo(builderForValue.build());
                return this;
            }
            public Builder addAuthInfo(
                    int index, AuthInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addAuthInfo(index, builderForValue.build());
                return this;
            }
            public Builder addAllAuthInfo(
                    java.lang.Iterable<? extends AuthInfo> values) {
                copyOnWrite();
                instance.addAllAuthInfo(values);
                return this;
            }
            public Builder clearAuthInfo() {
                copyOnWrite();
                instance.clearAuthInfo();
                return this;
            }
            public Builder removeAuthInfo(int index) {
                copyOnWrite();
                instance.removeAuthInfo(index);
                return this;
            }

            @java.lang.Override
            public boolean hasClientId() {
                return instance.hasClientId();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString getClientId() {
                return instance.getClientId();
            }
            public Builder setClientId(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setClientId(value);
                return this;
            }
            public Builder clearClientId() {
                copyOnWrite();
                instance.clearClientId();
                return this;
            }

            @java.lang.Override
            public boolean hasOriginalKeyType() {
                return instance.hasOriginalKeyType();
            }
            @java.lang.Override
            public int getOriginalKeyType() {
                return instance.getOriginalKeyType();
            }
            public Builder setOriginalKeyType(int value) {
                copyOnWrite();
                instance.setOriginalKeyType(value);
                return this;
            }
            public Builder clearOriginalKeyType() {
                copyOnWrite();
                instance.clearOriginalKeyType();
                return this;
            }

            @java.lang.Override
            public boolean hasRouterEnvName() {
                return instance.hasRouterEnvName();
            }
            @java.lang.Override
            public java.lang.String getRouterEnvName() {
                return instance.getRouterEnvName();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getRouterEnvNameBytes() {
                return instance.getRouterEnvNameBytes();
            }
            public Builder setRouterEnvName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setRouterEnvName(value);
                return this;
            }
            public Builder clearRouterEnvName() {
                copyOnWrite();
                instance.clearRouterEnvName();
                return this;
            }
            public Builder setRouterEnvNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setRouterEnvNameBytes(value);
                return this;
            }

            @java.lang.Override
            public java.util.List<TransInfo> getTransInfoList() {
                return java.util.Collections.unmodifiableList(
                        instance.getTransInfoList());
            }
            @java.lang.Override
            public int getTransInfoCount() {
                return instance.getTransInfoCount();
            }
            @java.lang.Override
            public TransInfo getTransInfo(int index) {
                return instance.getTransInfo(index);
            }
            public Builder setTransInfo(
                    int index, TransInfo value) {
                copyOnWrite();
                instance.setTransInfo(index, value);
                return this;
            }
            public Builder setTransInfo(
                    int index, TransInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setTransInfo(index, builderForValue.build());
                return this;
            }
            public Builder addTransInfo(TransInfo value) {
                copyOnWrite();
                instance.addTransInfo(value);
                return this;
            }
            public Builder addTransInfo(
                    int index, TransInfo value) {
                copyOnWrite();
                instance.addTransInfo(index, value);
                return this;
            }
            public Builder addTransInfo(
                    TransInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addTransInfo(builderForValue.build());
                return this;
            }
            public Builder addTransInfo(
                    int index, TransInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addTransInfo(index, builderForValue.build());
                return this;
            }
            public Builder addAllTransInfo(
                    java.lang.Iterable<? extends TransInfo> values) {
                copyOnWrite();
                instance.addAllTransInfo(values);
                return this;
            }
            public Builder clearTransInfo() {
                copyOnWrite();
                instance.clearTransInfo();
                return this;
            }
            public Builder removeTransInfo(int index) {
                copyOnWrite();
                instance.removeTransInfo(index);
                return this;
            }

            @java.lang.Override
            public boolean hasReportInfo() {
                return instance.hasReportInfo();
            }
            @java.lang.Override
            public ReportInfo getReportInfo() {
                return instance.getReportInfo();
            }
            public Builder setReportInfo(ReportInfo value) {
                copyOnWrite();
                instance.setReportInfo(value);
                return this;
            }
            public Builder setReportInfo(
                    ReportInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setReportInfo(builderForValue.build());
                return this;
            }
            public Builder mergeReportInfo(ReportInfo value) {
                copyOnWrite();
                instance.mergeReportInfo(value);
                return this;
            }
            public Builder clearReportInfo() {
                copyOnWrite();
                instance.clearReportInfo();
                return this;
            }
        }
    }

    public interface ForwardReqOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasUid();
        long getUid();

        boolean hasTinyid();
        long getTinyid();

        boolean hasA2();
        java.lang.String getA2();
        com.google.protobuf.ByteString
        getA2Bytes();

        boolean hasPlatform();
        int getPlatform();

        boolean hasVersion();
        java.lang.String getVersion();
        com.google.protobuf.ByteString
        getVersionBytes();

        boolean hasBusiBuf();
        com.google.protobuf.ByteString getBusiBuf();

        boolean hasVersionCode();
        int getVersionCode();

        boolean hasStreamType();
        int getStreamType();

        boolean hasOriginalId();
        java.lang.String getOriginalId();
        com.google.protobuf.ByteString
        getOriginalIdBytes();

        boolean hasOriginalKey();
        java.lang.String getOriginalKey();
        com.google.protobuf.ByteString
        getOriginalKeyBytes();

        boolean hasOriginalIdType();
        int getOriginalIdType();

        boolean hasCodec();
        int getCodec();

        boolean hasToken();
        java.lang.String getToken();
        com.google.protobuf.ByteString
        getTokenBytes();

        boolean hasTargetEnv();
        int getTargetEnv();

        java.util.List<AuthInfo>
        getAuthInfoList();
        AuthInfo getAuthInfo(int index);
        int getAuthInfoCount();

        boolean hasClientId();
        com.google.protobuf.ByteString getClientId();

        boolean hasOriginalKeyType();
        int getOriginalKeyType();

        boolean hasRouterEnvName();
        java.lang.String getRouterEnvName();
        com.google.protobuf.ByteString
        getRouterEnvNameBytes();

        java.util.List<TransInfo>
        getTransInfoList();
        TransInfo getTransInfo(int index);
        int getTransInfoCount();

        boolean hasReportInfo();
        ReportInfo getReportInfo();
    }
}
