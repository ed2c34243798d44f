/*
 * Defines a protobuf-nano request with a 64-bit tinyid, a 64-bit amt and two byte-array fields, pf
 * and billNo, as fields 1 to 4. The constructor clears the numbers to zero and both arrays to the
 * shared empty byte array. All four fields are written unconditionally. mergeFrom() assigns any of
 * them found in the input.
 */
package com.tencent.protobuf.ilivePayGiftForOpensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QzoneConsumeReq extends MessageNano {
    private static volatile QzoneConsumeReq[] _emptyArray;
    public long amt;
    public byte[] billNo;
    public byte[] pf;
    public long tinyid;

    public QzoneConsumeReq() {
        clear();
    }

    public static QzoneConsumeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QzoneConsumeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static QzoneConsumeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QzoneConsumeReq(), data);
    }

    public static QzoneConsumeReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new QzoneConsumeReq().mergeFrom(input);
    }

    public QzoneConsumeReq clear() {
        tinyid = 0;
        amt = 0;
        pf = WireFormatNano.EMPTY_BYTES;
        billNo = WireFormatNano.EMPTY_BYTES;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Every field counts even at its default. A cleared instance is 8 bytes: two zero varints
        // and two empty byte fields, each a one-byte tag plus one byte of value or length.
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.tinyid);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.amt);
        size += CodedOutputByteBufferNano.computeBytesSize(3, this.pf);
        return size + CodedOutputByteBufferNano.computeBytesSize(4, this.billNo);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeUInt64(1, this.tinyid);
        output.writeUInt64(2, this.amt);
        output.writeBytes(3, this.pf);
        output.writeBytes(4, this.billNo);
        super.writeTo(output);
    }

    @Override
    public QzoneConsumeReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 26 and 34 are fields 3 and 4 as length-delimited bytes. The varint tags 8 and
            // 16 are fields 1 and 2. Anything else is skipped, or ends parsing on a false return.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.billNo = input.readBytes();
                        }
                    } else {
                        this.pf = input.readBytes();
                    }
                } else {
                    this.amt = input.readUInt64();
                }
            } else {
                this.tinyid = input.readUInt64();
            }
        }
    }
}
