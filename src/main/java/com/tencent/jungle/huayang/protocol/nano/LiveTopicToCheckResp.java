/*
 * Holds a response with a single return code and converts it to and from the protocol buffer nano
 * wire format; clear() sets the default that writeTo and computeSerializedSize skip.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveTopicToCheckResp extends MessageNano {
    /**
     * Shared zero-length array built once under the library's lock; volatile makes the unlocked
     * first check see the published array.
     */
    private static volatile LiveTopicToCheckResp[] _emptyArray;
    public int retCode;

    public static LiveTopicToCheckResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveTopicToCheckResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveTopicToCheckResp() {
        clear();
    }

    public static LiveTopicToCheckResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveTopicToCheckResp(), data);
    }

    public static LiveTopicToCheckResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiveTopicToCheckResp().mergeFrom(input);
    }

    public LiveTopicToCheckResp clear() {
        this.retCode = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A retCode of 0 is left off the wire, so a default response serializes to no field bytes
        // and a reader gets 0 back from clear().
        if (this.retCode != 0) {
            output.writeUInt32(1, this.retCode);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retCode != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.retCode);
        }
        return size;
    }

    public LiveTopicToCheckResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, ending the parse with the fields read so far.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.retCode = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
