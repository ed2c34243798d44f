/*
 * Holds three values (a string named iP, an unsigned timestamp and a message id) and converts them
 * to and from protobuf wire format. computeSerializedSize and writeTo skip empty strings and a
 * zero timestamp the same way, and mergeFrom reads the fields back by tag until input ends.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReviewExtInfo extends MessageNano {
    /**
     * Lazily created shared empty array handed out by emptyArray, built once under the nano lock.
     */
    private static volatile ReviewExtInfo[] _emptyArray;
    public String iP;
    public String msgId;
    public long timestamp;

    public static ReviewExtInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReviewExtInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReviewExtInfo() {
        clear();
    }

    /**
     * Strings reset to empty, not null, because the size and write methods call equals on them;
     * cachedSize -1 forces a fresh size.
     */
    public ReviewExtInfo clear() {
        this.iP = "";
        this.timestamp = 0L;
        this.msgId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.iP.equals("")) {
            // A non-empty string costs tag, length varint and UTF-8 bytes: an 11-character ASCII
            // iP takes 1 + 1 + 11 = 13 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.iP);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            // Zero is omitted, so a timestamp of 0 and no timestamp look the same to a reader.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
        }
        return !this.msgId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.msgId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.iP.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.iP);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            codedOutputByteBufferNano.writeUInt64(2, timestamp);
        }
        if (!this.msgId.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.msgId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReviewExtInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.iP = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                this.timestamp = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 26) {
                this.msgId = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ReviewExtInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReviewExtInfo(), data);
    }

    public static ReviewExtInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ReviewExtInfo().mergeFrom(codedInputByteBufferNano);
    }
}
