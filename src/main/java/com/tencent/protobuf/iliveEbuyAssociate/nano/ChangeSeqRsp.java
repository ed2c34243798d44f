/*
 * Holds a protobuf nano message with an int32 at field 1 and a string at field 2, and converts it
 * to and from the wire format. computeSerializedSize and writeTo both skip fields left at their
 * defaults (0 and ""), so the computed size matches the bytes written. mergeFrom reads tags until
 * the input ends, overwriting the fields it knows and skipping the rest.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChangeSeqRsp extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; it is volatile so the double-checked
     * read sees it fully built.
     */
    private static volatile ChangeSeqRsp[] _emptyArray;
    public int code;
    public String msg;

    public static ChangeSeqRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChangeSeqRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeSeqRsp() {
        clear();
    }

    public ChangeSeqRsp clear() {
        this.code = 0;
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int code = this.code;
        if (code != 0) {
            // A negative code is sign-extended to ten varint bytes, so code = -1 costs 11 bytes
            // with its one-byte tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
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

    public ChangeSeqRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2, length-delimited
                // (2 << 3 | 2).
                if (readTag == 8) {
                    this.code = input.readInt32();
                } else if (readTag == 18) {
                    this.msg = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Tag 0 means the input is exhausted.
                return this;
            }
        }
    }

    public static ChangeSeqRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChangeSeqRsp(), data);
    }

    public static ChangeSeqRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ChangeSeqRsp().mergeFrom(input);
    }
}
