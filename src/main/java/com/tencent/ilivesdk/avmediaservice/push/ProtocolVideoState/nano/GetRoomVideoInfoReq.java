/*
 * Builds and parses a protobuf nano request holding a uin, a room ID, a sig byte field and two
 * optional room IDs, with every 64-bit value carried in a Java long. Fields 1 to 3 are always
 * written, while rootRoomID and dstRoomID are written only when non-zero. computeSerializedSize()
 * applies the same conditions, so the size it reports matches what writeTo() emits. mergeFrom()
 * reads tags until end of input, assigning each known field and skipping the rest.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRoomVideoInfoReq extends MessageNano {
    private static volatile GetRoomVideoInfoReq[] _emptyArray;
    public long dstRoomID;
    public long roomID;
    public long rootRoomID;
    public byte[] sig;
    public long uin;

    public GetRoomVideoInfoReq() {
        clear();
    }

    public static GetRoomVideoInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRoomVideoInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetRoomVideoInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRoomVideoInfoReq(), data);
    }

    public GetRoomVideoInfoReq clear() {
        this.uin = 0;
        this.roomID = 0;
        this.sig = WireFormatNano.EMPTY_BYTES;
        this.rootRoomID = 0;
        this.dstRoomID = 0;
        // -1 tells the library the cached size is invalid, forcing recomputation on the next size
        // request.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Zero values of uin and roomID still cost bytes: a uin of 0 is a tag byte plus a one-byte
        // varint, 2 bytes.
        int serializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID) + CodedOutputByteBufferNano.computeBytesSize(3, this.sig);
        long rootRoomID = this.rootRoomID;
        if (rootRoomID != 0) {
            serializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, rootRoomID);
        }
        long dstRoomID = this.dstRoomID;
        // A negative dstRoomID, which is an unsigned value above Long.MAX_VALUE, is non-zero and
        // costs the full ten-byte varint.
        return dstRoomID != 0 ? serializedSize + CodedOutputByteBufferNano.computeUInt64Size(5, dstRoomID) : serializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeUInt64(1, this.uin);
        codedOutputByteBufferNano.writeUInt64(2, this.roomID);
        codedOutputByteBufferNano.writeBytes(3, this.sig);
        long rootRoomID = this.rootRoomID;
        if (rootRoomID != 0) {
            codedOutputByteBufferNano.writeUInt64(4, rootRoomID);
        }
        long dstRoomID = this.dstRoomID;
        if (dstRoomID != 0) {
            codedOutputByteBufferNano.writeUInt64(5, dstRoomID);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static GetRoomVideoInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GetRoomVideoInfoReq().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GetRoomVideoInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Because each branch assigns, merging into a populated request overwrites every field
        // present in the input and leaves the rest unchanged.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 8, 16, 32 and 40 are fields 1, 2, 4 and 5 as varints; 26 is field 3 with the
            // length-delimited wire type.
            if (readTag == 8) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 16) {
                this.roomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 26) {
                this.sig = codedInputByteBufferNano.readBytes();
            } else if (readTag == 32) {
                this.rootRoomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 40) {
                this.dstRoomID = codedInputByteBufferNano.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
