/*
 * Defines a protobuf nano message holding roomId as an unsigned 64-bit field 1 and machineCode as
 * string field 2. writeTo and computeSerializedSize both leave out a field that holds its default
 * (0 or the empty string), so they must test the same conditions or the size will not match the
 * bytes written. mergeFrom reads tags until the input ends and overwrites each field it meets. The
 * parseFrom helpers run mergeFrom on a freshly cleared instance.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartBeatReq extends MessageNano {
    /**
     * One zero-length array, created on first use and then handed to every caller instead of
     * allocating new ones.
     */
    private static volatile HeartBeatReq[] _emptyArray;
    public String machineCode;
    public long roomId;

    /**
     * Double-checked locking: the volatile field lets other threads see the array once it is set,
     * and the shared lock ensures only one array is ever stored.
     */
    public static HeartBeatReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HeartBeatReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public HeartBeatReq() {
        clear();
    }

    public HeartBeatReq clear() {
        roomId = 0;
        machineCode = "";
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        // machineCode must be non-null here; clear() starts it as the empty string, not null.
        if (!this.machineCode.equals("")) {
            output.writeString(2, this.machineCode);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            // For example, roomId 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        return !this.machineCode.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.machineCode) : size;
    }

    public HeartBeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with varint wire type (1<<3|0), and 18 is field 2 length-delimited
            // (2<<3|2).
            if (tag == 8) {
                this.roomId = input.readUInt64();
            } else if (tag == 18) {
                this.machineCode = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static HeartBeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartBeatReq(), data);
    }

    public static HeartBeatReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HeartBeatReq().mergeFrom(input);
    }
}
