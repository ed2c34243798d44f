/*
 * Response message with an int32 errCode, an errMsg string and a couldGet flag as fields 1 to 3,
 * read and written with the protobuf nano runtime. The defaults set by clear() are 0, an empty
 * string and false, and they are never written. A reply carrying only defaults therefore
 * serializes to no field bytes, and parsing it yields the same defaults.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CouponCheckReceivePermissionRsp extends MessageNano {
    private static volatile CouponCheckReceivePermissionRsp[] _emptyArray;
    public boolean couldGet;
    public int errCode;
    public String errMsg;

    public CouponCheckReceivePermissionRsp() {
        clear();
    }

    public static CouponCheckReceivePermissionRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponCheckReceivePermissionRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CouponCheckReceivePermissionRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CouponCheckReceivePermissionRsp(), data);
    }

    public static CouponCheckReceivePermissionRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CouponCheckReceivePermissionRsp().mergeFrom(input);
    }

    public CouponCheckReceivePermissionRsp clear() {
        this.errCode = 0;
        this.errMsg = "";
        this.couldGet = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.errCode != 0) {
            // errCode is an int32 varint: a negative code is sign-extended and takes ten bytes,
            // while 0 is omitted.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errCode);
        }
        if (!this.errMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        // Only true is counted; at field 3 a bool takes one tag byte and one value byte.
        if (this.couldGet) {
            return size + CodedOutputByteBufferNano.computeBoolSize(3, this.couldGet);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.errCode != 0) {
            output.writeInt32(1, this.errCode);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        // false is the default, so leaving it out loses nothing on a round trip.
        if (this.couldGet) {
            output.writeBool(3, this.couldGet);
        }
        super.writeTo(output);
    }

    @Override
    public CouponCheckReceivePermissionRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and 18 is field 2; tag 24, field 3 as a varint, is handled by the
            // else branch at the end of the chain.
            if (tag == 8) {
                this.errCode = input.readInt32();
            } else if (tag == 18) {
                this.errMsg = input.readString();
            } else if (tag != 24) {
                // Unknown tags are skipped; a false result from the skip ends parsing with the
                // fields read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.couldGet = input.readBool();
            }
        }
    }
}
