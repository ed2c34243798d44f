/*
 * Holds four scalar fields numbered 1, 3, 4 and 5: a sub-room id, signature bytes, a master flag
 * and a room type, with conversion to and from the wire format. writeTo emits each field only when
 * it differs from its default, in ascending field order, and computeSerializedSize checks the same
 * conditions so both agree. mergeFrom maps each tag to its field, keeps the last occurrence, and
 * skips any other tag.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class LeaveLiveRoomReq extends MessageNano {
    private static volatile LeaveLiveRoomReq[] _emptyArray;
    public byte[] enterroomSig;
    public boolean isMaster;
    public int roomType;
    public long subRoomid;

    public static LeaveLiveRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LeaveLiveRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveLiveRoomReq() {
        clear();
    }

    public LeaveLiveRoomReq clear() {
        // These defaults match the skip conditions in writeTo, so a cleared instance writes none
        // of its own fields.
        this.subRoomid = 0;
        this.enterroomSig = WireFormatNano.EMPTY_BYTES;
        this.isMaster = false;
        this.roomType = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.subRoomid != 0) {
            output.writeUInt64(1, this.subRoomid);
        }
        if (!Arrays.equals(this.enterroomSig, WireFormatNano.EMPTY_BYTES)) {
            // Field 3 is length-delimited, giving tag 3 shifted left 3 plus wire type 2 = 26, the
            // value mergeFrom matches.
            output.writeBytes(3, this.enterroomSig);
        }
        if (this.isMaster) {
            // Only true is written, since false is the default.
            output.writeBool(4, this.isMaster);
        }
        if (this.roomType != 0) {
            output.writeUInt32(5, this.roomType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.subRoomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.subRoomid);
        }
        if (!Arrays.equals(this.enterroomSig, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.enterroomSig);
        }
        if (this.isMaster) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isMaster);
        }
        if (this.roomType != 0) {
            // The last field's size is added on return; when roomType is 0 the running total is
            // returned unchanged.
            return size + CodedOutputByteBufferNano.computeUInt32Size(5, this.roomType);
        }
        return size;
    }

    public LeaveLiveRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags come from field number shifted left 3 plus wire type: 8 = 1<<3|0, 26 = 3<<3|2,
            // 32 = 4<<3|0, 40 = 5<<3|0; a key with another wire type for the same field, such as
            // 10, falls through to parseUnknownField.
            if (tag == 8) {
                this.subRoomid = input.readUInt64();
            } else if (tag == 26) {
                this.enterroomSig = input.readBytes();
            } else if (tag == 32) {
                this.isMaster = input.readBool();
            } else if (tag == 40) {
                this.roomType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LeaveLiveRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LeaveLiveRoomReq(), data);
    }

    public static LeaveLiveRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LeaveLiveRoomReq().mergeFrom(input);
    }
}
