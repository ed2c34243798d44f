/*
 * Encodes and decodes a request of nine integer fields in the protobuf nano wire format, each
 * stored in a Java int or long and sent as an unsigned varint. Fields 1 through 4 are always sent,
 * while fields 7 through 11 are sent only when nonzero. computeSerializedSize and writeTo apply
 * this split in the same order, so the precomputed size equals the bytes written. mergeFrom
 * assigns each known tag to its field and skips the rest.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReqVideoAccessInfo extends MessageNano {
    private static volatile ReqVideoAccessInfo[] _emptyArray;
    public long anchorUin;
    /**
     * Held as a signed int but carried as uint32, like the other int fields here, so wire values
     * above 2147483647 read back negative.
     */
    public int clientIp;
    public int clientType;
    public int liveType;
    public int mainRoomId;
    public int notReuseVid;
    public int setId;
    public int subRoomId;
    public int version;

    public static ReqVideoAccessInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqVideoAccessInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqVideoAccessInfo() {
        clear();
    }

    public ReqVideoAccessInfo clear() {
        this.clientIp = 0;
        this.setId = 0;
        this.mainRoomId = 0;
        this.subRoomId = 0;
        this.clientType = 0;
        this.liveType = 0;
        this.notReuseVid = 0;
        this.anchorUin = 0;
        this.version = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // The first four fields are counted even at zero. Each then costs two bytes, one tag byte
        // and one varint byte, so a cleared message sizes to 8.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.clientIp) + CodedOutputByteBufferNano.computeUInt32Size(2, this.setId) + CodedOutputByteBufferNano.computeUInt32Size(3, this.mainRoomId) + CodedOutputByteBufferNano.computeUInt32Size(4, this.subRoomId);
        int clientType = this.clientType;
        // Zero is the decoded default, so leaving it out loses nothing for a reader of this class.
        if (clientType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, clientType);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, liveType);
        }
        int notReuseVid = this.notReuseVid;
        if (notReuseVid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(9, notReuseVid);
        }
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            // anchorUin uses the 64-bit unsigned varint, which takes up to ten bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(10, anchorUin);
        }
        int version = this.version;
        return version != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(11, version) : computeSerializedSize;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Write order must track computeSerializedSize field for field, or the precomputed size
        // stops matching the output.
        output.writeUInt32(1, this.clientIp);
        output.writeUInt32(2, this.setId);
        output.writeUInt32(3, this.mainRoomId);
        output.writeUInt32(4, this.subRoomId);
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeUInt32(7, clientType);
        }
        int liveType = this.liveType;
        if (liveType != 0) {
            output.writeUInt32(8, liveType);
        }
        int notReuseVid = this.notReuseVid;
        if (notReuseVid != 0) {
            output.writeUInt32(9, notReuseVid);
        }
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            output.writeUInt64(10, anchorUin);
        }
        int version = this.version;
        if (version != 0) {
            output.writeUInt32(11, version);
        }
        super.writeTo(output);
    }

    @Override
    public ReqVideoAccessInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            // Tag 0 signals the end of input and returns the message as filled so far.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.clientIp = input.readUInt32();
            } else if (readTag == 16) {
                this.setId = input.readUInt32();
            } else if (readTag == 24) {
                this.mainRoomId = input.readUInt32();
            } else if (readTag == 32) {
                this.subRoomId = input.readUInt32();
            } else if (readTag == 56) {
                this.clientType = input.readUInt32();
            } else if (readTag == 64) {
                this.liveType = input.readUInt32();
            } else if (readTag == 72) {
                this.notReuseVid = input.readUInt32();
            } else if (readTag == 80) {
                // readUInt64 returns the raw 64 bits, so values above Long.MAX_VALUE appear
                // negative.
                this.anchorUin = input.readUInt64();
            } else if (readTag == 88) {
                this.version = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    /**
     * Starts from a cleared instance, so fields absent from data stay at zero.
     */
    public static ReqVideoAccessInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqVideoAccessInfo(), data);
    }

    public static ReqVideoAccessInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqVideoAccessInfo().mergeFrom(input);
    }
}
