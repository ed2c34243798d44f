/*
 * Holds a request with a uin, a roomID, a sig byte string and two optional room ids, and converts
 * it to and from protobuf nano format; every field except sig travels as an unsigned 64-bit
 * varint. Fields 1 to 3 are always encoded, and rootRoomID and dstRoomID only when nonzero.
 * computeSerializedSize and writeTo apply the same rule, so the computed size matches the written
 * bytes. mergeFrom reads tags 8, 16, 26, 32 and 40 back into the fields and skips any other.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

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

    public GetRoomVideoInfoReq() {
        clear();
    }

    /**
     * Restores all defaults and marks the cached size unknown with -1, so a reused instance is
     * sized again before the next write.
     */
    public GetRoomVideoInfoReq clear() {
        this.uin = 0;
        this.roomID = 0;
        this.sig = WireFormatNano.EMPTY_BYTES;
        this.rootRoomID = 0;
        this.dstRoomID = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Example: uin = 1 costs 1 + 1 = 2 bytes, roomID = 300 costs 1 + 2 = 3 because 300 needs a
     * two-byte varint, and an empty sig costs 2, giving 7 bytes before the optional ids.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID) + CodedOutputByteBufferNano.computeBytesSize(3, this.sig);
        long rootRoomID = this.rootRoomID;
        if (rootRoomID != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, rootRoomID);
        }
        // A zero dstRoomID is left off the wire, so a receiver cannot tell zero from absent; the
        // same holds for rootRoomID.
        long dstRoomID = this.dstRoomID;
        return dstRoomID != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(5, dstRoomID) : computeSerializedSize;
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

    /**
     * Tags are the field number times 8 plus the wire type: 32 is field 4 varint and 40 is field 5
     * varint. A later occurrence of a field overwrites an earlier one.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public GetRoomVideoInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 16) {
                this.roomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 26) {
                this.sig = codedInputByteBufferNano.readBytes();
            } else if (readTag == 32) {
                this.rootRoomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag != 40) {
                // Unknown tags are skipped; a false return means an end-group tag and returns the
                // message as parsed so far.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.dstRoomID = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    /**
     * Creates a new request and fills it from the whole array, throwing
     * InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static GetRoomVideoInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRoomVideoInfoReq(), data);
    }

    public static GetRoomVideoInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GetRoomVideoInfoReq().mergeFrom(codedInputByteBufferNano);
    }
}
