/*
 * Holds a signed int32 result and an error message string and converts them to and from the
 * protobuf nano wire format. Each field is left out of the encoding at its default (0 or an empty
 * string), so a parsed message shows those defaults for anything not sent.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteRoomCoverRsp extends MessageNano {
    private static volatile DeleteRoomCoverRsp[] _emptyArray;
    /**
     * Must be non-null, because the size and write paths call equals on it.
     */
    public String errmsg;
    public int result;

    public static DeleteRoomCoverRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeleteRoomCoverRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteRoomCoverRsp() {
        clear();
    }

    public DeleteRoomCoverRsp clear() {
        this.result = 0;
        this.errmsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int result = this.result;
        if (result != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, result);
        }
        // Example: result 1 and errmsg "bad" give 2 bytes for field 1, plus a tag byte, a length
        // byte and 3 text bytes for field 2, 7 in all.
        return !this.errmsg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errmsg) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int result = this.result;
        // A negative result is sign-extended and written as ten varint bytes, matching what
        // computeInt32Size counted.
        if (result != 0) {
            output.writeInt32(1, result);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DeleteRoomCoverRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, and tag 18 is field 2, length-delimited. A repeated
            // field overwrites the earlier value.
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (tag == 18) {
                this.errmsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DeleteRoomCoverRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeleteRoomCoverRsp(), data);
    }

    public static DeleteRoomCoverRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeleteRoomCoverRsp().mergeFrom(input);
    }
}
