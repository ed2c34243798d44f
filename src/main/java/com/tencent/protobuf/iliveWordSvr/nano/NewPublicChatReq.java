/*
 * Holds the fields of a public chat request (room, program and channel identifiers, client and
 * platform codes, a message type and two nested messages) and converts them to and from protobuf
 * wire format. computeSerializedSize and writeTo walk the fields in the same order with the same
 * skip rules, so the predicted size matches the bytes written. mergeFrom reads tags until input
 * ends and fills the same fields, creating nested messages when their tags first appear. The
 * constructor calls clear, so a new instance starts with every field at its default.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NewPublicChatReq extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray call and never replaced; volatile
     * so the unlocked first check in emptyArray sees a fully built array.
     */
    private static volatile NewPublicChatReq[] _emptyArray;
    /**
     * String fields must stay non-null, because the size and write methods call equals on them;
     * clear sets them to empty rather than null.
     */
    public String channelId;
    public long clientType;
    /**
     * Null means absent; mergeFrom creates it when field 2 arrives.
     */
    public MsgContent msgContent;
    public int msgType;
    public String programId;
    public long roomId;
    /**
     * Null means absent; mergeFrom creates it when field 8 arrives.
     */
    public SkyBeatInfo skyBeatInfo;
    public long sourcePlatform;

    /**
     * Returns the same instance on every call, giving callers a cheap empty array; the second null
     * check inside the lock stops two threads from each creating one.
     */
    public static NewPublicChatReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewPublicChatReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewPublicChatReq() {
        clear();
    }

    /**
     * Also sets cachedSize to -1, marking any earlier computed size as stale so the next size
     * query recomputes it; returns this so calls can be chained.
     */
    public NewPublicChatReq clear() {
        this.roomId = 0L;
        this.msgContent = null;
        this.programId = "";
        this.clientType = 0L;
        this.msgType = 0;
        this.sourcePlatform = 0L;
        this.channelId = "";
        this.skyBeatInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Zero, empty-string and null fields add nothing, matching writeTo, which skips the same
        // values; a reader therefore cannot tell a zero from an absent field.
        int computeSerializedSize = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            // Example: roomId 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all; a
            // negative long is treated as unsigned and takes the full 10 varint bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        MsgContent msgContent = this.msgContent;
        if (msgContent != null) {
            // Counts the tag, a length prefix and the nested message's own size.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, msgContent);
        }
        if (!this.programId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.programId);
        }
        long clientType = this.clientType;
        if (clientType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, clientType);
        }
        int msgType = this.msgType;
        if (msgType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, msgType);
        }
        long sourcePlatform = this.sourcePlatform;
        if (sourcePlatform != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(6, sourcePlatform);
        }
        if (!this.channelId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.channelId);
        }
        SkyBeatInfo skyBeatInfo = this.skyBeatInfo;
        return skyBeatInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(8, skyBeatInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            codedOutputByteBufferNano.writeUInt64(1, roomId);
        }
        MsgContent msgContent = this.msgContent;
        if (msgContent != null) {
            codedOutputByteBufferNano.writeMessage(2, msgContent);
        }
        if (!this.programId.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.programId);
        }
        long clientType = this.clientType;
        if (clientType != 0) {
            codedOutputByteBufferNano.writeUInt64(4, clientType);
        }
        int msgType = this.msgType;
        if (msgType != 0) {
            codedOutputByteBufferNano.writeUInt32(5, msgType);
        }
        long sourcePlatform = this.sourcePlatform;
        if (sourcePlatform != 0) {
            codedOutputByteBufferNano.writeUInt64(6, sourcePlatform);
        }
        if (!this.channelId.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.channelId);
        }
        SkyBeatInfo skyBeatInfo = this.skyBeatInfo;
        if (skyBeatInfo != null) {
            codedOutputByteBufferNano.writeMessage(8, skyBeatInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public NewPublicChatReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag == 18) {
                    // Reuses an existing nested message, so a second occurrence merges into it
                    // rather than replacing it.
                    if (this.msgContent == null) {
                        this.msgContent = new MsgContent();
                    }
                    codedInputByteBufferNano.readMessage(this.msgContent);
                } else if (readTag == 26) {
                    this.programId = codedInputByteBufferNano.readString();
                } else if (readTag == 32) {
                    this.clientType = codedInputByteBufferNano.readUInt64();
                } else if (readTag == 40) {
                    this.msgType = codedInputByteBufferNano.readUInt32();
                } else if (readTag == 48) {
                    this.sourcePlatform = codedInputByteBufferNano.readUInt64();
                } else if (readTag == 58) {
                    this.channelId = codedInputByteBufferNano.readString();
                } else if (readTag == 66) {
                    if (this.skyBeatInfo == null) {
                        this.skyBeatInfo = new SkyBeatInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.skyBeatInfo);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Tag 8: field 1 read as an unsigned varint.
                this.roomId = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static NewPublicChatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewPublicChatReq(), data);
    }

    /**
     * Consumes tags up to the end of the given input or its current limit.
     */
    public static NewPublicChatReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NewPublicChatReq().mergeFrom(codedInputByteBufferNano);
    }
}
