/*
 * Holds a single unsigned 32-bit result code as protobuf field 1 and converts it to and from wire
 * bytes with the nano runtime. The constructor calls clear(), so a new instance has result 0 and
 * no cached size. computeSerializedSize and writeTo both skip a zero result, which keeps them in
 * step. mergeFrom reads field 1 back and skips any other field.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SendAnchorOpenFansMedalMessageRsp extends MessageNano {
    /**
     * Zero-length array created lazily and shared by every caller of emptyArray(); it is volatile
     * so that the double-checked lock below publishes it fully.
     */
    private static volatile SendAnchorOpenFansMedalMessageRsp[] _emptyArray;
    public int result;

    public SendAnchorOpenFansMedalMessageRsp() {
        clear();
    }

    public static SendAnchorOpenFansMedalMessageRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SendAnchorOpenFansMedalMessageRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SendAnchorOpenFansMedalMessageRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SendAnchorOpenFansMedalMessageRsp(), data);
    }

    public SendAnchorOpenFansMedalMessageRsp clear() {
        this.result = 0;
        // -1 marks the cached size as unknown, so the base class recomputes it instead of reusing
        // a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = this.result;
        // A zero result is left off the wire and costs no bytes. A result of 5 costs one tag byte
        // plus one value byte, 2 in total.
        if (result != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, result);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int result = this.result;
        if (result != 0) {
            output.writeUInt32(1, result);
        }
        super.writeTo(output);
    }

    public static SendAnchorOpenFansMedalMessageRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SendAnchorOpenFansMedalMessageRsp().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SendAnchorOpenFansMedalMessageRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Any other tag is skipped, and a
            // false return, meaning an end-group tag, stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.result = input.readUInt32();
            }
        }
    }
}
