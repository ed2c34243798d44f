/*
 * Holds a user id and a last-modify time as two unsigned 64-bit varint fields and converts them to
 * and from protobuf bytes through the nano runtime. computeSerializedSize and writeTo share the
 * same zero checks so sizing and writing agree, while mergeFrom fills the fields from tags 8 and
 * 16 until the input ends. parseFrom always starts from a cleared instance.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NobleUser extends MessageNano {
    private static volatile NobleUser[] _emptyArray;
    public long uid;
    public long lastModifyTime;

    public static NobleUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NobleUser[0];
                }
            }
        }
        return _emptyArray;
    }

    public NobleUser() {
        clear();
    }

    public NobleUser clear() {
        this.uid = 0L;
        this.lastModifyTime = 0L;
        // -1 marks the cached size as stale so it is recomputed after clearing.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is the default and takes no bytes, so an all-zero NobleUser encodes to an empty
        // byte array.
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.lastModifyTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.lastModifyTime);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeUInt64(1, this.uid);
        }
        if (this.lastModifyTime != 0L) {
            output.writeUInt64(2, this.lastModifyTime);
        }
        super.writeTo(output);
    }

    public NobleUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 marks the end of input.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // The value sits in a signed long, so an unsigned value above Long.MAX_VALUE reads
                // back negative.
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.lastModifyTime = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static NobleUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NobleUser(), data);
    }

    public static NobleUser parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NobleUser().mergeFrom(input);
    }
}
