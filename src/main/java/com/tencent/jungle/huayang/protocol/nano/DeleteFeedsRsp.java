/*
 * Holds one signed int32 result and converts it to and from the protobuf nano wire format. The
 * constructor and both parseFrom overloads start from clear(). computeSerializedSize and writeTo
 * test the same zero condition, so the size the library computes first matches the bytes written
 * afterwards.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteFeedsRsp extends MessageNano {
    /**
     * Shared zero-length array, built lazily under the library's lock. It is volatile so that the
     * null test in emptyArray, made outside the lock, sees a fully built array.
     */
    private static volatile DeleteFeedsRsp[] _emptyArray;
    public int result;

    public static DeleteFeedsRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeleteFeedsRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteFeedsRsp() {
        clear();
    }

    public DeleteFeedsRsp clear() {
        this.result = 0;
        // Setting -1 marks the cached serialized size as stale, so the library computes it again
        // on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int result = this.result;
        // A zero result is left out, and a reader then keeps the 0 that clear() set. Example:
        // result 5 costs one tag byte plus one value byte, 2 in all. A negative result is
        // sign-extended to ten value bytes, 11 in all.
        return result != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, result) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int result = this.result;
        if (result != 0) {
            output.writeInt32(1, result);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DeleteFeedsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). If the field repeats, the last
            // value read wins.
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DeleteFeedsRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeleteFeedsRsp(), data);
    }

    public static DeleteFeedsRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeleteFeedsRsp().mergeFrom(input);
    }
}
