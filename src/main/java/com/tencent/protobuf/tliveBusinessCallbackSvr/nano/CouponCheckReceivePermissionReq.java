/*
 * Request message made of an embedded Common block plus identifer, stockId and ext strings as
 * fields 1 to 4, encoded with the protobuf nano runtime. mergeFrom dispatches on tags with an
 * if-chain. computeSerializedSize and writeTo both skip a null common and empty strings. clear()
 * supplies the defaults that parsing falls back to for absent fields.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CouponCheckReceivePermissionReq extends MessageNano {
    private static volatile CouponCheckReceivePermissionReq[] _emptyArray;
    public Common common;
    public String ext;
    public String identifer;
    public String stockId;

    public CouponCheckReceivePermissionReq() {
        clear();
    }

    public static CouponCheckReceivePermissionReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponCheckReceivePermissionReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CouponCheckReceivePermissionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CouponCheckReceivePermissionReq(), data);
    }

    public static CouponCheckReceivePermissionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CouponCheckReceivePermissionReq().mergeFrom(input);
    }

    public CouponCheckReceivePermissionReq clear() {
        // common defaults to null rather than to an empty instance, so an unset block is omitted
        // from the wire entirely.
        this.common = null;
        this.identifer = "";
        this.stockId = "";
        this.ext = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.common != null) {
            // computeMessageSize counts the tag, the length prefix and the nested Common's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.common);
        }
        if (!this.identifer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.identifer);
        }
        if (!this.stockId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.stockId);
        }
        // The last string field returns early when empty, giving the same total as the guarded
        // additions above.
        if (this.ext.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.ext);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.common != null) {
            output.writeMessage(1, this.common);
        }
        if (!this.identifer.equals("")) {
            output.writeString(2, this.identifer);
        }
        if (!this.stockId.equals("")) {
            output.writeString(3, this.stockId);
        }
        if (!this.ext.equals("")) {
            output.writeString(4, this.ext);
        }
        super.writeTo(output);
    }

    @Override
    public CouponCheckReceivePermissionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated field-1 entry merges into the existing Common instead of replacing
                // it, so later scalar values overwrite earlier ones while fields absent from the
                // later entry are kept.
                if (this.common == null) {
                    this.common = new Common();
                }
                input.readMessage(this.common);
            } else if (tag == 18) {
                this.identifer = input.readString();
            } else if (tag == 26) {
                this.stockId = input.readString();
            } else if (tag != 34) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.ext = input.readString();
            }
        }
    }
}
