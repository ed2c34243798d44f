/*
 * Holds two unsigned 64-bit values, flag and timestamp, as a protobuf nano message and converts
 * them to and from the wire format. The constructor calls clear, so a new instance starts with
 * both fields at zero and no cached size, and both parseFrom overloads fill such an instance
 * through mergeFrom. computeSerializedSize and writeTo both skip a field whose value is zero, so
 * the size they report matches the bytes written, and a zero field takes no bytes and reads back
 * as zero.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ckvShieldInfo extends MessageNano {
    /**
     * Shared zero-length array, created on first use under the library's lazy-init lock with a
     * second null check inside; volatile lets other threads see the finished array.
     */
    private static volatile ckvShieldInfo[] _emptyArray;
    public long flag;
    public long timestamp;

    public static ckvShieldInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ckvShieldInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ckvShieldInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ckvShieldInfo) MessageNano.mergeFrom(new ckvShieldInfo(), data);
    }

    public static ckvShieldInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ckvShieldInfo().mergeFrom(input);
    }

    public ckvShieldInfo() {
        clear();
    }

    public ckvShieldInfo clear() {
        this.flag = 0;
        this.timestamp = 0;
        // -1 marks the serialized size as not yet computed, so a size cached before clear is not
        // reused for the reset values.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long flagValue = this.flag;
        if (flagValue != 0) {
            // Field 1 is counted only when nonzero, the same condition writeTo uses.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, flagValue);
        }
        long timestampValue = this.timestamp;
        return timestampValue != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(2, timestampValue) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long flagValue = this.flag;
        if (flagValue != 0) {
            output.writeUInt64(1, flagValue);
        }
        long timestampValue = this.timestamp;
        if (timestampValue != 0) {
            output.writeUInt64(2, timestampValue);
        }
        super.writeTo(output);
    }

    public ckvShieldInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the loop with the fields read
            // so far.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag joins field number and wire type as (number << 3) | type, so field 1 as a
            // varint is 8 and field 2 is 16.
            if (tag == 8) {
                this.flag = input.readUInt64();
            } else if (tag == 16) {
                this.timestamp = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
