/*
 * Holds a result code, an error message and a 64-bit total as a protocol-buffer nano message,
 * fields 1 to 3. computeSerializedSize and writeTo use the same per-field tests, writing a field
 * only when it is non-zero or non-empty, so the reported size equals the bytes written. parseFrom
 * starts from the defaults set by clear, and mergeFrom overwrites fields as their tags appear
 * until the input ends.
 */
package com.tencent.protobuf.tliveRoomLike.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomLikeRsp extends MessageNano {
    private static volatile RoomLikeRsp[] _emptyArray;
    public String err;
    public int ret;
    public long total;

    public static RoomLikeRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomLikeRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomLikeRsp() {
        clear();
    }

    public RoomLikeRsp clear() {
        this.ret = 0;
        // err starts empty, not null, because the size and write methods both call equals on it.
        this.err = "";
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: ret 0 contributes nothing and ret 2 contributes 2 bytes. A negative ret is
        // sign-extended and takes 11 bytes with its tag.
        int ret = this.ret;
        if (ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.err.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.err);
        }
        if (this.total != 0) {
            // The total is the last field, so its size is added and returned at once.
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.total);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int ret = this.ret;
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!this.err.equals("")) {
            output.writeString(2, this.err);
        }
        if (this.total != 0) {
            output.writeInt64(3, this.total);
        }
        // Base-class output follows the three known fields; its size is counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }

    public static RoomLikeRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomLikeRsp(), data);
    }

    public static RoomLikeRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomLikeRsp().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RoomLikeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 18 and 24 are field 1 as a varint, field 2 as a string and field 3 as a
            // varint. Anything else is skipped, and a false skip result returns the message as
            // read so far.
            if (tag == 8) {
                this.ret = input.readInt32();
            } else if (tag == 18) {
                this.err = input.readString();
            } else if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.total = input.readInt64();
            }
        }
    }
}
