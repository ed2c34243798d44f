/*
 * Wraps a single unsigned result code as a protobuf-nano message: clear() resets it to 0, writeTo
 * and computeSerializedSize always include it as field 1, and mergeFrom or parseFrom read it back.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncBroadcastInfoRsp extends MessageNano {
    private static volatile SyncBroadcastInfoRsp[] _emptyArray;
    public int result;

    public static SyncBroadcastInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncBroadcastInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SyncBroadcastInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SyncBroadcastInfoRsp(), data);
    }

    public SyncBroadcastInfoRsp() {
        clear();
    }

    public SyncBroadcastInfoRsp clear() {
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when 0, so a default response serializes to two bytes: tag 8 and a one-byte
        // varint 0.
        output.writeUInt32(1, this.result);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Mirrors writeTo by always counting field 1. For a result of 300, that is 1 tag byte plus
        // a 2-byte varint, 3 bytes in total.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
    }

    public SyncBroadcastInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Only tag 8 (field 1, varint) is recognized. Any other tag is skipped, and a false
            // return from the skip ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Values above 2^31 - 1 arrive as negative ints, because an unsigned 32-bit value
                // is held in a Java int.
                this.result = input.readUInt32();
            }
        }
    }

    public static SyncBroadcastInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncBroadcastInfoRsp().mergeFrom(input);
    }
}
