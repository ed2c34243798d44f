/*
 * Encodes and decodes one attribute as three optional wire fields: tid as field 1, an unsigned
 * 32-bit varint, value as field 2, an unsigned 64-bit varint, and str as field 3, a string. Each
 * field is written only when it differs from its default, so a number-only attribute carries no
 * str bytes, and a string-only one carries no value bytes. writeTo and computeSerializedSize must
 * test the same conditions so that the size matches the output. mergeFrom decodes tag by tag into
 * the current instance.
 */
package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One room attribute of the start request: its id with a number or a string.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class Tlv extends MessageNano {
    /**
     * Shared empty array, created once under the runtime's lazy-init lock.
     */
    private static volatile Tlv[] _emptyArray;
    public int tid;
    public long value;
    public String str;

    public static Tlv[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Tlv[0];
                }
            }
        }
        return _emptyArray;
    }

    public Tlv() {
        clear();
    }

    /**
     * Zeroes the numbers, empties str and sets cachedSize to -1 so the next size query recomputes
     * it.
     */
    public Tlv clear() {
        tid = 0;
        value = 0L;
        str = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // For example, tid 3 with value 100 and an empty str writes 0x08 0x03 0x10 0x64, four
        // bytes.
        if (this.tid != 0) {
            output.writeUInt32(1, tid);
        }
        // value is unsigned on the wire but held in a signed long, so a negative long writes a
        // ten-byte varint and reads back as the same bits.
        if (this.value != 0L) {
            output.writeUInt64(2, value);
        }
        // str must not be null, since equals is called on it.
        if (!this.str.equals("")) {
            output.writeString(3, str);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, tid);
        }
        if (this.value != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, value);
        }
        if (!this.str.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, str);
        }
        return size;
    }

    @Override
    public Tlv mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    tid = input.readUInt32();
                    break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                case 16:
                    value = input.readUInt64();
                    break;
                // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                case 26:
                    str = input.readString();
                    break;
                // Unrecognised tags are skipped; an end-group tag ends the message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Tlv parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Tlv(), data);
    }

    public static Tlv parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Tlv().mergeFrom(input);
    }
}
