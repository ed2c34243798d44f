/*
 * Encodes a 32-bit count, num, and a programId string as a protocol-buffer nano message with
 * fields 1 and 2. A default of 0 or the empty string is left off the wire by both
 * computeSerializedSize and writeTo. parseFrom rebuilds an instance from bytes by clearing it and
 * running mergeFrom.
 */
package com.tencent.protobuf.tliveRoomLike.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomLikeReq extends MessageNano {
    private static volatile RoomLikeReq[] _emptyArray;
    public int num;
    public String programId;

    public static RoomLikeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomLikeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomLikeReq() {
        clear();
    }

    public RoomLikeReq clear() {
        this.num = 0;
        // Set to the empty string so the equals checks in the size and write methods never see
        // null; a caller must not assign null.
        this.programId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative num is encoded as a sign-extended 10-byte varint, so num 3 costs 2 bytes
        // while num -3 costs 11.
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
        }
        return !this.programId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.programId) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.num != 0) {
            output.writeInt32(1, this.num);
        }
        if (!this.programId.equals("")) {
            output.writeString(2, this.programId);
        }
        super.writeTo(output);
    }

    public static RoomLikeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomLikeReq(), data);
    }

    public static RoomLikeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomLikeReq().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RoomLikeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and 18 is field 2 as a length-delimited string. Other
            // tags are skipped, and a false skip result stops parsing early.
            if (tag == 8) {
                this.num = input.readInt32();
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.programId = input.readString();
            }
        }
    }
}
