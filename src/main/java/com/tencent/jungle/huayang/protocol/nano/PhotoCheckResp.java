/*
 * Holds a response carrying one return code, converted to and from the protocol buffer nano wire
 * format, with a zero code omitted on write.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhotoCheckResp extends MessageNano {
    /**
     * Shared zero-length array created lazily with double-checked locking on the library's init
     * lock.
     */
    private static volatile PhotoCheckResp[] _emptyArray;
    public int retCode;

    public static PhotoCheckResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoCheckResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public PhotoCheckResp() {
        clear();
    }

    public static PhotoCheckResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoCheckResp(), data);
    }

    public static PhotoCheckResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PhotoCheckResp().mergeFrom(input);
    }

    public PhotoCheckResp clear() {
        this.retCode = 0;
        // Resetting cachedSize to -1 forces the next size query to recompute rather than reuse a
        // stale value.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.retCode != 0) {
            output.writeUInt32(1, this.retCode);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retCode != 0) {
            // Adds the field only when writeTo would write it; e.g. retCode 1 adds 2 bytes, tag
            // 0x08 and varint 1.
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.retCode);
        }
        return size;
    }

    public PhotoCheckResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 0 from readTag means the input is exhausted; fields never seen keep their values
            // from clear().
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Reads into the int field; a repeated tag 8 overwrites the earlier value.
                this.retCode = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
