/*
 * Holds a single unsigned 32-bit result as protobuf nano field 1 and converts it to and from the
 * wire format. Both parseFrom methods build a fresh instance, whose constructor calls clear, and
 * then fill it through mergeFrom. writeTo and computeSerializedSize emit the same single field, so
 * the size the base class caches matches what is written.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncUserWatchVideoStatResp extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lock; volatile so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile SyncUserWatchVideoStatResp[] _emptyArray;
    public int result;

    public static SyncUserWatchVideoStatResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncUserWatchVideoStatResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SyncUserWatchVideoStatResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SyncUserWatchVideoStatResp(), data);
    }

    public static SyncUserWatchVideoStatResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncUserWatchVideoStatResp().mergeFrom(input);
    }

    public SyncUserWatchVideoStatResp() {
        clear();
    }

    public SyncUserWatchVideoStatResp clear() {
        this.result = 0;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Field 1 is counted even when result is 0, matching writeTo; result 0 costs 2 bytes, one
        // for the tag and one for the varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        super.writeTo(output);
    }

    @Override
    public SyncUserWatchVideoStatResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the merge.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Any other tag is skipped, and
            // parseUnknownField returning false on an end-group tag stops parsing.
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
