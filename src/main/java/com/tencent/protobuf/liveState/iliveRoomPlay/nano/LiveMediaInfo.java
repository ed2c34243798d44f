/*
 * A protobuf nano message of four varint fields, numbered 1 to 4, that ShutLiveReq carries as its
 * field 3. clear resets every field to zero. computeSerializedSize and writeTo both skip zero
 * fields, so a zero value and an absent field look the same to a reader. mergeFrom reads tags
 * until the input ends, and both parseFrom helpers run it on a fresh instance.
 */
package com.tencent.protobuf.liveState.iliveRoomPlay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its caller LiveStateService (ilivesdk/livestateservice), in the form of the generated nano
 * siblings: the fields are the ones it sets or reads; the tree gives neither their numbers nor their exact
 * types.
 */
public final class LiveMediaInfo extends MessageNano {
    /**
     * A shared zero-length array, created once under the library-wide lazy-init lock; volatile so
     * that the unlocked null test in emptyArray sees a fully published array.
     */
    private static volatile LiveMediaInfo[] _emptyArray;
    public int liveType;
    public long masterAnchor;
    public int roomGameType;
    public int sdkType;

    public static LiveMediaInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveMediaInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveMediaInfo() {
        clear();
    }

    public LiveMediaInfo clear() {
        this.liveType = 0;
        this.masterAnchor = 0L;
        this.roomGameType = 0;
        this.sdkType = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it from the cleared
        // fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.liveType != 0) {
            // Each field costs a tag byte plus a varint, so liveType 1 adds 1 + 1 = 2 bytes; a
            // negative int is sent as its unsigned 32-bit form and adds 1 + 5.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.liveType);
        }
        if (this.masterAnchor != 0L) {
            // masterAnchor 300 needs a two-byte varint, so this adds 1 + 2 = 3 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.masterAnchor);
        }
        if (this.roomGameType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.roomGameType);
        }
        if (this.sdkType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.sdkType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These tests must match computeSerializedSize case for case, because the buffer is sized
        // from that result before writing.
        if (this.liveType != 0) {
            output.writeUInt32(1, this.liveType);
        }
        if (this.masterAnchor != 0L) {
            output.writeUInt64(2, this.masterAnchor);
        }
        if (this.roomGameType != 0) {
            output.writeUInt32(3, this.roomGameType);
        }
        if (this.sdkType != 0) {
            output.writeUInt32(4, this.sdkType);
        }
        super.writeTo(output);
    }

    @Override
    public LiveMediaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of the input or at the limit set for a nested read, so
            // a nested read stops at its declared length.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by 3 plus the wire type (0 for varint), so 8,
            // 16, 24 and 32 are fields 1 to 4; a field seen twice keeps the last value.
            if (tag == 8) {
                this.liveType = input.readUInt32();
            } else if (tag == 16) {
                this.masterAnchor = input.readUInt64();
            } else if (tag == 24) {
                this.roomGameType = input.readUInt32();
            } else if (tag == 32) {
                this.sdkType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Any other tag is skipped; parseUnknownField returns false only on an end-group
                // tag, which ends this message.
                return this;
            }
        }
    }

    public static LiveMediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws on truncated or malformed bytes, and also when parsing stopped at an end-group
        // tag rather than at the end of the array.
        return (LiveMediaInfo) MessageNano.mergeFrom(new LiveMediaInfo(), data);
    }

    public static LiveMediaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiveMediaInfo().mergeFrom(input);
    }
}
