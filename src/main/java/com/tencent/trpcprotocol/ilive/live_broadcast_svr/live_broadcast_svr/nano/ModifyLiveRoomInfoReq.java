/*
 * Bundles a programId (field 1), a machine string (field 2) and an optional nested RoomInfo (field
 * 3) as a nano protobuf request. The size pass and the write pass use the same order and skip
 * rule, leaving out empty strings and a null roomInfo. mergeFrom reads the same tags back, keeps
 * the last string values and merges repeated roomInfo entries into one instance.
 */
package com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModifyLiveRoomInfoReq extends MessageNano {
    private static volatile ModifyLiveRoomInfoReq[] _emptyArray;
    public String machine;
    public String programId;
    /**
     * Stays null until it is set or parsed; clear() discards any previous instance rather than
     * emptying it.
     */
    public RoomInfo roomInfo;

    public ModifyLiveRoomInfoReq() {
        clear();
    }

    public static ModifyLiveRoomInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ModifyLiveRoomInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ModifyLiveRoomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ModifyLiveRoomInfoReq(), data);
    }

    public ModifyLiveRoomInfoReq clear() {
        this.programId = "";
        this.machine = "";
        this.roomInfo = null;
        // Invalidates the cached size so that the cleared fields are measured again.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.programId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.programId);
        }
        if (!this.machine.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.machine);
        }
        RoomInfo roomInfo = this.roomInfo;
        // computeMessageSize adds the tag byte, a varint length and roomInfo's serialized size.
        // For example, a 10-byte RoomInfo adds 1 + 1 + 10 = 12.
        return roomInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, roomInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.programId.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.programId);
        }
        if (!this.machine.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.machine);
        }
        RoomInfo roomInfo = this.roomInfo;
        if (roomInfo != null) {
            // The nested message's cached size becomes its length prefix, so it must match what
            // roomInfo writes next.
            codedOutputByteBufferNano.writeMessage(3, roomInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static ModifyLiveRoomInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ModifyLiveRoomInfoReq().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ModifyLiveRoomInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // 10, 18 and 26 are fields 1, 2 and 3, all length-delimited. Any other nonzero tag
                // falls through to skipping.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            // Allocation happens only when field 3 is present, so a message
                            // without it keeps roomInfo null, and a repeated field 3 merges into
                            // the same object.
                            if (this.roomInfo == null) {
                                this.roomInfo = new RoomInfo();
                            }
                            codedInputByteBufferNano.readMessage(this.roomInfo);
                        }
                    } else {
                        this.machine = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.programId = codedInputByteBufferNano.readString();
                }
            } else {
                return this;
            }
        }
    }
}
