/*
 * Defines a protobuf nano message with a single unsigned 64-bit field, interval, as field 1. A
 * zero interval is never written, so parsing a message without field 1 leaves interval at 0.
 * mergeFrom loops over tags, stores field 1 and skips all others.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartBeatRsp extends MessageNano {
    private static volatile HeartBeatRsp[] _emptyArray;
    public long interval;

    public static HeartBeatRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HeartBeatRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public HeartBeatRsp() {
        clear();
    }

    public HeartBeatRsp clear() {
        interval = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long interval = this.interval;
        if (interval != 0) {
            output.writeUInt64(1, interval);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long interval = this.interval;
        // Example: an interval of 30 takes 1 tag byte plus 1 varint byte, 2 bytes in all; 0 adds
        // nothing, matching writeTo.
        return interval != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(1, interval) : size;
    }

    public HeartBeatRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Any tag other than 8 (field 1, varint) is skipped without being kept, and a false
            // from parseUnknownField ends parsing early.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.interval = input.readUInt64();
            }
        }
    }

    /**
     * Wraps the array in a coded input. A read failure surfaces as
     * InvalidProtocolBufferNanoException rather than a plain IOException.
     */
    public static HeartBeatRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HeartBeatRsp(), data);
    }

    public static HeartBeatRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HeartBeatRsp().mergeFrom(input);
    }
}
