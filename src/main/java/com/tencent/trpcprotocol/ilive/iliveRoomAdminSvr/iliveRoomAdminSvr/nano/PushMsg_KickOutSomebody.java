/*
 * Carries a kick-out push as a single opaque byte payload in protobuf field 1, encoded and decoded
 * through the nano runtime. An empty payload is never written, so a message without bytes encodes
 * to nothing and decodes back to the shared empty array. mergeFrom keeps the last payload seen,
 * and parseFrom starts from a cleared instance.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class PushMsg_KickOutSomebody extends MessageNano {
    private static volatile PushMsg_KickOutSomebody[] _emptyArray;
    public byte[] msg;

    public static PushMsg_KickOutSomebody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMsg_KickOutSomebody[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMsg_KickOutSomebody() {
        clear();
    }

    public PushMsg_KickOutSomebody clear() {
        // Shared empty array as the default, so a cleared message holds no payload.
        this.msg = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Compared by content, so any zero-length array is treated as unset and contributes no
        // bytes.
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            return size + CodedOutputByteBufferNano.computeBytesSize(1, this.msg);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.msg);
        }
        super.writeTo(output);
    }

    public PushMsg_KickOutSomebody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, a length-delimited byte string.
            if (tag == 10) {
                this.msg = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static PushMsg_KickOutSomebody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushMsg_KickOutSomebody(), data);
    }

    public static PushMsg_KickOutSomebody parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMsg_KickOutSomebody().mergeFrom(input);
    }
}
