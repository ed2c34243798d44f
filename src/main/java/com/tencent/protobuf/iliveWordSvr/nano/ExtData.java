/*
 * Carries one extension record as a protobuf nano message: an unsigned 32-bit id (field 1), an
 * opaque byte payload (field 2) and an unsigned 32-bit appid (field 3). The defaults are zero and
 * the shared empty byte array, and any field at its default is omitted when sizing and writing.
 * mergeFrom restores fields by tag, so a field missing from the input reads back as its default.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class ExtData extends MessageNano {
    private static volatile ExtData[] _emptyArray;
    public int appid;
    public int id;
    public byte[] value;

    public static ExtData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExtData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExtData() {
        clear();
    }

    public ExtData clear() {
        this.id = 0;
        // The payload starts as the library's shared empty array, so the Arrays.equals checks
        // below treat it as absent.
        this.value = WireFormatNano.EMPTY_BYTES;
        this.appid = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id);
        }
        // Arrays.equals compares contents, so any zero-length array, not just the shared instance,
        // is left off the wire.
        if (!Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.value);
        }
        return this.appid != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(3, this.appid) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeUInt32(1, this.id);
        }
        if (!Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.value);
        }
        if (this.appid != 0) {
            output.writeUInt32(3, this.appid);
        }
        super.writeTo(output);
    }

    public ExtData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    // 18 is field 2 with wire type 2; 8 and 24 are fields 1 and 3 as varints.
                    if (tag != 18) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.appid = input.readUInt32();
                        }
                    } else {
                        // This is an assignment, so a repeated field 2 replaces the payload; the
                        // bytes are not concatenated.
                        this.value = input.readBytes();
                    }
                } else {
                    this.id = input.readUInt32();
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the data is truncated or malformed.
     */
    public static ExtData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExtData(), data);
    }

    public static ExtData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExtData().mergeFrom(input);
    }
}
