/*
 * Encodes and decodes a request carrying a 64-bit uid, a 32-bit roomid and a 64-bit u64Roomid in
 * the protobuf nano wire format. computeSerializedSize and writeTo visit the fields in the same
 * order with the same skip rule, so the size reported beforehand matches the bytes written.
 * mergeFrom maps each incoming tag back to its field.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordLiveCodeReq extends MessageNano {
    /**
     * Shared zero-length array built once; volatile so the double-checked read sees it fully
     * assigned.
     */
    private static volatile RecordLiveCodeReq[] _emptyArray;
    public int roomid;
    public long u64Roomid;
    public long uid;

    public static RecordLiveCodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecordLiveCodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordLiveCodeReq() {
        clear();
    }

    public RecordLiveCodeReq clear() {
        this.uid = 0;
        this.roomid = 0;
        this.u64Roomid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // uid and roomid are always counted, even at zero. For example, uid 300 takes one tag byte
        // plus two varint bytes, and a negative roomid takes eleven bytes because int32 is
        // sign-extended to ten varint bytes.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.uid) + CodedOutputByteBufferNano.computeInt32Size(2, this.roomid);
        long u64Roomid = this.u64Roomid;
        return u64Roomid != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(3, u64Roomid) : computeSerializedSize;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt64(1, this.uid);
        output.writeInt32(2, this.roomid);
        long u64Roomid = this.u64Roomid;
        if (u64Roomid != 0) {
            output.writeUInt64(3, u64Roomid);
        }
        super.writeTo(output);
    }

    @Override
    public RecordLiveCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            // readTag returns 0 when the input is used up.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.uid = input.readInt64();
            } else if (readTag == 16) {
                this.roomid = input.readInt32();
            } else if (readTag == 24) {
                this.u64Roomid = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    public static RecordLiveCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecordLiveCodeReq(), data);
    }

    public static RecordLiveCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RecordLiveCodeReq().mergeFrom(input);
    }
}
