/*
 * Carries a play-state report for a user in a room as four unsigned varint fields: uin (1), roomID
 * (2), roomType (3) and playState (4). Construction clears every field to 0. writeTo emits all
 * four in field-number order even when they are 0, and computeSerializedSize counts exactly those
 * same fields, so the size the base class caches stays consistent. mergeFrom overwrites a field
 * each time its tag arrives, so a later occurrence of the same field wins over an earlier one.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncVideoPlayStat2RoomReq extends MessageNano {
    private static volatile SyncVideoPlayStat2RoomReq[] _emptyArray;
    public int playState;
    public long roomID;
    public int roomType;
    public long uin;

    public static SyncVideoPlayStat2RoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncVideoPlayStat2RoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SyncVideoPlayStat2RoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SyncVideoPlayStat2RoomReq(), data);
    }

    public static SyncVideoPlayStat2RoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncVideoPlayStat2RoomReq().mergeFrom(input);
    }

    public SyncVideoPlayStat2RoomReq() {
        clear();
    }

    public SyncVideoPlayStat2RoomReq clear() {
        this.uin = 0;
        this.roomID = 0;
        this.roomType = 0;
        this.playState = 0;
        // -1 means no size has been computed yet, so a cleared message never reports a stale size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Every field is counted regardless of value; with all four at 0 each costs 2 bytes (tag
        // plus one varint byte), 8 bytes before the base class's share.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(3, this.roomType) + CodedOutputByteBufferNano.computeUInt32Size(4, this.playState);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.roomID);
        output.writeUInt32(3, this.roomType);
        output.writeUInt32(4, this.playState);
        super.writeTo(output);
    }

    @Override
    public SyncVideoPlayStat2RoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are the field number shifted left 3 with wire type 0: 8, 16, 24 and 32 map to
            // fields 1 to 4. Anything else is skipped, or ends the merge when parseUnknownField
            // returns false on an end-group tag.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.playState = input.readUInt32();
                        }
                    } else {
                        this.roomType = input.readUInt32();
                    }
                } else {
                    this.roomID = input.readUInt64();
                }
            } else {
                this.uin = input.readUInt64();
            }
        }
    }
}
