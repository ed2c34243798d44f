/*
 * Carries two unsigned 64-bit numbers, clientType and sourcePlatform, as fields 1 and 2, and
 * encodes and decodes them in protobuf form. A field equal to 0 is left out when written and when
 * sized. Because clear sets both fields to 0, a round trip of a zero value still gives 0.
 * mergeFrom keeps reading until the input ends, and the parseFrom methods run it on a fresh
 * instance.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SecurityExt extends MessageNano {
    private static volatile SecurityExt[] _emptyArray;
    public long clientType;
    public long sourcePlatform;

    public static SecurityExt[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SecurityExt[0];
                }
            }
        }
        return _emptyArray;
    }

    public SecurityExt() {
        clear();
    }

    public SecurityExt clear() {
        this.clientType = 0;
        this.sourcePlatform = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each value is stored in a signed long but written as uint64, so a negative value takes the
     * full ten varint bytes plus one tag byte.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.clientType != 0) {
            output.writeUInt64(1, this.clientType);
        }
        if (this.sourcePlatform != 0) {
            output.writeUInt64(2, this.sourcePlatform);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.clientType);
        }
        if (this.sourcePlatform != 0) {
            // Returning early here adds the last field exactly as the other branch does; with
            // clientType 1 and sourcePlatform 0 the total is 2 bytes.
            return size + CodedOutputByteBufferNano.computeUInt64Size(2, this.sourcePlatform);
        }
        return size;
    }

    public SecurityExt mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 and 16 are fields 1 and 2 with the varint wire type; a later occurrence of a field
            // overwrites the earlier value.
            if (tag == 8) {
                this.clientType = input.readUInt64();
            } else if (tag == 16) {
                this.sourcePlatform = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SecurityExt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SecurityExt(), data);
    }

    public static SecurityExt parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SecurityExt().mergeFrom(input);
    }
}
