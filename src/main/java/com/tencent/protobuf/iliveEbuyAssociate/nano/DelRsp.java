/*
 * Holds a protobuf nano message with an int32 at field 1 and a string at field 2, converting it to
 * and from the wire format. Both fields are omitted at their defaults (0 and "") in
 * computeSerializedSize and writeTo alike. mergeFrom overwrites them from the input and skips
 * unknown fields.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DelRsp extends MessageNano {
    private static volatile DelRsp[] _emptyArray;
    public int code;
    public String msg;

    /**
     * Returns one shared zero-length array, created on first use under the library's lazy-init
     * lock; the second null check stops two threads from both creating it.
     */
    public static DelRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DelRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelRsp() {
        clear();
    }

    public DelRsp clear() {
        this.code = 0;
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int code = this.code;
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        // With code = 5 and msg "ok", field 1 takes 2 bytes and field 2 takes 1 + 1 + 2 = 4, for 6
        // in all.
        return !this.msg.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.msg) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int code = this.code;
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        super.writeTo(output);
    }

    public DelRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                if (readTag == 8) {
                    this.code = input.readInt32();
                } else if (readTag == 18) {
                    this.msg = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses the whole array into a new message and reports malformed data as
     * InvalidProtocolBufferNanoException.
     */
    public static DelRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DelRsp(), data);
    }

    public static DelRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new DelRsp().mergeFrom(input);
    }
}
