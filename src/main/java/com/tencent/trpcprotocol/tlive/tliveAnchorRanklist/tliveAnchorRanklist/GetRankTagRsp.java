package com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist;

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

public final class GetRankTagRsp extends GeneratedMessageLite<GetRankTagRsp, GetRankTagRsp.Builder> implements GetRankTagRspOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final GetRankTagRsp DEFAULT_INSTANCE;
    public static final int MSG_FIELD_NUMBER = 2;
    private static volatile Parser<GetRankTagRsp> PARSER;
    public static final int RANK_TAG_LIST_FIELD_NUMBER = 3;
    private int code_;
    private String msg_ = "";
    private RankTagList rankTagList_;

    private GetRankTagRsp() {
    }

    private void clearCode() {
        this.code_ = 0;
    }

    private void clearMsg() {
        this.msg_ = getDefaultInstance().getMsg();
    }

    private void clearRankTagList() {
        this.rankTagList_ = null;
    }

    public static GetRankTagRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeRankTagList(RankTagList rankTagList) {
        rankTagList.getClass();
        RankTagList current = this.rankTagList_;
        if (current == null || current == RankTagList.getDefaultInstance()) {
            this.rankTagList_ = rankTagList;
        } else {
            this.rankTagList_ = RankTagList.newBuilder(this.rankTagList_).mergeFrom(rankTagList).buildPartial();
        }
    }

    public static GetRankTagRsp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetRankTagRsp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetRankTagRsp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCode(int value) {
        this.code_ = value;
    }

    private void setMsg(String value) {
        value.getClass();
        this.msg_ = value;
    }

    private void setMsgBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.msg_ = byteString.toStringUtf8();
    }

    private void setRankTagList(RankTagList rankTagList) {
        rankTagList.getClass();
        this.rankTagList_ = rankTagList;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetRankTagRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\t", new Object[]{"code_", "msg_", "rankTagList_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetRankTagRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (GetRankTagRsp.class) {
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
    public int getCode() {
        return this.code_;
    }

    @Override
    public String getMsg() {
        return this.msg_;
    }

    @Override
    public ByteString getMsgBytes() {
        return ByteString.copyFromUtf8(this.msg_);
    }

    @Override
    public RankTagList getRankTagList() {
        RankTagList rankTagList = this.rankTagList_;
        return rankTagList == null ? RankTagList.getDefaultInstance() : rankTagList;
    }

    @Override
    public boolean hasRankTagList() {
        return this.rankTagList_ != null;
    }

    public static Builder newBuilder(GetRankTagRsp getRankTagRsp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getRankTagRsp);
    }

    public static GetRankTagRsp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetRankTagRsp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetRankTagRsp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetRankTagRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRankTagRsp parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetRankTagRsp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetRankTagRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static GetRankTagRsp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetRankTagRsp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static GetRankTagRsp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetRankTagRsp, Builder> implements GetRankTagRspOrBuilder {
        @Override
        public int getCode() {
            return this.instance.getCode();
        }

        @Override
        public String getMsg() {
            return this.instance.getMsg();
        }

        public Builder clearCode() {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).clearCode();
            return this;
        }

        public Builder clearMsg() {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).clearMsg();
            return this;
        }

        public Builder clearRankTagList() {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).clearRankTagList();
            return this;
        }

        @Override
        public ByteString getMsgBytes() {
            return this.instance.getMsgBytes();
        }

        @Override
        public RankTagList getRankTagList() {
            return this.instance.getRankTagList();
        }

        @Override
        public boolean hasRankTagList() {
            return this.instance.hasRankTagList();
        }

        public Builder mergeRankTagList(RankTagList rankTagList) {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).mergeRankTagList(rankTagList);
            return this;
        }

        public Builder setCode(int value) {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).setCode(value);
            return this;
        }

        public Builder setMsg(String value) {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).setMsg(value);
            return this;
        }

        public Builder setMsgBytes(ByteString byteString) {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).setMsgBytes(byteString);
            return this;
        }

        public Builder setRankTagList(RankTagList rankTagList) {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).setRankTagList(rankTagList);
            return this;
        }

        private Builder() {
            super(GetRankTagRsp.DEFAULT_INSTANCE);
        }

        public Builder setRankTagList(RankTagList.Builder builder) {
            copyOnWrite();
            ((GetRankTagRsp) this.instance).setRankTagList(builder.build());
            return this;
        }
    }

    static {
        GetRankTagRsp getRankTagRsp = new GetRankTagRsp();
        DEFAULT_INSTANCE = getRankTagRsp;
        GeneratedMessageLite.registerDefaultInstance(GetRankTagRsp.class, getRankTagRsp);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
