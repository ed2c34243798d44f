/*
 * Protobuf-nano response with a single signed int32 `retcode` in field 1. A zero code is neither
 * written nor sized, so an absent field reads back as 0. `parseFrom` merges the bytes into a
 * freshly cleared instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ImportImAccountRsp extends MessageNano {
    private static volatile ImportImAccountRsp[] _emptyArray;
    public int retcode;

    /**
     * Lazily creates one shared zero-length array, using double-checked locking on the library's
     * shared lock.
     */
    public static ImportImAccountRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ImportImAccountRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ImportImAccountRsp() {
        clear();
    }

    public ImportImAccountRsp clear() {
        this.retcode = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int code = this.retcode;
        if (code != 0) {
            // `writeInt32` sign-extends a negative value to 64 bits, so a value like -1 takes a
            // 10-byte varint plus the 1-byte tag.
            output.writeInt32(1, code);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int code = this.retcode;
        // Mirrors the write condition, so a zero code adds nothing beyond the base size.
        return code != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, code) : size;
    }

    /**
     * Tag 8 is field 1 as a varint, read back as a signed int32. Other tags are skipped, and tag 0
     * ends the loop.
     */
    public ImportImAccountRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.retcode = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ImportImAccountRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ImportImAccountRsp(), data);
    }

    public static ImportImAccountRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ImportImAccountRsp().mergeFrom(input);
    }
}
