/*
 * Carries a single unsigned retCode as protobuf nano field 1; a zero retCode is neither counted
 * nor written, so an empty encoding decodes back to 0.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CleanUserInfoResp extends MessageNano {
    private static volatile CleanUserInfoResp[] _emptyArray;
    /**
     * Stored in an int although encoded as uint32, so values of 2^31 or more read back as
     * negative.
     */
    public int retCode;

    /**
     * Returns one shared zero-length array, created lazily under the library's init lock and
     * reused on later calls.
     */
    public static CleanUserInfoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CleanUserInfoResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CleanUserInfoResp() {
        clear();
    }

    public CleanUserInfoResp clear() {
        this.retCode = 0;
        // Reset to -1 so the cached serialized size is recomputed after the field changes.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retCode != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.retCode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.retCode != 0) {
            output.writeUInt32(1, this.retCode);
        }
        super.writeTo(output);
    }

    @Override
    public CleanUserInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type. Every other tag is skipped, and a false
            // return from the skip marks an end-group tag, which stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.retCode = input.readUInt32();
            }
        }
    }

    public static CleanUserInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CleanUserInfoResp(), data);
    }

    public static CleanUserInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CleanUserInfoResp().mergeFrom(input);
    }
}
