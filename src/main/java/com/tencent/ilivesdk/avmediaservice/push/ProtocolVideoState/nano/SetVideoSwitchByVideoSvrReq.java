/*
 * Encodes and decodes one protobuf message with the nano runtime, using twelve fields numbered 1
 * to 12. The constructor calls clear to put every field at its default. computeSerializedSize and
 * writeTo walk the fields in the same ascending order and must agree on which fields are emitted.
 * mergeFrom reads tags in a loop until the input ends. Fields 1 through 10 are always written,
 * even when zero or empty, while gameID and videoChanel are written only when nonzero, and on
 * decode operType and liveType accept only a fixed set of values.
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
 * Fields are public and set directly by callers, and nothing in the class synchronizes access to
 * them.
 */
public final class SetVideoSwitchByVideoSvrReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily and only once; volatile lets the double-checked
     * locking in emptyArray publish it correctly to other threads.
     */
    private static volatile SetVideoSwitchByVideoSvrReq[] _emptyArray;
    public int clientType;
    public int gameID;
    public int gender;
    public int liveType;
    public int logoTimeStamp;
    /**
     * Kept as raw bytes with no character decoding; clear sets it to the library's shared empty
     * array rather than null, so it always has something to encode.
     */
    public byte[] nick;
    public int operType;
    public long roomID;
    public long rootRoomID;
    /**
     * Declared after rootRoomID but encoded as field 3; wire order follows field numbers, not
     * declaration order.
     */
    public long fatherRoomID;
    public long uin;
    public int videoChanel;

    public static SetVideoSwitchByVideoSvrReq[] emptyArray() {
        // The first check, made without the lock, avoids locking once the array exists; the second
        // check, made inside the lock, stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchByVideoSvrReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetVideoSwitchByVideoSvrReq() {
        // Going through clear keeps constructor defaults identical to reset defaults, including
        // the empty nick and the unknown cached size.
        clear();
    }

    public SetVideoSwitchByVideoSvrReq clear() {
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
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Fields 1-10 are counted unconditionally as tag plus value: uin 300 costs 1 tag byte and
        // 2 varint bytes, and a two-byte nick costs 1 tag, 1 length and 2 data bytes, 4 in all.
        // operType and liveType use int32 sizing, so a liveType of -1 is sign-extended to 10
        // varint bytes plus the tag, 11 in all.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano
                .computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano
                .computeUInt64Size(2, this.rootRoomID) + CodedOutputByteBufferNano
                .computeUInt64Size(3, this.fatherRoomID) + CodedOutputByteBufferNano
                .computeUInt64Size(4, this.roomID) + CodedOutputByteBufferNano
                .computeUInt32Size(5, this.clientType) + CodedOutputByteBufferNano
                .computeInt32Size(6, this.operType) + CodedOutputByteBufferNano
                .computeInt32Size(7, this.liveType) + CodedOutputByteBufferNano
                .computeUInt32Size(8, this.gender) + CodedOutputByteBufferNano
                .computeUInt32Size(9, this.logoTimeStamp) + CodedOutputByteBufferNano
                .computeBytesSize(10, this.nick);
        int gameID = this.gameID;
        // Zero is skipped here and in writeTo alike; the two conditions must stay identical or the
        // computed size will disagree with the bytes written.
        if (gameID != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(11, gameID);
        }
        int videoChanel = this.videoChanel;
        return videoChanel != 0 ? computeSerializedSize + CodedOutputByteBufferNano
                .computeUInt32Size(12, videoChanel) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending field-number order, the same order computeSerializedSize
        // counts them.
        codedOutputByteBufferNano.writeUInt64(1, this.uin);
        codedOutputByteBufferNano.writeUInt64(2, this.rootRoomID);
        codedOutputByteBufferNano.writeUInt64(3, this.fatherRoomID);
        codedOutputByteBufferNano.writeUInt64(4, this.roomID);
        codedOutputByteBufferNano.writeUInt32(5, this.clientType);
        codedOutputByteBufferNano.writeInt32(6, this.operType);
        codedOutputByteBufferNano.writeInt32(7, this.liveType);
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
        super.writeTo(codedOutputByteBufferNano);
    }

    public static SetVideoSwitchByVideoSvrReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new SetVideoSwitchByVideoSvrReq().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * MessageNano.mergeFrom reports malformed bytes as InvalidProtocolBufferNanoException, whereas
     * the stream overload above lets plain IOException through.
     */
    public static SetVideoSwitchByVideoSvrReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (SetVideoSwitchByVideoSvrReq) MessageNano.mergeFrom(new SetVideoSwitchByVideoSvrReq(), data);
    }

    /**
     * Each tag is the field number times 8 plus the wire type, so 8 is field 1 as a varint and 82
     * is field 10 (80) as length-delimited (2). A repeated field keeps its last value. Fields
     * absent from the input keep whatever this instance already held, so calling this on a used
     * instance merges rather than replaces.
     */
    public SetVideoSwitchByVideoSvrReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of 0 means the input is exhausted, which is the normal exit.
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
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Values outside 0-6 are dropped without error, leaving operType at its previous
                // value, which is 0 after clear.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4 || readInt32 == 5 || readInt32 == 6) {
                    this.operType = readInt32;
                }
            } else if (readTag == 56) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Accepted values are -4 through 0 and 4 through 6; 1, 2, 3 and anything else are
                // discarded the same way.
                if (readInt32 == -4 || readInt32 == -3 || readInt32 == -2 || readInt32 == -1 || readInt32 == 0 || readInt32 == 4 || readInt32 == 5 || readInt32 == 6) {
                    this.liveType = readInt32;
                }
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
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
