/*
 * Encodes and decodes result (field 1, signed int32), errmsg (field 2, string) and
 * abnormalExpireTime (field 3, unsigned 64-bit varint). Size computation and writing both skip
 * zero numbers and empty strings, so an omitted field decodes back to 0 or "". The parseFrom
 * overloads decode into a new cleared instance, and mergeFrom loops over tags until the input is
 * exhausted.
 */
package com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetTranscodingTemplateRsp extends MessageNano {

    private static volatile SetTranscodingTemplateRsp[] _emptyArray;
    public long abnormalExpireTime;
    public String errmsg;
    public int result;

    /**
     * Returns a lazily created shared empty array, guarded by double-checked locking on the
     * volatile field and the library lock.
     */
    public static SetTranscodingTemplateRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetTranscodingTemplateRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetTranscodingTemplateRsp() {
        clear();
    }

    public SetTranscodingTemplateRsp clear() {
        result = 0;
        errmsg = "";
        abnormalExpireTime = 0L;
        // Invalidates the cached size so the next query recomputes it from the reset fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Int32 values are sign-extended to 64 bits on the wire, so result -1 costs 1 tag byte
        // plus 10 value bytes, 11 in total, while result 1 costs 2.
        if (this.result != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.result);
        }
        // errmsg must be non-null since equals is called on it.
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        if (this.abnormalExpireTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.abnormalExpireTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.result != 0) {
            // Field order and skip conditions mirror computeSerializedSize. The base class writes
            // its part last, after the three fields.
            output.writeInt32(1, this.result);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        if (this.abnormalExpireTime != 0L) {
            output.writeUInt64(3, this.abnormalExpireTime);
        }
        super.writeTo(output);
    }

    public static SetTranscodingTemplateRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new SetTranscodingTemplateRsp().mergeFrom(input);
    }

    @Override
    public SetTranscodingTemplateRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 as a varint, (1 << 3) | 0; tag 18 is field 2 length-delimited;
                // tag 24 is field 3 as a varint.
                case 8: {
                    this.result = input.readInt32();
                    break;
                }
                case 18: {
                    this.errmsg = input.readString();
                    break;
                }
                case 24: {
                    // Unsigned values beyond Long.MAX_VALUE come back as negative longs, because
                    // the raw 64 bits are kept.
                    this.abnormalExpireTime = input.readUInt64();
                    break;
                }
                default: {
                    // Unknown fields are skipped, not kept. An end-group tag ends the loop early
                    // with the fields decoded so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SetTranscodingTemplateRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetTranscodingTemplateRsp(), data);
    }
}
