package com.tencent.trpcprotocol.ilive.iliveStreamControl;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class IliveStreamControl {
    private IliveStreamControl() {
    }

    public interface NotifyGearChangeOrBuilder extends MessageLiteOrBuilder {
        long getAnchorId();

        long getRoomId();

        int getRawLevel();
    }

    public static final class NotifyGearChange extends GeneratedMessageLite<NotifyGearChange, NotifyGearChange.Builder> implements NotifyGearChangeOrBuilder {
        public static final int ANCHOR_ID_FIELD_NUMBER = 1;
        public static final int ROOM_ID_FIELD_NUMBER = 2;
        public static final int RAW_LEVEL_FIELD_NUMBER = 3;
        private long anchorId_;
        private long roomId_;
        private int rawLevel_;
        private static final NotifyGearChange DEFAULT_INSTANCE;
        private static volatile Parser<NotifyGearChange> PARSER;

        private NotifyGearChange() {
        }

        @Override
        public long getAnchorId() {
            return this.anchorId_;
        }

        private void setAnchorId(long value) {
            this.anchorId_ = value;
        }

        private void clearAnchorId() {
            this.anchorId_ = 0L;
        }

        @Override
        public long getRoomId() {
            return this.roomId_;
        }

        private void setRoomId(long value) {
            this.roomId_ = value;
        }

        private void clearRoomId() {
            this.roomId_ = 0L;
        }

        @Override
        public int getRawLevel() {
            return this.rawLevel_;
        }

        private void setRawLevel(int value) {
            this.rawLevel_ = value;
        }

        private void clearRawLevel() {
            this.rawLevel_ = 0;
        }

        public static NotifyGearChange parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyGearChange parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyGearChange parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyGearChange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyGearChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NotifyGearChange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NotifyGearChange parseFrom(InputStream input) throws IOException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyGearChange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyGearChange parseDelimitedFrom(InputStream input) throws IOException {
            return (NotifyGearChange) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyGearChange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NotifyGearChange) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NotifyGearChange parseFrom(CodedInputStream input) throws IOException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NotifyGearChange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NotifyGearChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NotifyGearChange prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NotifyGearChange, Builder> implements NotifyGearChangeOrBuilder {
            private Builder() {
                super(NotifyGearChange.DEFAULT_INSTANCE);
            }

            @Override
            public long getAnchorId() {
                return ((NotifyGearChange) this.instance).getAnchorId();
            }

            public Builder setAnchorId(long value) {
                copyOnWrite();
                ((NotifyGearChange) this.instance).setAnchorId(value);
                return this;
            }

            public Builder clearAnchorId() {
                copyOnWrite();
                ((NotifyGearChange) this.instance).clearAnchorId();
                return this;
            }

            @Override
            public long getRoomId() {
                return ((NotifyGearChange) this.instance).getRoomId();
            }

            public Builder setRoomId(long value) {
                copyOnWrite();
                ((NotifyGearChange) this.instance).setRoomId(value);
                return this;
            }

            public Builder clearRoomId() {
                copyOnWrite();
                ((NotifyGearChange) this.instance).clearRoomId();
                return this;
            }

            @Override
            public int getRawLevel() {
                return ((NotifyGearChange) this.instance).getRawLevel();
            }

            public Builder setRawLevel(int value) {
                copyOnWrite();
                ((NotifyGearChange) this.instance).setRawLevel(value);
                return this;
            }

            public Builder clearRawLevel() {
                copyOnWrite();
                ((NotifyGearChange) this.instance).clearRawLevel();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NotifyGearChange();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"anchorId_", "roomId_", "rawLevel_"};
                    String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0002\u0002\u0002\u0003\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<NotifyGearChange> parser = PARSER;
                    if (parser == null) {
                        synchronized (NotifyGearChange.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<NotifyGearChange> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            NotifyGearChange notifyGearChange = new NotifyGearChange();
            DEFAULT_INSTANCE = notifyGearChange;
            GeneratedMessageLite.registerDefaultInstance(NotifyGearChange.class, notifyGearChange);
        }

        public static NotifyGearChange getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NotifyGearChange> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AnchorGearChangeReqOrBuilder extends MessageLiteOrBuilder {
        long getAnchorId();

        long getRoomId();

        int getOldLevel();

        int getNewLevel();
    }

    public static final class AnchorGearChangeReq extends GeneratedMessageLite<AnchorGearChangeReq, AnchorGearChangeReq.Builder> implements AnchorGearChangeReqOrBuilder {
        public static final int ANCHOR_ID_FIELD_NUMBER = 1;
        public static final int ROOM_ID_FIELD_NUMBER = 2;
        public static final int OLD_LEVEL_FIELD_NUMBER = 3;
        public static final int NEW_LEVEL_FIELD_NUMBER = 4;
        private long anchorId_;
        private long roomId_;
        private int oldLevel_;
        private int newLevel_;
        private static final AnchorGearChangeReq DEFAULT_INSTANCE;
        private static volatile Parser<AnchorGearChangeReq> PARSER;

        private AnchorGearChangeReq() {
        }

        @Override
        public long getAnchorId() {
            return this.anchorId_;
        }

        private void setAnchorId(long value) {
            this.anchorId_ = value;
        }

        private void clearAnchorId() {
            this.anchorId_ = 0L;
        }

        @Override
        public long getRoomId() {
            return this.roomId_;
        }

        private void setRoomId(long value) {
            this.roomId_ = value;
        }

        private void clearRoomId() {
            this.roomId_ = 0L;
        }

        @Override
        public int getOldLevel() {
            return this.oldLevel_;
        }

        private void setOldLevel(int value) {
            this.oldLevel_ = value;
        }

        private void clearOldLevel() {
            this.oldLevel_ = 0;
        }

        @Override
        public int getNewLevel() {
            return this.newLevel_;
        }

        private void setNewLevel(int value) {
            this.newLevel_ = value;
        }

        private void clearNewLevel() {
            this.newLevel_ = 0;
        }

        public static AnchorGearChangeReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChangeReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChangeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChangeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChangeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChangeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChangeReq parseFrom(InputStream input) throws IOException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChangeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChangeReq parseDelimitedFrom(InputStream input) throws IOException {
            return (AnchorGearChangeReq) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChangeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChangeReq) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChangeReq parseFrom(CodedInputStream input) throws IOException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChangeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChangeReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AnchorGearChangeReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnchorGearChangeReq, Builder> implements AnchorGearChangeReqOrBuilder {
            private Builder() {
                super(AnchorGearChangeReq.DEFAULT_INSTANCE);
            }

            @Override
            public long getAnchorId() {
                return ((AnchorGearChangeReq) this.instance).getAnchorId();
            }

            public Builder setAnchorId(long value) {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).setAnchorId(value);
                return this;
            }

            public Builder clearAnchorId() {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).clearAnchorId();
                return this;
            }

            @Override
            public long getRoomId() {
                return ((AnchorGearChangeReq) this.instance).getRoomId();
            }

            public Builder setRoomId(long value) {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).setRoomId(value);
                return this;
            }

            public Builder clearRoomId() {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).clearRoomId();
                return this;
            }

            @Override
            public int getOldLevel() {
                return ((AnchorGearChangeReq) this.instance).getOldLevel();
            }

            public Builder setOldLevel(int value) {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).setOldLevel(value);
                return this;
            }

            public Builder clearOldLevel() {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).clearOldLevel();
                return this;
            }

            @Override
            public int getNewLevel() {
                return ((AnchorGearChangeReq) this.instance).getNewLevel();
            }

            public Builder setNewLevel(int value) {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).setNewLevel(value);
                return this;
            }

            public Builder clearNewLevel() {
                copyOnWrite();
                ((AnchorGearChangeReq) this.instance).clearNewLevel();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnchorGearChangeReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"anchorId_", "roomId_", "oldLevel_", "newLevel_"};
                    String info = "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0002\u0002\u0002\u0003\u0004\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnchorGearChangeReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnchorGearChangeReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<AnchorGearChangeReq> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            AnchorGearChangeReq anchorGearChangeReq = new AnchorGearChangeReq();
            DEFAULT_INSTANCE = anchorGearChangeReq;
            GeneratedMessageLite.registerDefaultInstance(AnchorGearChangeReq.class, anchorGearChangeReq);
        }

        public static AnchorGearChangeReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AnchorGearChangeReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AnchorGearChangeRspOrBuilder extends MessageLiteOrBuilder {
        int getRet();
    }

    public static final class AnchorGearChangeRsp extends GeneratedMessageLite<AnchorGearChangeRsp, AnchorGearChangeRsp.Builder> implements AnchorGearChangeRspOrBuilder {
        public static final int RET_FIELD_NUMBER = 1;
        private int ret_;
        private static final AnchorGearChangeRsp DEFAULT_INSTANCE;
        private static volatile Parser<AnchorGearChangeRsp> PARSER;

        private AnchorGearChangeRsp() {
        }

        @Override
        public int getRet() {
            return this.ret_;
        }

        private void setRet(int value) {
            this.ret_ = value;
        }

        private void clearRet() {
            this.ret_ = 0;
        }

        public static AnchorGearChangeRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChangeRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChangeRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChangeRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChangeRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChangeRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChangeRsp parseFrom(InputStream input) throws IOException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChangeRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChangeRsp parseDelimitedFrom(InputStream input) throws IOException {
            return (AnchorGearChangeRsp) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChangeRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChangeRsp) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChangeRsp parseFrom(CodedInputStream input) throws IOException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChangeRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChangeRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AnchorGearChangeRsp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnchorGearChangeRsp, Builder> implements AnchorGearChangeRspOrBuilder {
            private Builder() {
                super(AnchorGearChangeRsp.DEFAULT_INSTANCE);
            }

            @Override
            public int getRet() {
                return ((AnchorGearChangeRsp) this.instance).getRet();
            }

            public Builder setRet(int value) {
                copyOnWrite();
                ((AnchorGearChangeRsp) this.instance).setRet(value);
                return this;
            }

            public Builder clearRet() {
                copyOnWrite();
                ((AnchorGearChangeRsp) this.instance).clearRet();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnchorGearChangeRsp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"ret_"};
                    String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnchorGearChangeRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnchorGearChangeRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<AnchorGearChangeRsp> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            AnchorGearChangeRsp anchorGearChangeRsp = new AnchorGearChangeRsp();
            DEFAULT_INSTANCE = anchorGearChangeRsp;
            GeneratedMessageLite.registerDefaultInstance(AnchorGearChangeRsp.class, anchorGearChangeRsp);
        }

        public static AnchorGearChangeRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AnchorGearChangeRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GetLiveStreamsReqOrBuilder extends MessageLiteOrBuilder {
        List<String> getFormatList();

        int getFormatCount();

        String getFormat(int index);

        ByteString getFormatBytes(int index);

        List<Integer> getLevelList();

        int getLevelCount();

        int getLevel(int index);

        long getAnchorId();

        long getRoomId();

        long getAppId();
    }

    public static final class GetLiveStreamsReq extends GeneratedMessageLite<GetLiveStreamsReq, GetLiveStreamsReq.Builder> implements GetLiveStreamsReqOrBuilder {
        public static final int FORMAT_FIELD_NUMBER = 1;
        public static final int LEVEL_FIELD_NUMBER = 2;
        public static final int ANCHOR_ID_FIELD_NUMBER = 3;
        public static final int ROOM_ID_FIELD_NUMBER = 4;
        public static final int APP_ID_FIELD_NUMBER = 5;
        private Internal.ProtobufList<String> format_ = emptyProtobufList();
        private Internal.IntList level_ = emptyIntList();
        private int levelMemoizedSerializedSize = -1;
        private long anchorId_;
        private long roomId_;
        private long appId_;
        private static final GetLiveStreamsReq DEFAULT_INSTANCE;
        private static volatile Parser<GetLiveStreamsReq> PARSER;

        private GetLiveStreamsReq() {
        }

        @Override
        public List<String> getFormatList() {
            return this.format_;
        }

        @Override
        public int getFormatCount() {
            return this.format_.size();
        }

        @Override
        public String getFormat(int index) {
            return this.format_.get(index);
        }

        @Override
        public ByteString getFormatBytes(int index) {
            return ByteString.copyFromUtf8(this.format_.get(index));
        }

        private void ensureFormatIsMutable() {
            Internal.ProtobufList<String> tmp = this.format_;
            if (!tmp.isModifiable()) {
                this.format_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setFormat(int index, String value) {
            value.getClass();
            ensureFormatIsMutable();
            this.format_.set(index, value);
        }

        private void addFormat(String value) {
            value.getClass();
            ensureFormatIsMutable();
            this.format_.add(value);
        }

        private void addAllFormat(Iterable<String> values) {
            ensureFormatIsMutable();
            AbstractMessageLite.addAll(values, this.format_);
        }

        private void clearFormat() {
            this.format_ = emptyProtobufList();
        }

        private void addFormatBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureFormatIsMutable();
            this.format_.add(value.toStringUtf8());
        }

        @Override
        public List<Integer> getLevelList() {
            return this.level_;
        }

        @Override
        public int getLevelCount() {
            return this.level_.size();
        }

        @Override
        public int getLevel(int index) {
            return this.level_.getInt(index);
        }

        private void ensureLevelIsMutable() {
            Internal.IntList tmp = this.level_;
            if (!tmp.isModifiable()) {
                this.level_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setLevel(int index, int value) {
            ensureLevelIsMutable();
            this.level_.setInt(index, value);
        }

        private void addLevel(int value) {
            ensureLevelIsMutable();
            this.level_.addInt(value);
        }

        private void addAllLevel(Iterable<? extends Integer> values) {
            ensureLevelIsMutable();
            AbstractMessageLite.addAll(values, this.level_);
        }

        private void clearLevel() {
            this.level_ = emptyIntList();
        }

        @Override
        public long getAnchorId() {
            return this.anchorId_;
        }

        private void setAnchorId(long value) {
            this.anchorId_ = value;
        }

        private void clearAnchorId() {
            this.anchorId_ = 0L;
        }

        @Override
        public long getRoomId() {
            return this.roomId_;
        }

        private void setRoomId(long value) {
            this.roomId_ = value;
        }

        private void clearRoomId() {
            this.roomId_ = 0L;
        }

        @Override
        public long getAppId() {
            return this.appId_;
        }

        private void setAppId(long value) {
            this.appId_ = value;
        }

        private void clearAppId() {
            this.appId_ = 0L;
        }

        public static GetLiveStreamsReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetLiveStreamsReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetLiveStreamsReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetLiveStreamsReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetLiveStreamsReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetLiveStreamsReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetLiveStreamsReq parseFrom(InputStream input) throws IOException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetLiveStreamsReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetLiveStreamsReq parseDelimitedFrom(InputStream input) throws IOException {
            return (GetLiveStreamsReq) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetLiveStreamsReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetLiveStreamsReq) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetLiveStreamsReq parseFrom(CodedInputStream input) throws IOException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetLiveStreamsReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetLiveStreamsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetLiveStreamsReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetLiveStreamsReq, Builder> implements GetLiveStreamsReqOrBuilder {
            private Builder() {
                super(GetLiveStreamsReq.DEFAULT_INSTANCE);
            }

            @Override
            public List<String> getFormatList() {
                return Collections.unmodifiableList(((GetLiveStreamsReq) this.instance).getFormatList());
            }

            @Override
            public int getFormatCount() {
                return ((GetLiveStreamsReq) this.instance).getFormatCount();
            }

            @Override
            public String getFormat(int index) {
                return ((GetLiveStreamsReq) this.instance).getFormat(index);
            }

            @Override
            public ByteString getFormatBytes(int index) {
                return ((GetLiveStreamsReq) this.instance).getFormatBytes(index);
            }

            public Builder setFormat(int index, String value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).setFormat(index, value);
                return this;
            }

            public Builder addFormat(String value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).addFormat(value);
                return this;
            }

            public Builder addAllFormat(Iterable<String> values) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).addAllFormat(values);
                return this;
            }

            public Builder clearFormat() {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).clearFormat();
                return this;
            }

            public Builder addFormatBytes(ByteString value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).addFormatBytes(value);
                return this;
            }

            @Override
            public List<Integer> getLevelList() {
                return Collections.unmodifiableList(((GetLiveStreamsReq) this.instance).getLevelList());
            }

            @Override
            public int getLevelCount() {
                return ((GetLiveStreamsReq) this.instance).getLevelCount();
            }

            @Override
            public int getLevel(int index) {
                return ((GetLiveStreamsReq) this.instance).getLevel(index);
            }

            public Builder setLevel(int index, int value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).setLevel(index, value);
                return this;
            }

            public Builder addLevel(int value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).addLevel(value);
                return this;
            }

            public Builder addAllLevel(Iterable<? extends Integer> values) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).addAllLevel(values);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).clearLevel();
                return this;
            }

            @Override
            public long getAnchorId() {
                return ((GetLiveStreamsReq) this.instance).getAnchorId();
            }

            public Builder setAnchorId(long value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).setAnchorId(value);
                return this;
            }

            public Builder clearAnchorId() {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).clearAnchorId();
                return this;
            }

            @Override
            public long getRoomId() {
                return ((GetLiveStreamsReq) this.instance).getRoomId();
            }

            public Builder setRoomId(long value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).setRoomId(value);
                return this;
            }

            public Builder clearRoomId() {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).clearRoomId();
                return this;
            }

            @Override
            public long getAppId() {
                return ((GetLiveStreamsReq) this.instance).getAppId();
            }

            public Builder setAppId(long value) {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).setAppId(value);
                return this;
            }

            public Builder clearAppId() {
                copyOnWrite();
                ((GetLiveStreamsReq) this.instance).clearAppId();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetLiveStreamsReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"format_", "level_", "anchorId_", "roomId_", "appId_"};
                    String info = "\0\u0005\0\0\u0001\u0005\u0005\0\u0002\0\u0001\u021a\u0002'\u0003\u0002\u0004\u0002\u0005\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetLiveStreamsReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetLiveStreamsReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<GetLiveStreamsReq> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            GetLiveStreamsReq getLiveStreamsReq = new GetLiveStreamsReq();
            DEFAULT_INSTANCE = getLiveStreamsReq;
            GeneratedMessageLite.registerDefaultInstance(GetLiveStreamsReq.class, getLiveStreamsReq);
        }

        public static GetLiveStreamsReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetLiveStreamsReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AddressOrBuilder extends MessageLiteOrBuilder {
        String getUrl();

        ByteString getUrlBytes();

        int getBitrate();

        String getFormat();

        ByteString getFormatBytes();
    }

    public static final class Address extends GeneratedMessageLite<Address, Address.Builder> implements AddressOrBuilder {
        public static final int URL_FIELD_NUMBER = 1;
        public static final int BITRATE_FIELD_NUMBER = 2;
        public static final int FORMAT_FIELD_NUMBER = 3;
        private String url_ = "";
        private int bitrate_;
        private String format_ = "";
        private static final Address DEFAULT_INSTANCE;
        private static volatile Parser<Address> PARSER;

        private Address() {
        }

        @Override
        public String getUrl() {
            return this.url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        private void setUrl(String value) {
            value.getClass();
            this.url_ = value;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void setUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
        }

        @Override
        public int getBitrate() {
            return this.bitrate_;
        }

        private void setBitrate(int value) {
            this.bitrate_ = value;
        }

        private void clearBitrate() {
            this.bitrate_ = 0;
        }

        @Override
        public String getFormat() {
            return this.format_;
        }

        @Override
        public ByteString getFormatBytes() {
            return ByteString.copyFromUtf8(this.format_);
        }

        private void setFormat(String value) {
            value.getClass();
            this.format_ = value;
        }

        private void clearFormat() {
            this.format_ = getDefaultInstance().getFormat();
        }

        private void setFormatBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.format_ = value.toStringUtf8();
        }

        public static Address parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(InputStream input) throws IOException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Address parseDelimitedFrom(InputStream input) throws IOException {
            return (Address) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Address) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Address parseFrom(CodedInputStream input) throws IOException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Address) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Address prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Address, Builder> implements AddressOrBuilder {
            private Builder() {
                super(Address.DEFAULT_INSTANCE);
            }

            @Override
            public String getUrl() {
                return ((Address) this.instance).getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return ((Address) this.instance).getUrlBytes();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                ((Address) this.instance).setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((Address) this.instance).clearUrl();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                ((Address) this.instance).setUrlBytes(value);
                return this;
            }

            @Override
            public int getBitrate() {
                return ((Address) this.instance).getBitrate();
            }

            public Builder setBitrate(int value) {
                copyOnWrite();
                ((Address) this.instance).setBitrate(value);
                return this;
            }

            public Builder clearBitrate() {
                copyOnWrite();
                ((Address) this.instance).clearBitrate();
                return this;
            }

            @Override
            public String getFormat() {
                return ((Address) this.instance).getFormat();
            }

            @Override
            public ByteString getFormatBytes() {
                return ((Address) this.instance).getFormatBytes();
            }

            public Builder setFormat(String value) {
                copyOnWrite();
                ((Address) this.instance).setFormat(value);
                return this;
            }

            public Builder clearFormat() {
                copyOnWrite();
                ((Address) this.instance).clearFormat();
                return this;
            }

            public Builder setFormatBytes(ByteString value) {
                copyOnWrite();
                ((Address) this.instance).setFormatBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Address();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"url_", "bitrate_", "format_"};
                    String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0004\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Address> parser = PARSER;
                    if (parser == null) {
                        synchronized (Address.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<Address> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            Address address = new Address();
            DEFAULT_INSTANCE = address;
            GeneratedMessageLite.registerDefaultInstance(Address.class, address);
        }

        public static Address getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Address> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FrameOrBuilder extends MessageLiteOrBuilder {
        int getLevel();

        List<Address> getAddressesList();

        Address getAddresses(int index);

        int getAddressesCount();
    }

    public static final class Frame extends GeneratedMessageLite<Frame, Frame.Builder> implements FrameOrBuilder {
        public static final int LEVEL_FIELD_NUMBER = 1;
        public static final int ADDRESSES_FIELD_NUMBER = 2;
        private int level_;
        private Internal.ProtobufList<Address> addresses_ = emptyProtobufList();
        private static final Frame DEFAULT_INSTANCE;
        private static volatile Parser<Frame> PARSER;

        private Frame() {
        }

        @Override
        public int getLevel() {
            return this.level_;
        }

        private void setLevel(int value) {
            this.level_ = value;
        }

        private void clearLevel() {
            this.level_ = 0;
        }

        @Override
        public List<Address> getAddressesList() {
            return this.addresses_;
        }

        public List<? extends AddressOrBuilder> getAddressesOrBuilderList() {
            return this.addresses_;
        }

        @Override
        public int getAddressesCount() {
            return this.addresses_.size();
        }

        @Override
        public Address getAddresses(int index) {
            return this.addresses_.get(index);
        }

        public AddressOrBuilder getAddressesOrBuilder(int index) {
            return this.addresses_.get(index);
        }

        private void ensureAddressesIsMutable() {
            Internal.ProtobufList<Address> tmp = this.addresses_;
            if (!tmp.isModifiable()) {
                this.addresses_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAddresses(int index, Address value) {
            value.getClass();
            ensureAddressesIsMutable();
            this.addresses_.set(index, value);
        }

        private void addAddresses(Address value) {
            value.getClass();
            ensureAddressesIsMutable();
            this.addresses_.add(value);
        }

        private void addAddresses(int index, Address value) {
            value.getClass();
            ensureAddressesIsMutable();
            this.addresses_.add(index, value);
        }

        private void addAllAddresses(Iterable<? extends Address> values) {
            ensureAddressesIsMutable();
            AbstractMessageLite.addAll(values, this.addresses_);
        }

        private void clearAddresses() {
            this.addresses_ = emptyProtobufList();
        }

        private void removeAddresses(int index) {
            ensureAddressesIsMutable();
            this.addresses_.remove(index);
        }

        public static Frame parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Frame parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Frame parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Frame parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Frame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Frame parseFrom(InputStream input) throws IOException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Frame parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Frame parseDelimitedFrom(InputStream input) throws IOException {
            return (Frame) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Frame parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Frame) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Frame parseFrom(CodedInputStream input) throws IOException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Frame parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Frame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Frame prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Frame, Builder> implements FrameOrBuilder {
            private Builder() {
                super(Frame.DEFAULT_INSTANCE);
            }

            @Override
            public int getLevel() {
                return ((Frame) this.instance).getLevel();
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                ((Frame) this.instance).setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                ((Frame) this.instance).clearLevel();
                return this;
            }

            @Override
            public List<Address> getAddressesList() {
                return Collections.unmodifiableList(((Frame) this.instance).getAddressesList());
            }

            @Override
            public int getAddressesCount() {
                return ((Frame) this.instance).getAddressesCount();
            }

            @Override
            public Address getAddresses(int index) {
                return ((Frame) this.instance).getAddresses(index);
            }

            public Builder setAddresses(int index, Address value) {
                copyOnWrite();
                ((Frame) this.instance).setAddresses(index, value);
                return this;
            }

            public Builder setAddresses(int index, Address.Builder builderForValue) {
                copyOnWrite();
                ((Frame) this.instance).setAddresses(index, (Address) builderForValue.build());
                return this;
            }

            public Builder addAddresses(Address value) {
                copyOnWrite();
                ((Frame) this.instance).addAddresses(value);
                return this;
            }

            public Builder addAddresses(int index, Address value) {
                copyOnWrite();
                ((Frame) this.instance).addAddresses(index, value);
                return this;
            }

            public Builder addAddresses(Address.Builder builderForValue) {
                copyOnWrite();
                ((Frame) this.instance).addAddresses((Address) builderForValue.build());
                return this;
            }

            public Builder addAddresses(int index, Address.Builder builderForValue) {
                copyOnWrite();
                ((Frame) this.instance).addAddresses(index, (Address) builderForValue.build());
                return this;
            }

            public Builder addAllAddresses(Iterable<? extends Address> values) {
                copyOnWrite();
                ((Frame) this.instance).addAllAddresses(values);
                return this;
            }

            public Builder clearAddresses() {
                copyOnWrite();
                ((Frame) this.instance).clearAddresses();
                return this;
            }

            public Builder removeAddresses(int index) {
                copyOnWrite();
                ((Frame) this.instance).removeAddresses(index);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Frame();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"level_", "addresses_", Address.class};
                    String info = "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0004\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Frame> parser = PARSER;
                    if (parser == null) {
                        synchronized (Frame.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<Frame> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            Frame frame = new Frame();
            DEFAULT_INSTANCE = frame;
            GeneratedMessageLite.registerDefaultInstance(Frame.class, frame);
        }

        public static Frame getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Frame> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface StreamOrBuilder extends MessageLiteOrBuilder {
        List<Frame> getFramesList();

        Frame getFrames(int index);

        int getFramesCount();

        String getName();

        ByteString getNameBytes();

        boolean hasRawFrame();

        Frame getRawFrame();
    }

    public static final class Stream extends GeneratedMessageLite<Stream, Stream.Builder> implements StreamOrBuilder {
        public static final int FRAMES_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int RAW_FRAME_FIELD_NUMBER = 3;
        private Internal.ProtobufList<Frame> frames_ = emptyProtobufList();
        private String name_ = "";
        private Frame rawFrame_;
        private static final Stream DEFAULT_INSTANCE;
        private static volatile Parser<Stream> PARSER;

        private Stream() {
        }

        @Override
        public List<Frame> getFramesList() {
            return this.frames_;
        }

        public List<? extends FrameOrBuilder> getFramesOrBuilderList() {
            return this.frames_;
        }

        @Override
        public int getFramesCount() {
            return this.frames_.size();
        }

        @Override
        public Frame getFrames(int index) {
            return this.frames_.get(index);
        }

        public FrameOrBuilder getFramesOrBuilder(int index) {
            return this.frames_.get(index);
        }

        private void ensureFramesIsMutable() {
            Internal.ProtobufList<Frame> tmp = this.frames_;
            if (!tmp.isModifiable()) {
                this.frames_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setFrames(int index, Frame value) {
            value.getClass();
            ensureFramesIsMutable();
            this.frames_.set(index, value);
        }

        private void addFrames(Frame value) {
            value.getClass();
            ensureFramesIsMutable();
            this.frames_.add(value);
        }

        private void addFrames(int index, Frame value) {
            value.getClass();
            ensureFramesIsMutable();
            this.frames_.add(index, value);
        }

        private void addAllFrames(Iterable<? extends Frame> values) {
            ensureFramesIsMutable();
            AbstractMessageLite.addAll(values, this.frames_);
        }

        private void clearFrames() {
            this.frames_ = emptyProtobufList();
        }

        private void removeFrames(int index) {
            ensureFramesIsMutable();
            this.frames_.remove(index);
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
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

        @Override
        public boolean hasRawFrame() {
            return this.rawFrame_ != null;
        }

        @Override
        public Frame getRawFrame() {
            return this.rawFrame_ == null ? Frame.getDefaultInstance() : this.rawFrame_;
        }

        private void setRawFrame(Frame value) {
            value.getClass();
            this.rawFrame_ = value;
        }

        private void mergeRawFrame(Frame value) {
            value.getClass();
            if (this.rawFrame_ != null && this.rawFrame_ != Frame.getDefaultInstance()) {
                this.rawFrame_ = Frame.newBuilder(this.rawFrame_).mergeFrom(value).buildPartial();
            } else {
                this.rawFrame_ = value;
            }
        }

        private void clearRawFrame() {
            this.rawFrame_ = null;
        }

        public static Stream parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Stream parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Stream parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Stream parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Stream parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Stream parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Stream parseFrom(InputStream input) throws IOException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Stream parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Stream parseDelimitedFrom(InputStream input) throws IOException {
            return (Stream) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Stream parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Stream) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Stream parseFrom(CodedInputStream input) throws IOException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Stream parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Stream) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Stream prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Stream, Builder> implements StreamOrBuilder {
            private Builder() {
                super(Stream.DEFAULT_INSTANCE);
            }

            @Override
            public List<Frame> getFramesList() {
                return Collections.unmodifiableList(((Stream) this.instance).getFramesList());
            }

            @Override
            public int getFramesCount() {
                return ((Stream) this.instance).getFramesCount();
            }

            @Override
            public Frame getFrames(int index) {
                return ((Stream) this.instance).getFrames(index);
            }

            public Builder setFrames(int index, Frame value) {
                copyOnWrite();
                ((Stream) this.instance).setFrames(index, value);
                return this;
            }

            public Builder setFrames(int index, Frame.Builder builderForValue) {
                copyOnWrite();
                ((Stream) this.instance).setFrames(index, (Frame) builderForValue.build());
                return this;
            }

            public Builder addFrames(Frame value) {
                copyOnWrite();
                ((Stream) this.instance).addFrames(value);
                return this;
            }

            public Builder addFrames(int index, Frame value) {
                copyOnWrite();
                ((Stream) this.instance).addFrames(index, value);
                return this;
            }

            public Builder addFrames(Frame.Builder builderForValue) {
                copyOnWrite();
                ((Stream) this.instance).addFrames((Frame) builderForValue.build());
                return this;
            }

            public Builder addFrames(int index, Frame.Builder builderForValue) {
                copyOnWrite();
                ((Stream) this.instance).addFrames(index, (Frame) builderForValue.build());
                return this;
            }

            public Builder addAllFrames(Iterable<? extends Frame> values) {
                copyOnWrite();
                ((Stream) this.instance).addAllFrames(values);
                return this;
            }

            public Builder clearFrames() {
                copyOnWrite();
                ((Stream) this.instance).clearFrames();
                return this;
            }

            public Builder removeFrames(int index) {
                copyOnWrite();
                ((Stream) this.instance).removeFrames(index);
                return this;
            }

            @Override
            public String getName() {
                return ((Stream) this.instance).getName();
            }

            @Override
            public ByteString getNameBytes() {
                return ((Stream) this.instance).getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((Stream) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((Stream) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((Stream) this.instance).setNameBytes(value);
                return this;
            }

            @Override
            public boolean hasRawFrame() {
                return ((Stream) this.instance).hasRawFrame();
            }

            @Override
            public Frame getRawFrame() {
                return ((Stream) this.instance).getRawFrame();
            }

            public Builder setRawFrame(Frame value) {
                copyOnWrite();
                ((Stream) this.instance).setRawFrame(value);
                return this;
            }

            public Builder setRawFrame(Frame.Builder builderForValue) {
                copyOnWrite();
                ((Stream) this.instance).setRawFrame((Frame) builderForValue.build());
                return this;
            }

            public Builder mergeRawFrame(Frame value) {
                copyOnWrite();
                ((Stream) this.instance).mergeRawFrame(value);
                return this;
            }

            public Builder clearRawFrame() {
                copyOnWrite();
                ((Stream) this.instance).clearRawFrame();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Stream();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"frames_", Frame.class, "name_", "rawFrame_"};
                    String info = "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u001b\u0002\u0208\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Stream> parser = PARSER;
                    if (parser == null) {
                        synchronized (Stream.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<Stream> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            Stream stream = new Stream();
            DEFAULT_INSTANCE = stream;
            GeneratedMessageLite.registerDefaultInstance(Stream.class, stream);
        }

        public static Stream getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Stream> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GetLiveStreamsRspOrBuilder extends MessageLiteOrBuilder {
        int getCode();

        String getMessage();

        ByteString getMessageBytes();

        List<Stream> getStreamsList();

        Stream getStreams(int index);

        int getStreamsCount();

        int getSwitch();

        List<Integer> getLevelListList();

        int getLevelListCount();

        int getLevelList(int index);

        int getLiveStat();

        int getSugLevel();
    }

    public static final class GetLiveStreamsRsp extends GeneratedMessageLite<GetLiveStreamsRsp, GetLiveStreamsRsp.Builder> implements GetLiveStreamsRspOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        public static final int STREAMS_FIELD_NUMBER = 3;
        public static final int SWITCH_FIELD_NUMBER = 4;
        public static final int LEVEL_LIST_FIELD_NUMBER = 5;
        public static final int LIVE_STAT_FIELD_NUMBER = 7;
        public static final int SUG_LEVEL_FIELD_NUMBER = 8;
        private int code_;
        private String message_ = "";
        private Internal.ProtobufList<Stream> streams_ = emptyProtobufList();
        private int switch_;
        private Internal.IntList levelList_ = emptyIntList();
        private int levelListMemoizedSerializedSize = -1;
        private int liveStat_;
        private int sugLevel_;
        private static final GetLiveStreamsRsp DEFAULT_INSTANCE;
        private static volatile Parser<GetLiveStreamsRsp> PARSER;

        private GetLiveStreamsRsp() {
        }

        @Override
        public int getCode() {
            return this.code_;
        }

        private void setCode(int value) {
            this.code_ = value;
        }

        private void clearCode() {
            this.code_ = 0;
        }

        @Override
        public String getMessage() {
            return this.message_;
        }

        @Override
        public ByteString getMessageBytes() {
            return ByteString.copyFromUtf8(this.message_);
        }

        private void setMessage(String value) {
            value.getClass();
            this.message_ = value;
        }

        private void clearMessage() {
            this.message_ = getDefaultInstance().getMessage();
        }

        private void setMessageBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.message_ = value.toStringUtf8();
        }

        @Override
        public List<Stream> getStreamsList() {
            return this.streams_;
        }

        public List<? extends StreamOrBuilder> getStreamsOrBuilderList() {
            return this.streams_;
        }

        @Override
        public int getStreamsCount() {
            return this.streams_.size();
        }

        @Override
        public Stream getStreams(int index) {
            return this.streams_.get(index);
        }

        public StreamOrBuilder getStreamsOrBuilder(int index) {
            return this.streams_.get(index);
        }

        private void ensureStreamsIsMutable() {
            Internal.ProtobufList<Stream> tmp = this.streams_;
            if (!tmp.isModifiable()) {
                this.streams_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setStreams(int index, Stream value) {
            value.getClass();
            ensureStreamsIsMutable();
            this.streams_.set(index, value);
        }

        private void addStreams(Stream value) {
            value.getClass();
            ensureStreamsIsMutable();
            this.streams_.add(value);
        }

        private void addStreams(int index, Stream value) {
            value.getClass();
            ensureStreamsIsMutable();
            this.streams_.add(index, value);
        }

        private void addAllStreams(Iterable<? extends Stream> values) {
            ensureStreamsIsMutable();
            AbstractMessageLite.addAll(values, this.streams_);
        }

        private void clearStreams() {
            this.streams_ = emptyProtobufList();
        }

        private void removeStreams(int index) {
            ensureStreamsIsMutable();
            this.streams_.remove(index);
        }

        @Override
        public int getSwitch() {
            return this.switch_;
        }

        private void setSwitch(int value) {
            this.switch_ = value;
        }

        private void clearSwitch() {
            this.switch_ = 0;
        }

        @Override
        public List<Integer> getLevelListList() {
            return this.levelList_;
        }

        @Override
        public int getLevelListCount() {
            return this.levelList_.size();
        }

        @Override
        public int getLevelList(int index) {
            return this.levelList_.getInt(index);
        }

        private void ensureLevelListIsMutable() {
            Internal.IntList tmp = this.levelList_;
            if (!tmp.isModifiable()) {
                this.levelList_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setLevelList(int index, int value) {
            ensureLevelListIsMutable();
            this.levelList_.setInt(index, value);
        }

        private void addLevelList(int value) {
            ensureLevelListIsMutable();
            this.levelList_.addInt(value);
        }

        private void addAllLevelList(Iterable<? extends Integer> values) {
            ensureLevelListIsMutable();
            AbstractMessageLite.addAll(values, this.levelList_);
        }

        private void clearLevelList() {
            this.levelList_ = emptyIntList();
        }

        @Override
        public int getLiveStat() {
            return this.liveStat_;
        }

        private void setLiveStat(int value) {
            this.liveStat_ = value;
        }

        private void clearLiveStat() {
            this.liveStat_ = 0;
        }

        @Override
        public int getSugLevel() {
            return this.sugLevel_;
        }

        private void setSugLevel(int value) {
            this.sugLevel_ = value;
        }

        private void clearSugLevel() {
            this.sugLevel_ = 0;
        }

        public static GetLiveStreamsRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetLiveStreamsRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetLiveStreamsRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetLiveStreamsRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetLiveStreamsRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetLiveStreamsRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetLiveStreamsRsp parseFrom(InputStream input) throws IOException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetLiveStreamsRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetLiveStreamsRsp parseDelimitedFrom(InputStream input) throws IOException {
            return (GetLiveStreamsRsp) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetLiveStreamsRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetLiveStreamsRsp) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetLiveStreamsRsp parseFrom(CodedInputStream input) throws IOException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetLiveStreamsRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GetLiveStreamsRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetLiveStreamsRsp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetLiveStreamsRsp, Builder> implements GetLiveStreamsRspOrBuilder {
            private Builder() {
                super(GetLiveStreamsRsp.DEFAULT_INSTANCE);
            }

            @Override
            public int getCode() {
                return ((GetLiveStreamsRsp) this.instance).getCode();
            }

            public Builder setCode(int value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).clearCode();
                return this;
            }

            @Override
            public String getMessage() {
                return ((GetLiveStreamsRsp) this.instance).getMessage();
            }

            @Override
            public ByteString getMessageBytes() {
                return ((GetLiveStreamsRsp) this.instance).getMessageBytes();
            }

            public Builder setMessage(String value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setMessage(value);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).clearMessage();
                return this;
            }

            public Builder setMessageBytes(ByteString value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setMessageBytes(value);
                return this;
            }

            @Override
            public List<Stream> getStreamsList() {
                return Collections.unmodifiableList(((GetLiveStreamsRsp) this.instance).getStreamsList());
            }

            @Override
            public int getStreamsCount() {
                return ((GetLiveStreamsRsp) this.instance).getStreamsCount();
            }

            @Override
            public Stream getStreams(int index) {
                return ((GetLiveStreamsRsp) this.instance).getStreams(index);
            }

            public Builder setStreams(int index, Stream value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setStreams(index, value);
                return this;
            }

            public Builder setStreams(int index, Stream.Builder builderForValue) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setStreams(index, (Stream) builderForValue.build());
                return this;
            }

            public Builder addStreams(Stream value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).addStreams(value);
                return this;
            }

            public Builder addStreams(int index, Stream value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).addStreams(index, value);
                return this;
            }

            public Builder addStreams(Stream.Builder builderForValue) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).addStreams((Stream) builderForValue.build());
                return this;
            }

            public Builder addStreams(int index, Stream.Builder builderForValue) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).addStreams(index, (Stream) builderForValue.build());
                return this;
            }

            public Builder addAllStreams(Iterable<? extends Stream> values) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).addAllStreams(values);
                return this;
            }

            public Builder clearStreams() {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).clearStreams();
                return this;
            }

            public Builder removeStreams(int index) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).removeStreams(index);
                return this;
            }

            @Override
            public int getSwitch() {
                return ((GetLiveStreamsRsp) this.instance).getSwitch();
            }

            public Builder setSwitch(int value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setSwitch(value);
                return this;
            }

            public Builder clearSwitch() {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).clearSwitch();
                return this;
            }

            @Override
            public List<Integer> getLevelListList() {
                return Collections.unmodifiableList(((GetLiveStreamsRsp) this.instance).getLevelListList());
            }

            @Override
            public int getLevelListCount() {
                return ((GetLiveStreamsRsp) this.instance).getLevelListCount();
            }

            @Override
            public int getLevelList(int index) {
                return ((GetLiveStreamsRsp) this.instance).getLevelList(index);
            }

            public Builder setLevelList(int index, int value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setLevelList(index, value);
                return this;
            }

            public Builder addLevelList(int value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).addLevelList(value);
                return this;
            }

            public Builder addAllLevelList(Iterable<? extends Integer> values) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).addAllLevelList(values);
                return this;
            }

            public Builder clearLevelList() {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).clearLevelList();
                return this;
            }

            @Override
            public int getLiveStat() {
                return ((GetLiveStreamsRsp) this.instance).getLiveStat();
            }

            public Builder setLiveStat(int value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setLiveStat(value);
                return this;
            }

            public Builder clearLiveStat() {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).clearLiveStat();
                return this;
            }

            @Override
            public int getSugLevel() {
                return ((GetLiveStreamsRsp) this.instance).getSugLevel();
            }

            public Builder setSugLevel(int value) {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).setSugLevel(value);
                return this;
            }

            public Builder clearSugLevel() {
                copyOnWrite();
                ((GetLiveStreamsRsp) this.instance).clearSugLevel();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetLiveStreamsRsp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"code_", "message_", "streams_", Stream.class, "switch_", "levelList_", "liveStat_", "sugLevel_"};
                    String info = "\0\u0007\0\0\u0001\b\u0007\0\u0002\0\u0001\u0004\u0002\u0208\u0003\u001b\u0004\u0004\u0005'\u0007\u000b\b\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetLiveStreamsRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetLiveStreamsRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<GetLiveStreamsRsp> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            GetLiveStreamsRsp getLiveStreamsRsp = new GetLiveStreamsRsp();
            DEFAULT_INSTANCE = getLiveStreamsRsp;
            GeneratedMessageLite.registerDefaultInstance(GetLiveStreamsRsp.class, getLiveStreamsRsp);
        }

        public static GetLiveStreamsRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetLiveStreamsRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GearInfoOrBuilder extends MessageLiteOrBuilder {
        int getLevel();

        int getBitrate();

        int getPixelsX();

        int getPixelsY();
    }

    public static final class GearInfo extends GeneratedMessageLite<GearInfo, GearInfo.Builder> implements GearInfoOrBuilder {
        public static final int LEVEL_FIELD_NUMBER = 1;
        public static final int BITRATE_FIELD_NUMBER = 2;
        public static final int PIXELS_X_FIELD_NUMBER = 3;
        public static final int PIXELS_Y_FIELD_NUMBER = 4;
        private int level_;
        private int bitrate_;
        private int pixelsX_;
        private int pixelsY_;
        private static final GearInfo DEFAULT_INSTANCE;
        private static volatile Parser<GearInfo> PARSER;

        private GearInfo() {
        }

        @Override
        public int getLevel() {
            return this.level_;
        }

        private void setLevel(int value) {
            this.level_ = value;
        }

        private void clearLevel() {
            this.level_ = 0;
        }

        @Override
        public int getBitrate() {
            return this.bitrate_;
        }

        private void setBitrate(int value) {
            this.bitrate_ = value;
        }

        private void clearBitrate() {
            this.bitrate_ = 0;
        }

        @Override
        public int getPixelsX() {
            return this.pixelsX_;
        }

        private void setPixelsX(int value) {
            this.pixelsX_ = value;
        }

        private void clearPixelsX() {
            this.pixelsX_ = 0;
        }

        @Override
        public int getPixelsY() {
            return this.pixelsY_;
        }

        private void setPixelsY(int value) {
            this.pixelsY_ = value;
        }

        private void clearPixelsY() {
            this.pixelsY_ = 0;
        }

        public static GearInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GearInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GearInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GearInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GearInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GearInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GearInfo parseFrom(InputStream input) throws IOException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GearInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GearInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (GearInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GearInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GearInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GearInfo parseFrom(CodedInputStream input) throws IOException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GearInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GearInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GearInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GearInfo, Builder> implements GearInfoOrBuilder {
            private Builder() {
                super(GearInfo.DEFAULT_INSTANCE);
            }

            @Override
            public int getLevel() {
                return ((GearInfo) this.instance).getLevel();
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                ((GearInfo) this.instance).setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                ((GearInfo) this.instance).clearLevel();
                return this;
            }

            @Override
            public int getBitrate() {
                return ((GearInfo) this.instance).getBitrate();
            }

            public Builder setBitrate(int value) {
                copyOnWrite();
                ((GearInfo) this.instance).setBitrate(value);
                return this;
            }

            public Builder clearBitrate() {
                copyOnWrite();
                ((GearInfo) this.instance).clearBitrate();
                return this;
            }

            @Override
            public int getPixelsX() {
                return ((GearInfo) this.instance).getPixelsX();
            }

            public Builder setPixelsX(int value) {
                copyOnWrite();
                ((GearInfo) this.instance).setPixelsX(value);
                return this;
            }

            public Builder clearPixelsX() {
                copyOnWrite();
                ((GearInfo) this.instance).clearPixelsX();
                return this;
            }

            @Override
            public int getPixelsY() {
                return ((GearInfo) this.instance).getPixelsY();
            }

            public Builder setPixelsY(int value) {
                copyOnWrite();
                ((GearInfo) this.instance).setPixelsY(value);
                return this;
            }

            public Builder clearPixelsY() {
                copyOnWrite();
                ((GearInfo) this.instance).clearPixelsY();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GearInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"level_", "bitrate_", "pixelsX_", "pixelsY_"};
                    String info = "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GearInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (GearInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<GearInfo> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            GearInfo gearInfo = new GearInfo();
            DEFAULT_INSTANCE = gearInfo;
            GeneratedMessageLite.registerDefaultInstance(GearInfo.class, gearInfo);
        }

        public static GearInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GearInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AnchorGearChooseRspOrBuilder extends MessageLiteOrBuilder {
        List<GearInfo> getGearListList();

        GearInfo getGearList(int index);

        int getGearListCount();

        int getSugLevel();
    }

    public static final class AnchorGearChooseRsp extends GeneratedMessageLite<AnchorGearChooseRsp, AnchorGearChooseRsp.Builder> implements AnchorGearChooseRspOrBuilder {
        public static final int SUG_LEVEL_FIELD_NUMBER = 1;
        public static final int GEAR_LIST_FIELD_NUMBER = 2;
        private int sugLevel_;
        private static final AnchorGearChooseRsp DEFAULT_INSTANCE;
        private static volatile Parser<AnchorGearChooseRsp> PARSER;
        private Internal.ProtobufList<GearInfo> gearList_ = emptyProtobufList();

        private AnchorGearChooseRsp() {
        }

        @Override
        public int getSugLevel() {
            return this.sugLevel_;
        }

        private void setSugLevel(int value) {
            this.sugLevel_ = value;
        }

        private void clearSugLevel() {
            this.sugLevel_ = 0;
        }

        @Override
        public List<GearInfo> getGearListList() {
            return this.gearList_;
        }

        public List<? extends GearInfoOrBuilder> getGearListOrBuilderList() {
            return this.gearList_;
        }

        @Override
        public int getGearListCount() {
            return this.gearList_.size();
        }

        @Override
        public GearInfo getGearList(int index) {
            return this.gearList_.get(index);
        }

        public GearInfoOrBuilder getGearListOrBuilder(int index) {
            return this.gearList_.get(index);
        }

        private void ensureGearListIsMutable() {
            Internal.ProtobufList<GearInfo> tmp = this.gearList_;
            if (!tmp.isModifiable()) {
                this.gearList_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setGearList(int index, GearInfo value) {
            value.getClass();
            ensureGearListIsMutable();
            this.gearList_.set(index, value);
        }

        private void addGearList(GearInfo value) {
            value.getClass();
            ensureGearListIsMutable();
            this.gearList_.add(value);
        }

        private void addGearList(int index, GearInfo value) {
            value.getClass();
            ensureGearListIsMutable();
            this.gearList_.add(index, value);
        }

        private void addAllGearList(Iterable<? extends GearInfo> values) {
            ensureGearListIsMutable();
            AbstractMessageLite.addAll(values, this.gearList_);
        }

        private void clearGearList() {
            this.gearList_ = emptyProtobufList();
        }

        private void removeGearList(int index) {
            ensureGearListIsMutable();
            this.gearList_.remove(index);
        }

        public static AnchorGearChooseRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChooseRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChooseRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChooseRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChooseRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChooseRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChooseRsp parseFrom(InputStream input) throws IOException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChooseRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChooseRsp parseDelimitedFrom(InputStream input) throws IOException {
            return (AnchorGearChooseRsp) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChooseRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChooseRsp) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChooseRsp parseFrom(CodedInputStream input) throws IOException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChooseRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChooseRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AnchorGearChooseRsp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnchorGearChooseRsp, Builder> implements AnchorGearChooseRspOrBuilder {
            private Builder() {
                super(AnchorGearChooseRsp.DEFAULT_INSTANCE);
            }

            @Override
            public int getSugLevel() {
                return ((AnchorGearChooseRsp) this.instance).getSugLevel();
            }

            public Builder setSugLevel(int value) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).setSugLevel(value);
                return this;
            }

            public Builder clearSugLevel() {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).clearSugLevel();
                return this;
            }

            @Override
            public List<GearInfo> getGearListList() {
                return Collections.unmodifiableList(((AnchorGearChooseRsp) this.instance).getGearListList());
            }

            @Override
            public int getGearListCount() {
                return ((AnchorGearChooseRsp) this.instance).getGearListCount();
            }

            @Override
            public GearInfo getGearList(int index) {
                return ((AnchorGearChooseRsp) this.instance).getGearList(index);
            }

            public Builder setGearList(int index, GearInfo value) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).setGearList(index, value);
                return this;
            }

            public Builder setGearList(int index, GearInfo.Builder builderForValue) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).setGearList(index, (GearInfo) builderForValue.build());
                return this;
            }

            public Builder addGearList(GearInfo value) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).addGearList(value);
                return this;
            }

            public Builder addGearList(int index, GearInfo value) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).addGearList(index, value);
                return this;
            }

            public Builder addGearList(GearInfo.Builder builderForValue) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).addGearList((GearInfo) builderForValue.build());
                return this;
            }

            public Builder addGearList(int index, GearInfo.Builder builderForValue) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).addGearList(index, (GearInfo) builderForValue.build());
                return this;
            }

            public Builder addAllGearList(Iterable<? extends GearInfo> values) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).addAllGearList(values);
                return this;
            }

            public Builder clearGearList() {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).clearGearList();
                return this;
            }

            public Builder removeGearList(int index) {
                copyOnWrite();
                ((AnchorGearChooseRsp) this.instance).removeGearList(index);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnchorGearChooseRsp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"sugLevel_", "gearList_", GearInfo.class};
                    String info = "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0004\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnchorGearChooseRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnchorGearChooseRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<AnchorGearChooseRsp> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            AnchorGearChooseRsp anchorGearChooseRsp = new AnchorGearChooseRsp();
            DEFAULT_INSTANCE = anchorGearChooseRsp;
            GeneratedMessageLite.registerDefaultInstance(AnchorGearChooseRsp.class, anchorGearChooseRsp);
        }

        public static AnchorGearChooseRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AnchorGearChooseRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AnchorGearChooseReqOrBuilder extends MessageLiteOrBuilder {
        long getAnchorId();

        long getRoomId();

        int getPixelsX();

        int getPixelsY();

        int getCpuFreq();

        int getCpuCore();

        int getMem();

        int getDisk();

        int getUploadBandwidth();

        int getDownloadBandwidth();
    }

    public static final class AnchorGearChooseReq extends GeneratedMessageLite<AnchorGearChooseReq, AnchorGearChooseReq.Builder> implements AnchorGearChooseReqOrBuilder {
        public static final int ANCHOR_ID_FIELD_NUMBER = 1;
        public static final int ROOM_ID_FIELD_NUMBER = 2;
        public static final int PIXELS_X_FIELD_NUMBER = 3;
        public static final int PIXELS_Y_FIELD_NUMBER = 4;
        public static final int CPU_FREQ_FIELD_NUMBER = 5;
        public static final int CPU_CORE_FIELD_NUMBER = 6;
        public static final int MEM_FIELD_NUMBER = 7;
        public static final int DISK_FIELD_NUMBER = 8;
        public static final int UPLOAD_BANDWIDTH_FIELD_NUMBER = 9;
        public static final int DOWNLOAD_BANDWIDTH_FIELD_NUMBER = 10;
        private long anchorId_;
        private long roomId_;
        private int pixelsX_;
        private int pixelsY_;
        private int cpuFreq_;
        private int cpuCore_;
        private int mem_;
        private int disk_;
        private int uploadBandwidth_;
        private int downloadBandwidth_;
        private static final AnchorGearChooseReq DEFAULT_INSTANCE;
        private static volatile Parser<AnchorGearChooseReq> PARSER;

        private AnchorGearChooseReq() {
        }

        @Override
        public long getAnchorId() {
            return this.anchorId_;
        }

        private void setAnchorId(long value) {
            this.anchorId_ = value;
        }

        private void clearAnchorId() {
            this.anchorId_ = 0L;
        }

        @Override
        public long getRoomId() {
            return this.roomId_;
        }

        private void setRoomId(long value) {
            this.roomId_ = value;
        }

        private void clearRoomId() {
            this.roomId_ = 0L;
        }

        @Override
        public int getPixelsX() {
            return this.pixelsX_;
        }

        private void setPixelsX(int value) {
            this.pixelsX_ = value;
        }

        private void clearPixelsX() {
            this.pixelsX_ = 0;
        }

        @Override
        public int getPixelsY() {
            return this.pixelsY_;
        }

        private void setPixelsY(int value) {
            this.pixelsY_ = value;
        }

        private void clearPixelsY() {
            this.pixelsY_ = 0;
        }

        @Override
        public int getCpuFreq() {
            return this.cpuFreq_;
        }

        private void setCpuFreq(int value) {
            this.cpuFreq_ = value;
        }

        private void clearCpuFreq() {
            this.cpuFreq_ = 0;
        }

        @Override
        public int getCpuCore() {
            return this.cpuCore_;
        }

        private void setCpuCore(int value) {
            this.cpuCore_ = value;
        }

        private void clearCpuCore() {
            this.cpuCore_ = 0;
        }

        @Override
        public int getMem() {
            return this.mem_;
        }

        private void setMem(int value) {
            this.mem_ = value;
        }

        private void clearMem() {
            this.mem_ = 0;
        }

        @Override
        public int getDisk() {
            return this.disk_;
        }

        private void setDisk(int value) {
            this.disk_ = value;
        }

        private void clearDisk() {
            this.disk_ = 0;
        }

        @Override
        public int getUploadBandwidth() {
            return this.uploadBandwidth_;
        }

        private void setUploadBandwidth(int value) {
            this.uploadBandwidth_ = value;
        }

        private void clearUploadBandwidth() {
            this.uploadBandwidth_ = 0;
        }

        @Override
        public int getDownloadBandwidth() {
            return this.downloadBandwidth_;
        }

        private void setDownloadBandwidth(int value) {
            this.downloadBandwidth_ = value;
        }

        private void clearDownloadBandwidth() {
            this.downloadBandwidth_ = 0;
        }

        public static AnchorGearChooseReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChooseReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChooseReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChooseReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChooseReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnchorGearChooseReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnchorGearChooseReq parseFrom(InputStream input) throws IOException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChooseReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChooseReq parseDelimitedFrom(InputStream input) throws IOException {
            return (AnchorGearChooseReq) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChooseReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChooseReq) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnchorGearChooseReq parseFrom(CodedInputStream input) throws IOException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnchorGearChooseReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnchorGearChooseReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AnchorGearChooseReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnchorGearChooseReq, Builder> implements AnchorGearChooseReqOrBuilder {
            private Builder() {
                super(AnchorGearChooseReq.DEFAULT_INSTANCE);
            }

            @Override
            public long getAnchorId() {
                return ((AnchorGearChooseReq) this.instance).getAnchorId();
            }

            public Builder setAnchorId(long value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setAnchorId(value);
                return this;
            }

            public Builder clearAnchorId() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearAnchorId();
                return this;
            }

            @Override
            public long getRoomId() {
                return ((AnchorGearChooseReq) this.instance).getRoomId();
            }

            public Builder setRoomId(long value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setRoomId(value);
                return this;
            }

            public Builder clearRoomId() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearRoomId();
                return this;
            }

            @Override
            public int getPixelsX() {
                return ((AnchorGearChooseReq) this.instance).getPixelsX();
            }

            public Builder setPixelsX(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setPixelsX(value);
                return this;
            }

            public Builder clearPixelsX() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearPixelsX();
                return this;
            }

            @Override
            public int getPixelsY() {
                return ((AnchorGearChooseReq) this.instance).getPixelsY();
            }

            public Builder setPixelsY(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setPixelsY(value);
                return this;
            }

            public Builder clearPixelsY() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearPixelsY();
                return this;
            }

            @Override
            public int getCpuFreq() {
                return ((AnchorGearChooseReq) this.instance).getCpuFreq();
            }

            public Builder setCpuFreq(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setCpuFreq(value);
                return this;
            }

            public Builder clearCpuFreq() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearCpuFreq();
                return this;
            }

            @Override
            public int getCpuCore() {
                return ((AnchorGearChooseReq) this.instance).getCpuCore();
            }

            public Builder setCpuCore(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setCpuCore(value);
                return this;
            }

            public Builder clearCpuCore() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearCpuCore();
                return this;
            }

            @Override
            public int getMem() {
                return ((AnchorGearChooseReq) this.instance).getMem();
            }

            public Builder setMem(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setMem(value);
                return this;
            }

            public Builder clearMem() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearMem();
                return this;
            }

            @Override
            public int getDisk() {
                return ((AnchorGearChooseReq) this.instance).getDisk();
            }

            public Builder setDisk(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setDisk(value);
                return this;
            }

            public Builder clearDisk() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearDisk();
                return this;
            }

            @Override
            public int getUploadBandwidth() {
                return ((AnchorGearChooseReq) this.instance).getUploadBandwidth();
            }

            public Builder setUploadBandwidth(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setUploadBandwidth(value);
                return this;
            }

            public Builder clearUploadBandwidth() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearUploadBandwidth();
                return this;
            }

            @Override
            public int getDownloadBandwidth() {
                return ((AnchorGearChooseReq) this.instance).getDownloadBandwidth();
            }

            public Builder setDownloadBandwidth(int value) {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).setDownloadBandwidth(value);
                return this;
            }

            public Builder clearDownloadBandwidth() {
                copyOnWrite();
                ((AnchorGearChooseReq) this.instance).clearDownloadBandwidth();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnchorGearChooseReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"anchorId_", "roomId_", "pixelsX_", "pixelsY_", "cpuFreq_", "cpuCore_", "mem_", "disk_", "uploadBandwidth_", "downloadBandwidth_"};
                    String info = "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0002\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnchorGearChooseReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnchorGearChooseReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                Parser<AnchorGearChooseReq> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                                PARSER = parser2;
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
            AnchorGearChooseReq anchorGearChooseReq = new AnchorGearChooseReq();
            DEFAULT_INSTANCE = anchorGearChooseReq;
            GeneratedMessageLite.registerDefaultInstance(AnchorGearChooseReq.class, anchorGearChooseReq);
        }

        public static AnchorGearChooseReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AnchorGearChooseReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
