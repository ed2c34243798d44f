/*
 * Wraps one unsigned 32-bit field, type, as field 1 under tag 8 (field 1 shifted left 3, wire type
 * 0) and converts it to and from the wire format. Zero is the default and is left out of both the
 * output and the computed size.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartKick extends MessageNano {
    private static volatile HeartKick[] _emptyArray;
    public int type;

    public static HeartKick[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HeartKick[0];
                }
            }
        }
        return _emptyArray;
    }

    public HeartKick() {
        clear();
    }

    public HeartKick clear() {
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            // For type 5 this writes the tag byte 8 then the byte 5, two bytes in all, which
            // matches what computeUInt32Size(1, 5) reports.
            output.writeUInt32(1, this.type);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
        }
        return size;
    }

    public HeartKick mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // If tag 8 appears more than once, the last value read is kept.
                this.type = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Other tags are skipped; a false return from parseUnknownField ends parsing.
                return this;
            }
        }
    }

    public static HeartKick parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartKick(), data);
    }

    public static HeartKick parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HeartKick().mergeFrom(input);
    }
}
