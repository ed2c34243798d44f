/*
 * Describes one participant's place in a mic link: uid, roomid, an integer userType and
 * linkMicStartTs. It converts these to and from protobuf bytes through the nano runtime. The three
 * 64-bit fields travel as unsigned 64-bit varints and userType as an unsigned 32-bit varint, under
 * field numbers 1 to 4. A zero field is not written, so a fully cleared instance serializes to no
 * bytes at all. mergeFrom updates only the fields present in the input and leaves the others as
 * they were.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its callers LinkMicBizService and PushPbDataConvertUtils (ilivesdk/linkmicbizservice), in the
 * form of the generated nano siblings: the fields are the ones they set or read; the tree gives neither their
 * numbers nor their exact types.
 */
public final class UserPlaceInfo extends MessageNano {
    /**
     * Shared zero-length array, lazily built with double-checked locking on the volatile field.
     */
    private static volatile UserPlaceInfo[] _emptyArray;
    public long uid;
    public long roomid;
    public int userType;
    public long linkMicStartTs;

    public static UserPlaceInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserPlaceInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserPlaceInfo() {
        clear();
    }

    public UserPlaceInfo clear() {
        this.uid = 0L;
        this.roomid = 0L;
        this.userType = 0;
        this.linkMicStartTs = 0L;
        // Marks the cached size stale, since the fields it was computed from have changed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0L) {
            // A uid of 128 needs 2 varint bytes plus 1 tag byte, so 3 bytes. A uid of 127 fits in
            // one varint byte.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.roomid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomid);
        }
        if (this.userType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.userType);
        }
        if (this.linkMicStartTs != 0L) {
            // Field 4 uses the same unsigned 64-bit varint as uid and roomid.
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.linkMicStartTs);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeUInt64(1, this.uid);
        }
        if (this.roomid != 0L) {
            output.writeUInt64(2, this.roomid);
        }
        if (this.userType != 0) {
            output.writeUInt32(3, this.userType);
        }
        if (this.linkMicStartTs != 0L) {
            output.writeUInt64(4, this.linkMicStartTs);
        }
        super.writeTo(output);
    }

    @Override
    public UserPlaceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. 0 signals end of input. Repeated
            // tags overwrite.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.roomid = input.readUInt64();
            } else if (tag == 24) {
                this.userType = input.readUInt32();
            } else if (tag == 32) {
                this.linkMicStartTs = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserPlaceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a new instance. Malformed input raises
        // InvalidProtocolBufferNanoException.
        return (UserPlaceInfo) MessageNano.mergeFrom(new UserPlaceInfo(), data);
    }

    public static UserPlaceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserPlaceInfo().mergeFrom(input);
    }
}
