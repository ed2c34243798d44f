/*
 * Carries a uid, a room id and four strings (a default cover, a wording and two more cover
 * variants) and converts them to and from the protobuf nano wire format. Fields 1 to 6 are sized
 * and written in ascending order. Each is included only when it differs from the default that
 * clear() gives it, and computeSerializedSize tests the same conditions as writeTo. mergeFrom
 * accepts the fields in any order and lets the last occurrence of each win.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteRoomCoverReq extends MessageNano {
    private static volatile DeleteRoomCoverReq[] _emptyArray;
    /**
     * All four string fields must be non-null, since the size and write paths call equals on them.
     */
    public String defaultRoomCover;
    public String defaultRoomCover169;
    public String defaultRoomCover34;
    /**
     * Unsigned 64-bit on the wire, so ids above Long.MAX_VALUE appear negative here.
     */
    public long roomid;
    public long uid;
    public String wording;

    public static DeleteRoomCoverReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeleteRoomCoverReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteRoomCoverReq() {
        clear();
    }

    public DeleteRoomCoverReq clear() {
        this.uid = 0L;
        this.roomid = 0L;
        this.defaultRoomCover = "";
        this.wording = "";
        this.defaultRoomCover169 = "";
        this.defaultRoomCover34 = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long uid = this.uid;
        // A zero uid is omitted, and a reader then keeps the 0 that clear() set. A negative long,
        // which stands for a large unsigned id, costs ten value bytes.
        if (uid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, roomid);
        }
        // Example: defaultRoomCover "abc" costs one tag byte, one length byte and three UTF-8
        // bytes, 5 in all.
        if (!this.defaultRoomCover.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.defaultRoomCover);
        }
        if (!this.wording.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.wording);
        }
        if (!this.defaultRoomCover169.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.defaultRoomCover169);
        }
        return !this.defaultRoomCover34.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(6, this.defaultRoomCover34) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in the same order and under the same tests as computeSerializedSize,
        // so the buffer sized from it is filled exactly.
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        long roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt64(2, roomid);
        }
        if (!this.defaultRoomCover.equals("")) {
            output.writeString(3, this.defaultRoomCover);
        }
        if (!this.wording.equals("")) {
            output.writeString(4, this.wording);
        }
        if (!this.defaultRoomCover169.equals("")) {
            output.writeString(5, this.defaultRoomCover169);
        }
        if (!this.defaultRoomCover34.equals("")) {
            output.writeString(6, this.defaultRoomCover34);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DeleteRoomCoverReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times 8 plus the wire type. Tags 8 and 16 are fields 1
            // and 2 as varints, and tags 26 to 50 are fields 3 to 6 as length-delimited strings.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.roomid = input.readUInt64();
            } else if (tag == 26) {
                this.defaultRoomCover = input.readString();
            } else if (tag == 34) {
                this.wording = input.readString();
            } else if (tag == 42) {
                this.defaultRoomCover169 = input.readString();
            } else if (tag == 50) {
                this.defaultRoomCover34 = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DeleteRoomCoverReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeleteRoomCoverReq(), data);
    }

    public static DeleteRoomCoverReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeleteRoomCoverReq().mergeFrom(input);
    }
}
