/*
 * Records a user id with a timestamp as a protocol buffer nano message; both are unsigned 64-bit
 * varints that are omitted when zero and reset to zero by clear() before parsing.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LoginHistory extends MessageNano {
    /**
     * Shared zero-length array created lazily with double-checked locking on the library's init
     * lock.
     */
    private static volatile LoginHistory[] _emptyArray;
    public long timestamp;
    public long uid;

    public static LoginHistory[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LoginHistory[0];
                }
            }
        }
        return _emptyArray;
    }

    public LoginHistory() {
        clear();
    }

    /**
     * Parses a whole byte array into a fresh instance; input that ends inside a field raises
     * InvalidProtocolBufferNanoException.
     */
    public static LoginHistory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LoginHistory(), data);
    }

    public static LoginHistory parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LoginHistory().mergeFrom(input);
    }

    public LoginHistory clear() {
        this.uid = 0;
        this.timestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero values are skipped, so uid 0 and timestamp 0 produce no bytes; e.g. uid 300 costs 3
        // bytes: tag 0x08 plus a two-byte varint.
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (this.timestamp != 0) {
            output.writeUInt64(2, this.timestamp);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.timestamp != 0) {
            // The early return still matches writeTo because the timestamp is the last field
            // counted.
            return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.timestamp);
        }
        return size;
    }

    public LoginHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and 16 is field 2, both varints; a field seen twice keeps the later
            // value.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.timestamp = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
