/*
 * Pairs a numeric type code with an opaque byte payload and converts them to and from the protocol
 * buffer nano wire format. clear() sets type 0 and the library's shared empty byte array. writeTo
 * and computeSerializedSize both skip a field holding its default, so they must test the same
 * conditions.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class RoomPrepareContext extends MessageNano {
    /**
     * Shared zero-length array created lazily with double-checked locking on the library's init
     * lock.
     */
    private static volatile RoomPrepareContext[] _emptyArray;
    public byte[] dataCtx;
    public int type;

    public static RoomPrepareContext[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomPrepareContext[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomPrepareContext() {
        clear();
    }

    public static RoomPrepareContext parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomPrepareContext(), data);
    }

    public static RoomPrepareContext parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomPrepareContext().mergeFrom(input);
    }

    public RoomPrepareContext clear() {
        this.type = 0;
        // dataCtx defaults to the library's shared zero-length array rather than null.
        this.dataCtx = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeUInt32(1, this.type);
        }
        // Arrays.equals compares content, so any zero-length array is skipped, not just the shared
        // instance; e.g. a 3-byte payload writes tag 0x12, length 3 and the bytes, 5 in all.
        if (!Arrays.equals(this.dataCtx, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.dataCtx);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
        }
        if (Arrays.equals(this.dataCtx, WireFormatNano.EMPTY_BYTES)) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeBytesSize(2, this.dataCtx);
    }

    public RoomPrepareContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.type = input.readUInt32();
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited; readBytes replaces the whole array rather
                // than appending to it.
                this.dataCtx = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
