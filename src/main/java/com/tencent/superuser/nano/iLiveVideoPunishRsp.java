/*
 * Wraps one unsigned 32-bit code as protobuf field 1. Zero counts as absent on both the size and
 * the write side, and parsing leaves code at 0 when the field is missing.
 */
package com.tencent.superuser.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class iLiveVideoPunishRsp extends MessageNano {
    private static volatile iLiveVideoPunishRsp[] _emptyArray;
    public int code;

    public static iLiveVideoPunishRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new iLiveVideoPunishRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public iLiveVideoPunishRsp() {
        clear();
    }

    public iLiveVideoPunishRsp clear() {
        this.code = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: code 5 costs one tag byte plus one varint byte, 2 bytes in all; values of 128
        // and above need more varint bytes.
        if (this.code != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0) {
            output.writeUInt32(1, this.code);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public iLiveVideoPunishRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type; if the field repeats, the last value read is
            // kept.
            if (tag == 8) {
                this.code = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a full byte array into a new instance, throwing InvalidProtocolBufferNanoException on
     * malformed data.
     */
    public static iLiveVideoPunishRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new iLiveVideoPunishRsp(), data);
    }

    public static iLiveVideoPunishRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new iLiveVideoPunishRsp().mergeFrom(input);
    }
}
