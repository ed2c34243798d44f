/*
 * Defines a protobuf nano message with one unsigned 32-bit field, type, as field 1. A zero type is
 * neither written nor counted in the size, so an absent field 1 parses back as 0. mergeFrom stores
 * field 1 and skips every other tag.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartKick extends MessageNano {
    private static volatile HeartKick[] _emptyArray;
    /**
     * Held as a Java int but written as uint32, so a negative value goes on the wire as its
     * unsigned form in a 5-byte varint.
     */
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
        type = 0;
        // -1 marks the cached size as stale, forcing a recount on the next size query.
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int type = this.type;
        if (type != 0) {
            output.writeUInt32(1, type);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int type = this.type;
        // Example: type 5 costs 1 tag byte plus 1 varint byte, 2 bytes in all; type 200 needs a
        // 2-byte varint, 3 bytes in all.
        return type != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(1, type) : size;
    }

    public HeartKick mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type. Anything else is skipped, and a false from
            // parseUnknownField returns what has been read so far.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.type = input.readUInt32();
            }
        }
    }

    public static HeartKick parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartKick(), data);
    }

    /**
     * Parses from an existing stream position into a new instance, reading until the stream's tags
     * run out.
     */
    public static HeartKick parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HeartKick().mergeFrom(input);
    }
}
