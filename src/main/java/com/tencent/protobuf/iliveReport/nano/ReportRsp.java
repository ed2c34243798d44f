/*
 * Carries a reply's result code (field 1, varint) and error text (field 2, string). Each is left
 * off the wire while it is zero or empty. The parse entry points build a cleared instance and let
 * mergeFrom fill it tag by tag.
 */
package com.tencent.protobuf.iliveReport.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReportRsp extends MessageNano {
    private static volatile ReportRsp[] _emptyArray;
    /**
     * Must not be null, because sizing and writing call equals on it; clear sets it to the empty
     * string.
     */
    public String errMsg;
    public int retCode;

    public ReportRsp() {
        this.clear();
    }

    public static ReportRsp[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReportRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportRsp(), data);
    }

    public ReportRsp clear() {
        this.retCode = 0;
        this.errMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Adds each field's size only when it will be written. For example, retCode = 1 with
        // errMsg = "ok" costs 2 bytes for field 1 (tag plus value) and 4 bytes for field 2 (tag,
        // length and two characters), 6 in all.
        int size = super.computeSerializedSize();
        int code = this.retCode;
        int total = size;
        if (code != 0) {
            total = size + CodedOutputByteBufferNano.computeUInt32Size(1, code);
        }
        size = total;
        if (!this.errMsg.equals("")) {
            size = total + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int code = this.retCode;
        if (code != 0) {
            output.writeUInt32(1, code);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        super.writeTo(output);
    }

    public static ReportRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportRsp().mergeFrom(input);
    }

    @Override
    public ReportRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            // A tag of 8 is field 1 as a varint, 18 is field 2 as length-delimited, and 0 means
            // end of input.
            if ((tag = input.readTag()) == 0) return this;
            if (tag == 8) {
                this.retCode = input.readUInt32();
                continue;
            }
            if (tag == 18) {
                this.errMsg = input.readString();
                continue;
            }
            // Other tags are skipped; false from parseUnknownField marks an end-group tag and ends
            // the message.
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        } while (true);
    }
}
