/*
 * Represents a protobuf message holding a repeated list of RoomAdminDetail sub-messages (field 1)
 * and a boolean flag (field 2), with nano-runtime serialization. writeTo and computeSerializedSize
 * loop over the same non-null admins and must agree on which entries are counted. mergeFrom
 * appends each run of consecutive field-1 entries to the existing array, growing it once per run,
 * so parsing into a non-cleared instance keeps the earlier admins.
 */
package com.tencent.livechatcheck.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.RoomAdminDetail;

import java.io.IOException;

public final class PushMsg_RoomAdminList extends MessageNano {
    private static volatile PushMsg_RoomAdminList[] _emptyArray;
    /**
     * Repeated field 1. Null slots are skipped when writing, and parsing appends to the current
     * contents rather than replacing them.
     */
    public RoomAdminDetail[] admins;
    /**
     * Written only when true, since false is the protobuf default.
     */
    public boolean isMasterInRoom;

    public static PushMsg_RoomAdminList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMsg_RoomAdminList[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMsg_RoomAdminList() {
        clear();
    }

    public PushMsg_RoomAdminList clear() {
        // Reset to the shared empty array rather than null, so later length checks and appends
        // start from 0.
        this.admins = RoomAdminDetail.emptyArray();
        this.isMasterInRoom = false;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element is written as its own length-delimited field 1 entry; null slots
        // produce no output.
        if (this.admins != null && this.admins.length > 0) {
            for (int i = 0; i < this.admins.length; i++) {
                RoomAdminDetail element = this.admins[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.isMasterInRoom) {
            output.writeBool(2, this.isMasterInRoom);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.admins != null && this.admins.length > 0) {
            for (int i = 0; i < this.admins.length; i++) {
                RoomAdminDetail element = this.admins[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.isMasterInRoom) {
            return size + CodedOutputByteBufferNano.computeBoolSize(2, this.isMasterInRoom);
        }
        return size;
    }

    public PushMsg_RoomAdminList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts how many consecutive tag-10 entries start at this position, then rewinds,
                // so the array can be sized once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.admins == null ? 0 : this.admins.length;
                // The new array holds the existing admins followed by the run; the copy is skipped
                // when nothing is held yet.
                RoomAdminDetail[] newArray = new RoomAdminDetail[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.admins, 0, newArray, 0, i);
                }
                // Every element except the last is followed by readTag to consume the next tag 10
                // in the run, while the last leaves the following tag for the outer loop. For
                // example, with 2 admins already held and 3 on the wire, the array has length 5,
                // elements 2 and 3 are read with tag consumption, and element 4 is read without
                // it.
                while (i < newArray.length - 1) {
                    newArray[i] = new RoomAdminDetail();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new RoomAdminDetail();
                input.readMessage(newArray[i]);
                this.admins = newArray;
            } else if (tag == 16) {
                // Tag 16 is field 2 as a varint ((2 << 3) | 0).
                this.isMasterInRoom = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Unknown fields are skipped; a false return (an end-group tag) stops parsing
                // here.
                return this;
            }
        }
    }

    public static PushMsg_RoomAdminList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushMsg_RoomAdminList(), data);
    }

    public static PushMsg_RoomAdminList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMsg_RoomAdminList().mergeFrom(input);
    }
}
