/*
 * Holds a result code, an error text, a data string and a 64-bit total as a protocol-buffer nano
 * message, numbered 1 to 4 in that order. Each field is written only when it differs from its
 * default of zero or the empty string. computeSerializedSize applies the same tests, so its count
 * agrees with writeTo. parseFrom starts from the defaults set by clear and lets mergeFrom set
 * whichever fields arrive.
 */
package com.tencent.protobuf.tliveRoomLike.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRoomLikeNumRsp extends MessageNano {
    private static volatile GetRoomLikeNumRsp[] _emptyArray;
    public String data;
    public String err;
    public int ret;
    public long total;

    public static GetRoomLikeNumRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRoomLikeNumRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomLikeNumRsp() {
        clear();
    }

    public GetRoomLikeNumRsp clear() {
        this.ret = 0;
        this.err = "";
        // Strings start empty, not null, because size and write call equals on them; assigning
        // null to err or data makes those methods throw.
        this.data = "";
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int ret = this.ret;
        // A negative ret is sign-extended to a 10-byte varint, so -1 costs 11 bytes with its tag
        // while 1 costs 2.
        if (ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.err.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.err);
        }
        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.data);
        }
        if (this.total != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.total);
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
        if (!this.data.equals("")) {
            output.writeString(3, this.data);
        }
        if (this.total != 0) {
            output.writeInt64(4, this.total);
        }
        // Base-class bytes are appended after the four known fields; computeSerializedSize counts
        // them first.
        super.writeTo(output);
    }

    public static GetRoomLikeNumRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRoomLikeNumRsp(), data);
    }

    public static GetRoomLikeNumRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRoomLikeNumRsp().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GetRoomLikeNumRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 32 are varint fields 1 and 4. Tags 18 and 26 are length-delimited fields
            // 2 and 3 (field number times 8 plus wire type 2). A later copy of a field replaces
            // the earlier one.
            if (tag == 8) {
                this.ret = input.readInt32();
            } else if (tag == 18) {
                this.err = input.readString();
            } else if (tag == 26) {
                this.data = input.readString();
            } else if (tag != 32) {
                // Unrecognised tags are skipped; a false return ends parsing early, keeping the
                // fields read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.total = input.readInt64();
            }
        }
    }
}
