/*
 * Holds four 64-bit settings as a protocol-buffer nano message and converts them to and from the
 * wire format. Callers either build an instance, set the public fields and serialize it, or call
 * parseFrom. parseFrom starts from the zeroed defaults that clear sets and fills fields through
 * mergeFrom. computeSerializedSize and writeTo apply the same non-zero tests to the same fields in
 * the same order, so the byte count matches what is written. A change to one of them must be
 * mirrored in the other and in the tag checks of mergeFrom.
 */
package com.tencent.protobuf.tliveRoomLike.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfInfo extends MessageNano {
    /**
     * Shared zero-length array, created once on the first call to emptyArray under the library's
     * lazy-init lock. It is volatile so the second, locked check sees a fully published array.
     */
    private static volatile ConfInfo[] _emptyArray;
    public long interval;
    public long maxValue;
    public long minValue;
    public long pushLimit;

    public static ConfInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConfInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ConfInfo() {
        clear();
    }

    public ConfInfo clear() {
        this.interval = 0;
        this.minValue = 0;
        this.maxValue = 0;
        this.pushLimit = 0;
        // -1 marks any cached serialized size as stale, so the next size query recomputes it from
        // the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the default and is not written at all, so a reader cannot tell zero from absent.
        // Example: interval 5 costs one tag byte plus one varint byte, 2 bytes in all. A negative
        // value is sign-extended and always takes 10 varint bytes plus the tag.
        if (this.interval != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.interval);
        }
        if (this.minValue != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.minValue);
        }
        if (this.maxValue != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.maxValue);
        }
        if (this.pushLimit != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.pushLimit);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.interval != 0) {
            output.writeInt64(1, this.interval);
        }
        if (this.minValue != 0) {
            output.writeInt64(2, this.minValue);
        }
        if (this.maxValue != 0) {
            output.writeInt64(3, this.maxValue);
        }
        if (this.pushLimit != 0) {
            output.writeInt64(4, this.pushLimit);
        }
        // Base-class output is appended after the four fields; its size is already counted at the
        // start of computeSerializedSize.
        super.writeTo(output);
    }

    public static ConfInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ConfInfo(), data);
    }

    public static ConfInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ConfInfo().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ConfInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tag after tag until readTag returns 0, meaning end of data. Each tag is the field
        // number times 8 plus the wire type, so 8, 16, 24 and 32 are fields 1 to 4 as varints. A
        // field that appears twice keeps its later value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.interval = input.readInt64();
            } else if (tag == 16) {
                this.minValue = input.readInt64();
            } else if (tag == 24) {
                this.maxValue = input.readInt64();
            } else if (tag != 32) {
                // Any other tag is skipped; a false return ends parsing here, keeping the fields
                // read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.pushLimit = input.readInt64();
            }
        }
    }
}
