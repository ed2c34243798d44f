/*
 * Holds a request message for the nano protocol buffer runtime and converts it to and from the
 * wire format. The constructor calls clear(), so a new instance starts with numeric fields at zero
 * and nick as the shared empty array. computeSerializedSize and writeTo must emit the same fields
 * in the same cases, because the runtime sizes its buffer from the first before the second fills
 * it. mergeFrom reads tags until end of input and keeps only listed values for operType and
 * liveType.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetVideoSwitchByVideoSvrReq extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray(); volatile so the double-checked lock
     * publishes it safely to other threads.
     */
    private static volatile SetVideoSwitchByVideoSvrReq[] _emptyArray;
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

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Fields 1 to 10 are always counted, even when zero; an empty nick still costs 2 bytes,
        // one tag byte and one length byte. operType and liveType are sized as signed int32, so a
        // negative liveType such as -1 takes 10 varint bytes while 0 takes 1.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(2, this.rootRoomID) + CodedOutputByteBufferNano.computeUInt64Size(3, this.fatherRoomID) + CodedOutputByteBufferNano.computeUInt64Size(4, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(5, this.clientType) + CodedOutputByteBufferNano.computeInt32Size(6, this.operType) + CodedOutputByteBufferNano.computeInt32Size(7, this.liveType) + CodedOutputByteBufferNano.computeUInt32Size(8, this.gender) + CodedOutputByteBufferNano.computeUInt32Size(9, this.logoTimeStamp) + CodedOutputByteBufferNano.computeBytesSize(10, this.nick);
        int gameID = this.gameID;
        // gameID and videoChanel add size only when nonzero, matching writeTo; a zero value is
        // absent on the wire and reads back as the 0 set by clear().
        if (gameID != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, gameID);
        }
        int videoChanel = this.videoChanel;
        return videoChanel != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(12, videoChanel) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SetVideoSwitchByVideoSvrReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number shifted left three bits plus the wire type, so 8 is field 1
        // as a varint and 82 is field 10 length-delimited. Fields missing from the input keep
        // their current values, so clear() a reused instance before merging.
        while (true) {
            int readTag = input.readTag();
            // readTag returns 0 at end of input, which ends the merge normally.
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
                int operTypeValue = input.readInt32();
                // Only 0 through 6 are stored; any other value is consumed from the input and
                // dropped, leaving operType as it was.
                if (operTypeValue == 0 || operTypeValue == 1 || operTypeValue == 2 || operTypeValue == 3 || operTypeValue == 4 || operTypeValue == 5 || operTypeValue == 6) {
                    this.operType = operTypeValue;
                }
            } else if (readTag == 56) {
                int liveTypeValue = input.readInt32();
                // The accepted set is -4 to 0 and 4 to 6; 1, 2, 3 and anything else are read but
                // not stored.
                if (liveTypeValue == -4 || liveTypeValue == -3 || liveTypeValue == -2 || liveTypeValue == -1 || liveTypeValue == 0 || liveTypeValue == 4 || liveTypeValue == 5 || liveTypeValue == 6) {
                    this.liveType = liveTypeValue;
                }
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
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in number order with the same presence tests as computeSerializedSize;
        // changing one method without the other makes the written bytes disagree with the reserved
        // size.
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.rootRoomID);
        output.writeUInt64(3, this.fatherRoomID);
        output.writeUInt64(4, this.roomID);
        output.writeUInt32(5, this.clientType);
        output.writeInt32(6, this.operType);
        output.writeInt32(7, this.liveType);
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
        super.writeTo(output);
    }

    /**
     * Returns the same zero-length array on every call; the outer null check avoids taking the
     * lock once it exists.
     */
    public static SetVideoSwitchByVideoSvrReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchByVideoSvrReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Merges the whole byte array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static SetVideoSwitchByVideoSvrReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetVideoSwitchByVideoSvrReq(), data);
    }

    public static SetVideoSwitchByVideoSvrReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetVideoSwitchByVideoSvrReq().mergeFrom(input);
    }

    /**
     * Resets every field to its default and returns this for chaining.
     */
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
        // -1 marks the cached size as not computed, so the next size query recomputes it from the
        // reset fields.
        this.cachedSize = -1;
        return this;
    }

    public SetVideoSwitchByVideoSvrReq() {
        clear();
    }
}
