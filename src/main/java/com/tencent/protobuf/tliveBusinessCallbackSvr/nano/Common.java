/*
 * Carries an appid, a signature string and a 64-bit timestamp, encoded and decoded with the
 * protobuf nano runtime; the request messages here embed it as their field 1. clear() resets to
 * defaults, and mergeFrom reads tags until the input ends, overwriting each field with the last
 * value seen. writeTo emits only non-default fields in ascending field order, matching the count
 * computeSerializedSize returns.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Common extends MessageNano {
    private static volatile Common[] _emptyArray;
    public int appid;
    public String signature;
    public long timestamp;

    public Common() {
        clear();
    }

    public static Common[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Common parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common(), data);
    }

    public static Common parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common().mergeFrom(input);
    }

    public Common clear() {
        this.appid = 0;
        this.signature = "";
        this.timestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // appid is written as uint32: a negative int goes out as its unsigned 32-bit value and
        // readUInt32 returns the same bit pattern, so it round-trips unchanged.
        if (this.appid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.appid);
        }
        if (!this.signature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.signature);
        }
        // timestamp uses int64 varint encoding, so a negative value costs ten bytes; zero is
        // omitted and reads back as 0 through clear().
        if (this.timestamp != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.appid != 0) {
            output.writeUInt32(1, this.appid);
        }
        if (!this.signature.equals("")) {
            output.writeString(2, this.signature);
        }
        if (this.timestamp != 0) {
            output.writeInt64(3, this.timestamp);
        }
        super.writeTo(output);
    }

    @Override
    public Common mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.appid = input.readUInt32();
                    break;
                case 18:
                    this.signature = input.readString();
                    break;
                // Tag 24 is field 3 as a varint, (3 << 3) | 0; reading it as 64 bits keeps the
                // full range of timestamp.
                case 24:
                    this.timestamp = input.readInt64();
                    break;
                default:
                    // Unknown tags are skipped; a false result from the skip ends parsing with the
                    // fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
