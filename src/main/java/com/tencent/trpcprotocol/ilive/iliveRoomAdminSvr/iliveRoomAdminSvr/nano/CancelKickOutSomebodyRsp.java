/*
 * Response with a signed result code and an error text, encoded and decoded through the protobuf
 * nano runtime; a zero code and empty text are the defaults and are left off the wire.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CancelKickOutSomebodyRsp extends MessageNano {
    private static volatile CancelKickOutSomebodyRsp[] _emptyArray;
    public String errMsg;
    public int ret;

    /**
     * Lazily creates one shared empty array; the inner null check under the lock keeps racing
     * callers to a single instance.
     */
    public static CancelKickOutSomebodyRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CancelKickOutSomebodyRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CancelKickOutSomebodyRsp() {
        clear();
    }

    public static CancelKickOutSomebodyRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CancelKickOutSomebodyRsp(), data);
    }

    /**
     * Sets the defaults, leaving errMsg as non-null empty text, and marks the cached size stale so
     * it is recomputed.
     */
    public CancelKickOutSomebodyRsp clear() {
        this.ret = 0;
        this.errMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative ret is sign-extended to a 10-byte varint, so -1 costs 11 bytes while 1 costs
        // 2; errMsg adds a tag byte, a length varint and its UTF-8 bytes.
        int ret = this.ret;
        if (ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        return !this.errMsg.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int ret = this.ret;
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public CancelKickOutSomebodyRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads fields until end of input: tag 8 is field 1 as a varint and tag 18 is field 2 as
        // length-delimited. A later copy of a field replaces the earlier value, and unknown fields
        // are skipped.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.ret = input.readInt32();
                } else if (tag == 18) {
                    this.errMsg = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static CancelKickOutSomebodyRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CancelKickOutSomebodyRsp().mergeFrom(input);
    }
}
