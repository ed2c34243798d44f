/*
 * Holds a flat message of eleven scalar fields and converts it to and from the protobuf nano wire
 * format: three uint64 values, five uint32 values and three strings. The constructor calls clear,
 * which sets every field to zero or the empty string, the values serialization treats as absent.
 * computeSerializedSize and writeTo walk fields 1 to 11 in the same order with the same skip
 * tests, so the reported size matches the bytes written. mergeFrom maps each tag back to its field
 * and skips unknown ones.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NowSDKChannelInfo_for_CKV extends MessageNano {
    /**
     * A zero-length array is created once and shared. The null test is repeated inside the lock so
     * that two racing first callers don't each build one.
     */
    private static volatile NowSDKChannelInfo_for_CKV[] _emptyArray;
    public String backUploadIp;
    public int backUploadPort;
    public String mainUploadIp;
    public int mainUploadPort;
    public long originProgramid;
    public long programid;
    public int roomid;
    public int starttime;
    public long uid;
    public int usable;
    public String videoId;

    public static NowSDKChannelInfo_for_CKV[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NowSDKChannelInfo_for_CKV[0];
                }
            }
        }
        return _emptyArray;
    }

    public static NowSDKChannelInfo_for_CKV parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NowSDKChannelInfo_for_CKV(), data);
    }

    public static NowSDKChannelInfo_for_CKV parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NowSDKChannelInfo_for_CKV().mergeFrom(input);
    }

    public NowSDKChannelInfo_for_CKV() {
        clear();
    }

    public NowSDKChannelInfo_for_CKV clear() {
        // Strings are reset to "" rather than null because the size and write methods call equals
        // on them, and a null string field there would throw NullPointerException.
        this.uid = 0;
        this.starttime = 0;
        this.roomid = 0;
        this.usable = 0;
        this.mainUploadIp = "";
        this.mainUploadPort = 0;
        this.backUploadIp = "";
        this.backUploadPort = 0;
        this.programid = 0;
        this.originProgramid = 0;
        this.videoId = "";
        // -1 invalidates the cached size, so the next size request recomputes it from the reset
        // values.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A long above Long.MAX_VALUE is stored as a negative number but is still nonzero. It is
        // encoded as an unsigned 64-bit varint, which takes ten bytes plus the tag.
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        int starttime = this.starttime;
        if (starttime != 0) {
            // For a uint32 field the cost is the tag plus the varint; starttime 1 costs 2 bytes,
            // and 200 costs 3 bytes because it needs two varint bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, starttime);
        }
        int roomid = this.roomid;
        if (roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, roomid);
        }
        int usable = this.usable;
        if (usable != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, usable);
        }
        // A string costs its tag, a length varint and its UTF-8 bytes; "abcde" costs 1 + 1 + 5 = 7
        // bytes.
        if (!this.mainUploadIp.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.mainUploadIp);
        }
        int mainUploadPort = this.mainUploadPort;
        if (mainUploadPort != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, mainUploadPort);
        }
        if (!this.backUploadIp.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.backUploadIp);
        }
        int backUploadPort = this.backUploadPort;
        if (backUploadPort != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, backUploadPort);
        }
        long programid = this.programid;
        if (programid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(9, programid);
        }
        long originProgramid = this.originProgramid;
        if (originProgramid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(10, originProgramid);
        }
        // The last field is folded into the return, using the same empty-string test that writeTo
        // uses for field 11.
        return !this.videoId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(11, this.videoId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        int starttime = this.starttime;
        if (starttime != 0) {
            output.writeUInt32(2, starttime);
        }
        int roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt32(3, roomid);
        }
        int usable = this.usable;
        if (usable != 0) {
            output.writeUInt32(4, usable);
        }
        if (!this.mainUploadIp.equals("")) {
            output.writeString(5, this.mainUploadIp);
        }
        int mainUploadPort = this.mainUploadPort;
        if (mainUploadPort != 0) {
            output.writeUInt32(6, mainUploadPort);
        }
        if (!this.backUploadIp.equals("")) {
            output.writeString(7, this.backUploadIp);
        }
        int backUploadPort = this.backUploadPort;
        if (backUploadPort != 0) {
            output.writeUInt32(8, backUploadPort);
        }
        long programid = this.programid;
        if (programid != 0) {
            output.writeUInt64(9, programid);
        }
        long originProgramid = this.originProgramid;
        if (originProgramid != 0) {
            output.writeUInt64(10, originProgramid);
        }
        if (!this.videoId.equals("")) {
            output.writeString(11, this.videoId);
        }
        // Any bytes added by the base class follow all eleven fields, matching the order in which
        // computeSerializedSize adds them up.
        super.writeTo(output);
    }

    @Override
    public NowSDKChannelInfo_for_CKV mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left three bits, ORed with the wire type.
            // Varint fields give 8, 16, 24 and so on, and the strings use type 2, so field 5 gives
            // 42, field 7 gives 58 and field 11 gives 90.
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 16) {
                this.starttime = input.readUInt32();
            } else if (tag == 24) {
                this.roomid = input.readUInt32();
            } else if (tag == 32) {
                this.usable = input.readUInt32();
            } else if (tag == 42) {
                this.mainUploadIp = input.readString();
            } else if (tag == 48) {
                this.mainUploadPort = input.readUInt32();
            } else if (tag == 58) {
                this.backUploadIp = input.readString();
            } else if (tag == 64) {
                this.backUploadPort = input.readUInt32();
            } else if (tag == 72) {
                this.programid = input.readUInt64();
            } else if (tag == 80) {
                this.originProgramid = input.readUInt64();
            } else if (tag == 90) {
                this.videoId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
