/*
 * Encodes and decodes a response with an int32 result and a string livecode in the protobuf nano
 * wire format. Sizing and writing use the same field order and skip rule, and reading is a
 * tag-driven loop.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordLiveCodeRsp extends MessageNano {
    private static volatile RecordLiveCodeRsp[] _emptyArray;
    public String livecode;
    public int result;

    public static RecordLiveCodeRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecordLiveCodeRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordLiveCodeRsp() {
        clear();
    }

    public RecordLiveCodeRsp clear() {
        this.result = 0;
        // Setting livecode to an empty string rather than null gives the equals checks in sizing
        // and writing a value to test.
        this.livecode = "";
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        // A zero-length livecode is left out; otherwise it costs a tag byte, a length varint and
        // its UTF-8 bytes.
        return !this.livecode.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.livecode) : computeSerializedSize;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.result);
        if (!this.livecode.equals("")) {
            output.writeString(2, this.livecode);
        }
        super.writeTo(output);
    }

    @Override
    public RecordLiveCodeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.result = input.readInt32();
            } else if (readTag == 18) {
                this.livecode = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    public static RecordLiveCodeRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecordLiveCodeRsp(), data);
    }

    public static RecordLiveCodeRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RecordLiveCodeRsp().mergeFrom(input);
    }
}
