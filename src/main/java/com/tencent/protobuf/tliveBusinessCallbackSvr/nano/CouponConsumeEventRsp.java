/*
 * Holds a two-field response, an int32 errCode (field 1) and a string errMsg (field 2), and
 * converts it to and from protobuf wire bytes with the nano runtime. computeSerializedSize and
 * writeTo both skip a field still at its default (0 or the empty string), so the two must keep
 * identical conditions or the computed size will not match the bytes written. mergeFrom reads tags
 * until the input ends and overwrites each field with the last value seen; parseFrom builds a
 * fresh instance and merges into it.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CouponConsumeEventRsp extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the library lock with double-checked locking;
     * volatile makes the published array visible to other threads.
     */
    private static volatile CouponConsumeEventRsp[] _emptyArray;
    public int errCode;
    public String errMsg;

    public static CouponConsumeEventRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponConsumeEventRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CouponConsumeEventRsp() {
        clear();
    }

    public CouponConsumeEventRsp clear() {
        this.errCode = 0;
        this.errMsg = "";
        // -1 marks the cached size as unknown, so it is computed afresh on next use instead of
        // reporting the size from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int code = this.errCode;
        if (code != 0) {
            // Example: errCode 5 costs one tag byte plus one varint byte, 2 bytes in all; a
            // negative errCode is sign-extended and costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!this.errMsg.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int code = this.errCode;
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public CouponConsumeEventRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errCode = input.readInt32();
            } else if (tag == 18) {
                this.errMsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CouponConsumeEventRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CouponConsumeEventRsp(), data);
    }

    public static CouponConsumeEventRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CouponConsumeEventRsp().mergeFrom(input);
    }
}
