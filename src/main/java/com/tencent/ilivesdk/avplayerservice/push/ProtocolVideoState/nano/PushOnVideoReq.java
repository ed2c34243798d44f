/*
 * Defines a twelve-field protobuf nano request with ids, type codes, room values and a byte field
 * sig, along with its sizing, writing and parsing. Fields 1 to 7 are always serialized, while
 * fields 8 to 12 are written only when nonzero. computeSerializedSize and writeTo apply the same
 * conditions, so the size one reports matches the bytes the other emits. mergeFrom dispatches on
 * each tag, and any field missing from the input keeps the value clear() gave it.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PushOnVideoReq extends MessageNano {
    private static volatile PushOnVideoReq[] _emptyArray;
    public long dstUin;
    public long fatherRoomID;
    public int liveType;
    public long mainRoomID;
    public int operType;
    public long roomID;
    public int roomSvrIP;
    public int roomType;
    public byte[] sig;
    public long srcUin;
    public int srcUserType;
    public int videoChanel;

    public PushOnVideoReq() {
        clear();
    }

    public static PushOnVideoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushOnVideoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PushOnVideoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushOnVideoReq(), data);
    }

    /**
     * Zeroes every number and points sig at the library's shared empty byte array; cachedSize -1
     * forces the next size query to recompute.
     */
    public PushOnVideoReq clear() {
        this.operType = 0;
        this.srcUin = 0L;
        this.srcUserType = 0;
        this.roomID = 0L;
        this.roomType = 0;
        this.dstUin = 0L;
        this.sig = WireFormatNano.EMPTY_BYTES;
        this.roomSvrIP = 0;
        this.videoChanel = 0;
        this.liveType = 0;
        this.mainRoomID = 0L;
        this.fatherRoomID = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The first seven fields are summed with no zero check. At defaults each takes 2 bytes, so
        // they come to 14 in all; the empty sig is a tag plus a zero length.
        int total = size + CodedOutputByteBufferNano.computeUInt32Size(1, this.operType) + CodedOutputByteBufferNano.computeUInt64Size(2, this.srcUin) + CodedOutputByteBufferNano.computeUInt32Size(3, this.srcUserType) + CodedOutputByteBufferNano.computeUInt64Size(4, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(5, this.roomType) + CodedOutputByteBufferNano.computeUInt64Size(6, this.dstUin) + CodedOutputByteBufferNano.computeBytesSize(7, this.sig);
        // Fields 8 onward are left out when zero, so a reader gets the same default 0 whether the
        // sender set 0 or never set the field. For example, roomSvrIP = 0 adds nothing, while
        // roomSvrIP = 1 adds 2 bytes.
        int roomSvrIP = this.roomSvrIP;
        if (roomSvrIP != 0) {
            total += CodedOutputByteBufferNano.computeUInt32Size(8, roomSvrIP);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            total += CodedOutputByteBufferNano.computeUInt32Size(9, videoChanel);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            total += CodedOutputByteBufferNano.computeUInt32Size(10, liveType);
        }
        long mainRoomID = this.mainRoomID;
        if (mainRoomID != 0) {
            total += CodedOutputByteBufferNano.computeUInt64Size(11, mainRoomID);
        }
        long fatherRoomID = this.fatherRoomID;
        // fatherRoomID is a long: 0 adds nothing, and any other value adds its tag plus its 64-bit
        // varint length.
        return fatherRoomID != 0 ? total + CodedOutputByteBufferNano.computeUInt64Size(12, fatherRoomID) : total;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes must follow the same field order and the same zero checks as
        // computeSerializedSize, because MessageNano sizes its output from that method, so the two
        // have to stay in step.
        output.writeUInt32(1, this.operType);
        output.writeUInt64(2, this.srcUin);
        output.writeUInt32(3, this.srcUserType);
        output.writeUInt64(4, this.roomID);
        output.writeUInt32(5, this.roomType);
        output.writeUInt64(6, this.dstUin);
        output.writeBytes(7, this.sig);
        int roomSvrIP = this.roomSvrIP;
        if (roomSvrIP != 0) {
            output.writeUInt32(8, roomSvrIP);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            output.writeUInt32(9, videoChanel);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            output.writeUInt32(10, liveType);
        }
        long mainRoomID = this.mainRoomID;
        if (mainRoomID != 0) {
            output.writeUInt64(11, mainRoomID);
        }
        long fatherRoomID = this.fatherRoomID;
        if (fatherRoomID != 0) {
            output.writeUInt64(12, fatherRoomID);
        }
        super.writeTo(output);
    }

    public static PushOnVideoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushOnVideoReq().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PushOnVideoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Case labels are field number × 8 plus wire type. For example, 58 is field 7 (sig) as
        // length-delimited type 2, and 96 is field 12 as varint type 0. Each matched case reads
        // one value and loops for the next tag.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.operType = input.readUInt32();
                    continue;
                case 16:
                    this.srcUin = input.readUInt64();
                    continue;
                case 24:
                    this.srcUserType = input.readUInt32();
                    continue;
                case 32:
                    this.roomID = input.readUInt64();
                    continue;
                case 40:
                    this.roomType = input.readUInt32();
                    continue;
                case 48:
                    this.dstUin = input.readUInt64();
                    continue;
                case 58:
                    this.sig = input.readBytes();
                    continue;
                case 64:
                    this.roomSvrIP = input.readUInt32();
                    continue;
                case 72:
                    this.videoChanel = input.readUInt32();
                    continue;
                case 80:
                    this.liveType = input.readUInt32();
                    continue;
                case 88:
                    this.mainRoomID = input.readUInt64();
                    continue;
                case 96:
                    this.fatherRoomID = input.readUInt64();
                    continue;
                // An unrecognized tag is skipped, and the parse returns early only when the skip
                // reports an end-group tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
