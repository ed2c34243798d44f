/*
 * Encodes and decodes a request message of thirteen fields with the nano protobuf runtime. The
 * constructor calls clear to set defaults. computeSerializedSize and writeTo walk the fields in
 * ascending number order and must emit the same set, and mergeFrom loops over tags until the input
 * ends. Fields 1 to 10 are always written, while gameID, videoChanel and videoID are written only
 * when nonzero. operType and liveType travel as unsigned 32-bit varints and are stored on decode
 * without any check on their value.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Mutable public fields with no synchronization; one instance is filled, then sized and written,
 * or created and merged from input.
 */
public final class SetVideoSwitchReq extends MessageNano {
    private static volatile SetVideoSwitchReq[] _emptyArray;
    public int clientType;
    public int gameID;
    public int gender;
    public int liveType;
    public int logoTimeStamp;
    /**
     * Raw bytes with no text decoding; kept non-null by clear so it can always be encoded.
     */
    public byte[] nick;
    public int operType;
    public long roomID;
    public long rootRoomID;
    public long uin;
    public int videoChanel;
    public int videoID;
    /**
     * Declared last but encoded as field 3, between rootRoomID and roomID, because wire order
     * follows field numbers.
     */
    public long fatherRoomID;

    public static SetVideoSwitchReq[] emptyArray() {
        // The outer check avoids locking once the array exists; the inner check under the lock
        // prevents a second array from being created by a racing thread.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetVideoSwitchReq() {
        // Routes through clear so that new and reset instances share the same defaults and the
        // cached size starts unknown.
        clear();
    }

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
        // -1 marks the cached size as unknown so the base class recomputes it rather than reusing
        // an old value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Fields 1-10 are counted unconditionally. Because operType and liveType use uint32
        // sizing, a negative Java int is sized as its unsigned bit pattern: -1 becomes 4294967295
        // and takes 5 varint bytes plus the tag, 6 in all, rather than the 10 varint bytes int32
        // encoding would need.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano
                .computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano
                .computeUInt64Size(2, this.rootRoomID) + CodedOutputByteBufferNano
                .computeUInt64Size(3, this.fatherRoomID) + CodedOutputByteBufferNano
                .computeUInt64Size(4, this.roomID) + CodedOutputByteBufferNano
                .computeUInt32Size(5, this.clientType) + CodedOutputByteBufferNano
                .computeUInt32Size(6, this.operType) + CodedOutputByteBufferNano
                .computeUInt32Size(7, this.liveType) + CodedOutputByteBufferNano
                .computeUInt32Size(8, this.gender) + CodedOutputByteBufferNano
                .computeUInt32Size(9, this.logoTimeStamp) + CodedOutputByteBufferNano
                .computeBytesSize(10, this.nick);
        // Omitting zero loses nothing on a round trip, since a decoder starting from clear already
        // holds 0 for an absent field.
        int gameID = this.gameID;
        if (gameID != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(11, gameID);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(12, videoChanel);
        }
        int videoID = this.videoID;
        return videoID != 0 ? computeSerializedSize + CodedOutputByteBufferNano
                .computeUInt32Size(13, videoID) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeUInt64(1, this.uin);
        codedOutputByteBufferNano.writeUInt64(2, this.rootRoomID);
        codedOutputByteBufferNano.writeUInt64(3, this.fatherRoomID);
        codedOutputByteBufferNano.writeUInt64(4, this.roomID);
        codedOutputByteBufferNano.writeUInt32(5, this.clientType);
        // Written with writeUInt32 to match the uint32 sizing above and the readUInt32 in
        // mergeFrom; changing one of the three without the others breaks either the size or the
        // decoded value.
        codedOutputByteBufferNano.writeUInt32(6, this.operType);
        codedOutputByteBufferNano.writeUInt32(7, this.liveType);
        codedOutputByteBufferNano.writeUInt32(8, this.gender);
        codedOutputByteBufferNano.writeUInt32(9, this.logoTimeStamp);
        codedOutputByteBufferNano.writeBytes(10, this.nick);
        int gameID = this.gameID;
        if (gameID != 0) {
            codedOutputByteBufferNano.writeUInt32(11, gameID);
        }
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            codedOutputByteBufferNano.writeUInt32(12, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            codedOutputByteBufferNano.writeUInt32(13, videoID);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static SetVideoSwitchReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new SetVideoSwitchReq().mergeFrom(codedInputByteBufferNano);
    }

    public static SetVideoSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes surface as InvalidProtocolBufferNanoException through
        // MessageNano.mergeFrom.
        return (SetVideoSwitchReq) MessageNano.mergeFrom(new SetVideoSwitchReq(), data);
    }

    /**
     * Tags are the field number times 8 plus the wire type: 104 is field 13 as a varint, and 82 is
     * field 10 as length-delimited. A repeated field overwrites the earlier value, and absent
     * fields keep their current values.
     */
    public SetVideoSwitchReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 16) {
                this.rootRoomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 24) {
                this.fatherRoomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 32) {
                this.roomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 40) {
                this.clientType = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 48) {
                // No range check: any unsigned 32-bit value is stored, and values above
                // Integer.MAX_VALUE read back as negative Java ints.
                this.operType = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 56) {
                this.liveType = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 64) {
                this.gender = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 72) {
                this.logoTimeStamp = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 82) {
                this.nick = codedInputByteBufferNano.readBytes();
            } else if (readTag == 88) {
                this.gameID = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 96) {
                this.videoChanel = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 104) {
                this.videoID = codedInputByteBufferNano.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
