/*
 * Defines a response with an int32 errCode (field 1) and a string errMsg (field 2) and moves it to
 * and from protobuf wire bytes through the nano runtime. Both the size calculation and the writer
 * omit a field left at 0 or the empty string. They must stay in step, since the size result is
 * cached and used to frame the output. mergeFrom loops over tags until the end of input and keeps
 * the last value seen for each field.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CouponSelectEventRsp extends MessageNano {
    private static volatile CouponSelectEventRsp[] _emptyArray;
    public int errCode;
    public String errMsg;

    public static CouponSelectEventRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponSelectEventRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CouponSelectEventRsp() {
        clear();
    }

    public CouponSelectEventRsp clear() {
        this.errCode = 0;
        this.errMsg = "";
        // Invalidates the cached size so it is recomputed after the reset rather than reporting
        // the old message's length.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int code = this.errCode;
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!this.errMsg.equals("")) {
            // Example: errMsg "ok" adds 4 bytes: one tag byte, one length byte and two UTF-8
            // bytes.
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
    public CouponSelectEventRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 × 8 + 0); tag 18 is field 2,
            // length-delimited (2 × 8 + 2).
            if (tag == 8) {
                this.errCode = input.readInt32();
            } else if (tag == 18) {
                this.errMsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CouponSelectEventRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CouponSelectEventRsp(), data);
    }

    public static CouponSelectEventRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CouponSelectEventRsp().mergeFrom(input);
    }
}
