/*
 * Defines a protobuf nano message with three fields: roomId as unsigned 64-bit field 1,
 * machineCode as string field 2 and extData as string field 3. writeTo and computeSerializedSize
 * emit a field only when it differs from its default (0 or the empty string), and they apply the
 * same checks in the same order. mergeFrom overwrites only the fields present in the input, so
 * merging into a used instance keeps its other values.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartBeatV2Req extends MessageNano {
    /**
     * A shared zero-length array, created on first call under the library-wide lock and then
     * reused.
     */
    private static volatile HeartBeatV2Req[] _emptyArray;
    public String extData;
    public String machineCode;
    public long roomId;

    public static HeartBeatV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HeartBeatV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public HeartBeatV2Req() {
        clear();
    }

    public HeartBeatV2Req clear() {
        roomId = 0;
        machineCode = "";
        // Both strings must stay non-null, because writeTo and computeSerializedSize call equals
        // on them directly.
        extData = "";
        // Resets the cached size to "not computed", so a later size query reflects the cleared
        // fields.
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        if (!this.machineCode.equals("")) {
            output.writeString(2, this.machineCode);
        }
        if (!this.extData.equals("")) {
            output.writeString(3, this.extData);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        if (!this.machineCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.machineCode);
        }
        // A string costs tag + length varint + UTF-8 bytes; for example, extData "abc" adds 1 + 1
        // + 3 = 5 bytes.
        return !this.extData.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.extData) : size;
    }

    public HeartBeatV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags combine field number and wire type: 8 is field 1 varint, 18 is field 2
            // length-delimited and 26 is field 3 length-delimited.
            if (tag == 8) {
                this.roomId = input.readUInt64();
            } else if (tag == 18) {
                this.machineCode = input.readString();
            } else if (tag == 26) {
                this.extData = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static HeartBeatV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartBeatV2Req(), data);
    }

    public static HeartBeatV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HeartBeatV2Req().mergeFrom(input);
    }
}
