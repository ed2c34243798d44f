/*
 * Encodes and decodes a thirteen-field request with the nano protocol buffer runtime. Fields 1 to
 * 10 go on the wire every time, while gameID (11), videoChanel (12) and videoID (13) go only when
 * nonzero, and computeSerializedSize has to follow writeTo exactly for the reserved buffer to
 * match. Unlike the request in this package with the same leading fields, operType and liveType
 * here are unsigned varints and mergeFrom stores any value read. clear() sets the defaults the
 * constructor relies on.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetVideoSwitchReq extends MessageNano {
    /**
     * Shared zero-length array, published through volatile and built once under the library's
     * lazy-init lock.
     */
    private static volatile SetVideoSwitchReq[] _emptyArray;
    public int clientType;
    public long fatherRoomID;
    public int gameID;
    public int gender;
    public int liveType;
    public int logoTimeStamp;
    public byte[] nick;
    public int operType;
    public long roomID;
    public long rootRoomID;
    public long uin;
    public int videoChanel;
    public int videoID;

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Sizes fields 1 to 10 unconditionally; operType and liveType use uint32 sizing, so -1
        // costs 5 bytes here rather than the 10 it would take as int32. An empty nick still adds 2
        // bytes.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(2, this.rootRoomID) + CodedOutputByteBufferNano.computeUInt64Size(3, this.fatherRoomID) + CodedOutputByteBufferNano.computeUInt64Size(4, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(5, this.clientType) + CodedOutputByteBufferNano.computeUInt32Size(6, this.operType) + CodedOutputByteBufferNano.computeUInt32Size(7, this.liveType) + CodedOutputByteBufferNano.computeUInt32Size(8, this.gender) + CodedOutputByteBufferNano.computeUInt32Size(9, this.logoTimeStamp) + CodedOutputByteBufferNano.computeBytesSize(10, this.nick);
        int gameID = this.gameID;
        // Optional trailing fields add size only when nonzero; for example videoID 300 adds 1 tag
        // byte plus 2 varint bytes, 3 in all.
        if (gameID != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, gameID);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, videoChanel);
        }
        int videoID = this.videoID;
        return videoID != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(13, videoID) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SetVideoSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops over tags until end of input; 104 is field 13 as a varint, 13 shifted left three
        // bits with wire type 0. Fields absent from the input keep their prior values.
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.uin = input.readUInt64();
            } else if (readTag == 16) {
                this.rootRoomID = input.readUInt64();
            } else if (readTag == 24) {
                this.fatherRoomID = input.readUInt64();
            } else if (readTag == 32) {
                this.roomID = input.readUInt64();
            } else if (readTag == 40) {
                this.clientType = input.readUInt32();
            } else if (readTag == 48) {
                // No allowed-value check here, so any operType or liveType read from the wire is
                // stored.
                this.operType = input.readUInt32();
            } else if (readTag == 56) {
                this.liveType = input.readUInt32();
            } else if (readTag == 64) {
                this.gender = input.readUInt32();
            } else if (readTag == 72) {
                this.logoTimeStamp = input.readUInt32();
            } else if (readTag == 82) {
                this.nick = input.readBytes();
            } else if (readTag == 88) {
                this.gameID = input.readUInt32();
            } else if (readTag == 96) {
                this.videoChanel = input.readUInt32();
            } else if (readTag == 104) {
                this.videoID = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same field order and presence tests as computeSerializedSize; keep both in step when
        // adding or renumbering a field.
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.rootRoomID);
        output.writeUInt64(3, this.fatherRoomID);
        output.writeUInt64(4, this.roomID);
        output.writeUInt32(5, this.clientType);
        output.writeUInt32(6, this.operType);
        output.writeUInt32(7, this.liveType);
        output.writeUInt32(8, this.gender);
        output.writeUInt32(9, this.logoTimeStamp);
        output.writeBytes(10, this.nick);
        int gameID = this.gameID;
        if (gameID != 0) {
            output.writeUInt32(11, gameID);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            output.writeUInt32(12, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            output.writeUInt32(13, videoID);
        }
        super.writeTo(output);
    }

    /**
     * Hands out the one shared empty array, creating it on first use.
     */
    public static SetVideoSwitchReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetVideoSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a new instance, throwing
        // InvalidProtocolBufferNanoException on malformed data.
        return MessageNano.mergeFrom(new SetVideoSwitchReq(), data);
    }

    public static SetVideoSwitchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetVideoSwitchReq().mergeFrom(input);
    }

    /**
     * Zeroes all numeric fields and points nick at the shared empty array, returning this for
     * chaining.
     */
    public SetVideoSwitchReq clear() {
        this.uin = 0;
        this.rootRoomID = 0;
        this.fatherRoomID = 0;
        this.roomID = 0;
        this.clientType = 0;
        this.operType = 0;
        this.liveType = 0;
        this.gender = 0;
        this.logoTimeStamp = 0;
        this.nick = WireFormatNano.EMPTY_BYTES;
        this.gameID = 0;
        this.videoChanel = 0;
        this.videoID = 0;
        // Forces the next size query to recompute rather than reuse a stale cached value.
        this.cachedSize = -1;
        return this;
    }

    public SetVideoSwitchReq() {
        clear();
    }
}
