/*
 * Bundles a total, an interval, a value and a programId string into a protocol-buffer nano
 * message, numbered 1 to 4 in that order. Serialization writes each field only when it is non-zero
 * or non-empty. computeSerializedSize checks the same conditions, so the size it reports matches
 * the bytes writeTo produces. parseFrom clears a new instance and hands it to mergeFrom, which
 * reads tags until the end of input.
 */
package com.tencent.protobuf.tliveRoomLike.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomLikePushData extends MessageNano {
    private static volatile RoomLikePushData[] _emptyArray;
    public long interval;
    public String programId;
    public long total;
    public long value;

    public static RoomLikePushData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomLikePushData[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomLikePushData() {
        clear();
    }

    public RoomLikePushData clear() {
        this.total = 0;
        this.interval = 0;
        this.value = 0;
        // programId must remain non-null, because the size and write methods both call equals on
        // it.
        this.programId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.total);
        }
        if (this.interval != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.interval);
        }
        if (this.value != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.value);
        }
        // Example: programId "r1" adds 1 tag byte, 1 length byte and 2 content bytes, 4 in all.
        // Any negative 64-bit field above costs 11 bytes with its tag.
        return !this.programId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.programId) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.total != 0) {
            output.writeInt64(1, this.total);
        }
        if (this.interval != 0) {
            output.writeInt64(2, this.interval);
        }
        if (this.value != 0) {
            output.writeInt64(3, this.value);
        }
        if (!this.programId.equals("")) {
            output.writeString(4, this.programId);
        }
        // Base-class output is appended last; its size is counted at the start of
        // computeSerializedSize.
        super.writeTo(output);
    }

    public static RoomLikePushData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomLikePushData(), data);
    }

    public static RoomLikePushData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomLikePushData().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RoomLikePushData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are varint fields 1 to 3. Tag 34 is field 4 as a length-delimited
            // string (4 times 8 plus 2). Repeated fields overwrite earlier values.
            if (tag == 8) {
                this.total = input.readInt64();
            } else if (tag == 16) {
                this.interval = input.readInt64();
            } else if (tag == 24) {
                this.value = input.readInt64();
            } else if (tag != 34) {
                // Skips unrecognised tags; a false return ends parsing with what has been read so
                // far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.programId = input.readString();
            }
        }
    }
}
