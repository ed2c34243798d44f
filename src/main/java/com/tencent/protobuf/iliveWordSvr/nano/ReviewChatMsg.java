/*
 * Holds chat fields (room, program, channel, client and platform values plus a nested MsgContent)
 * and converts them to and from protobuf wire format. For the fields it shares with
 * NewPublicChatReq (numbers 1, 2, 3, 4, 6, 7) the numbers and wire types match, so those fields
 * decode the same from either type's bytes. computeSerializedSize and writeTo use identical skip
 * rules, and mergeFrom fills fields from tags until input ends.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReviewChatMsg extends MessageNano {
    private static volatile ReviewChatMsg[] _emptyArray;
    /**
     * Must stay non-null, like programId, since the size and write methods call equals on it.
     */
    public String channelId;
    public long clientType;
    /**
     * Null means absent; mergeFrom creates it on the first tag 18.
     */
    public MsgContent msgContent;
    public String programId;
    public long roomId;
    public long sourcePlatform;

    public static ReviewChatMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReviewChatMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReviewChatMsg() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so the next size query
     * recomputes.
     */
    public ReviewChatMsg clear() {
        this.roomId = 0L;
        this.msgContent = null;
        this.programId = "";
        this.clientType = 0L;
        this.sourcePlatform = 0L;
        this.channelId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            // Example: roomId 1 costs 2 bytes, one tag byte and one varint byte; a negative value
            // takes 10 varint bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        MsgContent msgContent = this.msgContent;
        if (msgContent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, msgContent);
        }
        if (!this.programId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.programId);
        }
        long clientType = this.clientType;
        if (clientType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, clientType);
        }
        long sourcePlatform = this.sourcePlatform;
        if (sourcePlatform != 0) {
            // Uses field number 6, the same as sourcePlatform in NewPublicChatReq.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(6, sourcePlatform);
        }
        // An empty channelId adds nothing, matching the skip in writeTo.
        return !this.channelId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(7, this.channelId) : computeSerializedSize;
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
        long sourcePlatform = this.sourcePlatform;
        if (sourcePlatform != 0) {
            codedOutputByteBufferNano.writeUInt64(6, sourcePlatform);
        }
        if (!this.channelId.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.channelId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReviewChatMsg mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag == 18) {
                    // Reuses an existing MsgContent so repeated occurrences merge instead of
                    // replacing it.
                    if (this.msgContent == null) {
                        this.msgContent = new MsgContent();
                    }
                    codedInputByteBufferNano.readMessage(this.msgContent);
                } else if (readTag == 26) {
                    this.programId = codedInputByteBufferNano.readString();
                } else if (readTag == 32) {
                    this.clientType = codedInputByteBufferNano.readUInt64();
                } else if (readTag == 48) {
                    this.sourcePlatform = codedInputByteBufferNano.readUInt64();
                } else if (readTag == 58) {
                    this.channelId = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.roomId = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    /**
     * Parses a full byte array into a new instance; bad bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReviewChatMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReviewChatMsg(), data);
    }

    public static ReviewChatMsg parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ReviewChatMsg().mergeFrom(codedInputByteBufferNano);
    }
}
