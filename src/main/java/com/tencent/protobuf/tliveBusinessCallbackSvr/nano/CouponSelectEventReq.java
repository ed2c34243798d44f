/*
 * Carries a seven-field request (a nested Common message, identifer, eventTime, stockId, couponId,
 * ext and shopId) and encodes or decodes it with the nano protobuf runtime. Fields are written in
 * field-number order. Any field at its default (null message, 0 or empty string) is left out of
 * both the size and the bytes. Parsing walks tags in a loop and overwrites scalars. A repeated
 * Common entry is merged into the existing instance rather than replacing it.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CouponSelectEventReq extends MessageNano {
    private static volatile CouponSelectEventReq[] _emptyArray;
    public Common common;
    public String couponId;
    public long eventTime;
    public String ext;
    public String identifer;
    public String shopId;
    public String stockId;

    public static CouponSelectEventReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponSelectEventReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CouponSelectEventReq() {
        clear();
    }

    /**
     * Resets every field to its proto default; the strings must be "" rather than null, because
     * the size and write paths call equals on them and would throw NullPointerException on null.
     */
    public CouponSelectEventReq clear() {
        this.common = null;
        this.identifer = "";
        this.eventTime = 0;
        this.stockId = "";
        this.couponId = "";
        this.ext = "";
        this.shopId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A nested message costs its tag, a length prefix and the nested message's own serialized
        // size.
        Common commonMessage = this.common;
        if (commonMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonMessage);
        }
        if (!this.identifer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.identifer);
        }
        long time = this.eventTime;
        if (time != 0) {
            // Example: eventTime 1 costs 2 bytes (tag plus one varint byte); the varint grows one
            // byte per 7 bits of value, and a negative value costs 11.
            size += CodedOutputByteBufferNano.computeInt64Size(3, time);
        }
        if (!this.stockId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.stockId);
        }
        if (!this.couponId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.couponId);
        }
        if (!this.ext.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.ext);
        }
        if (!this.shopId.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(7, this.shopId);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Common commonMessage = this.common;
        if (commonMessage != null) {
            output.writeMessage(1, commonMessage);
        }
        if (!this.identifer.equals("")) {
            output.writeString(2, this.identifer);
        }
        long time = this.eventTime;
        if (time != 0) {
            output.writeInt64(3, time);
        }
        if (!this.stockId.equals("")) {
            output.writeString(4, this.stockId);
        }
        if (!this.couponId.equals("")) {
            output.writeString(5, this.couponId);
        }
        if (!this.ext.equals("")) {
            output.writeString(6, this.ext);
        }
        if (!this.shopId.equals("")) {
            output.writeString(7, this.shopId);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public CouponSelectEventReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type; if common already exists, a
            // second occurrence merges its fields into it instead of starting over.
            if (tag == 10) {
                if (this.common == null) {
                    this.common = new Common();
                }
                input.readMessage(this.common);
            } else if (tag == 18) {
                // Each string tag (18, 34, 42, 50, 58) is field number times 8 plus wire type 2,
                // so 18 is field 2; a repeated occurrence replaces the earlier value.
                this.identifer = input.readString();
            } else if (tag == 24) {
                this.eventTime = input.readInt64();
            } else if (tag == 34) {
                this.stockId = input.readString();
            } else if (tag == 42) {
                this.couponId = input.readString();
            } else if (tag == 50) {
                this.ext = input.readString();
            } else if (tag == 58) {
                this.shopId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding of this
     * message.
     */
    public static CouponSelectEventReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CouponSelectEventReq(), data);
    }

    public static CouponSelectEventReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CouponSelectEventReq().mergeFrom(input);
    }
}
