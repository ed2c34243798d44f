/*
 * A protobuf nano message that ShutLiveReq carries as its field 4. It holds two 32-bit and two
 * 64-bit unsigned varints, numbered 1 to 4. As in the sibling messages, fields left at zero are
 * neither counted nor written. mergeFrom fills the fields from the input, and parseFrom wraps
 * mergeFrom.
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
public final class PushMediaInfo extends MessageNano {
    /**
     * Created lazily with a double-checked lock shared through InternalNano; volatile publishes it
     * safely to other threads.
     */
    private static volatile PushMediaInfo[] _emptyArray;
    public int type;
    public long uid;
    public long masterUid;
    public int contentType;

    public static PushMediaInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMediaInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMediaInfo() {
        clear();
    }

    public PushMediaInfo clear() {
        this.type = 0;
        this.uid = 0L;
        this.masterUid = 0L;
        this.contentType = 0;
        // Invalidates any size cached before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
        }
        if (this.uid != 0L) {
            // uid 10000000000 needs 34 bits, which makes a five-byte varint, so this adds 1 + 5 =
            // 6 bytes; a negative long is read as a large unsigned value and takes 1 + 10.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid);
        }
        if (this.masterUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.masterUid);
        }
        if (this.contentType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.contentType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The write order and the zero tests mirror computeSerializedSize, which sized the output
        // beforehand.
        if (this.type != 0) {
            output.writeUInt32(1, this.type);
        }
        if (this.uid != 0L) {
            output.writeUInt64(2, this.uid);
        }
        if (this.masterUid != 0L) {
            output.writeUInt64(3, this.masterUid);
        }
        if (this.contentType != 0) {
            output.writeUInt32(4, this.contentType);
        }
        super.writeTo(output);
    }

    @Override
    public PushMediaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0; a repeated occurrence
            // overwrites the earlier value.
            if (tag == 8) {
                this.type = input.readUInt32();
            } else if (tag == 16) {
                this.uid = input.readUInt64();
            } else if (tag == 24) {
                this.masterUid = input.readUInt64();
            } else if (tag == 32) {
                this.contentType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // An end-group tag stops parsing; parseUnknownField skips any other unknown field.
                return this;
            }
        }
    }

    public static PushMediaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (PushMediaInfo) MessageNano.mergeFrom(new PushMediaInfo(), data);
    }

    /**
     * Unlike the byte-array form, this does not check that parsing ended at the end of the input.
     */
    public static PushMediaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMediaInfo().mergeFrom(input);
    }
}
