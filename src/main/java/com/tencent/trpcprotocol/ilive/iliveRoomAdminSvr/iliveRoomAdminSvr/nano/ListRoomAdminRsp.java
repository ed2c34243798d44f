/*
 * Carries the reply to an admin-list query as protobuf fields 1 to 5: a return code, error text,
 * an admin limit, a repeated list of AdminDetail entries and a flag for whether the master is in
 * the room. computeSerializedSize and writeTo walk the fields in the same order and skip the same
 * defaults, so the size the runtime reserves matches what is written. mergeFrom reads tags until
 * input ends, overwriting scalars with the last value seen and appending admin entries to any
 * already held. parseFrom always starts from a cleared instance.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListRoomAdminRsp extends MessageNano {
    private static volatile ListRoomAdminRsp[] _emptyArray;
    public int ret;
    public String errMsg;
    public int adminLimit;
    public AdminDetail[] admins;
    public boolean isMasterInRoom;

    public static ListRoomAdminRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ListRoomAdminRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListRoomAdminRsp() {
        clear();
    }

    public ListRoomAdminRsp clear() {
        this.ret = 0;
        this.errMsg = "";
        this.adminLimit = 0;
        // Defaults to the shared zero-length array, so an untouched response writes no admin
        // entries.
        this.admins = AdminDetail.emptyArray();
        this.isMasterInRoom = false;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
        }
        // Empty text is the default and is not sent, so a received empty string cannot be told
        // apart from none.
        if (!this.errMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        if (this.adminLimit != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.adminLimit);
        }
        // Null slots are skipped; each present entry adds its own tag, length prefix and body as
        // field 4.
        if (this.admins != null && this.admins.length > 0) {
            for (int i = 0; i < this.admins.length; i++) {
                AdminDetail element = this.admins[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.isMasterInRoom) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isMasterInRoom);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ret != 0) {
            output.writeInt32(1, this.ret);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        if (this.adminLimit != 0) {
            output.writeUInt32(3, this.adminLimit);
        }
        if (this.admins != null && this.admins.length > 0) {
            for (int i = 0; i < this.admins.length; i++) {
                AdminDetail element = this.admins[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        // A false flag is the default and takes no bytes.
        if (this.isMasterInRoom) {
            output.writeBool(5, this.isMasterInRoom);
        }
        super.writeTo(output);
    }

    public ListRoomAdminRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.ret = input.readInt32();
            } else if (tag == 18) {
                this.errMsg = input.readString();
            } else if (tag == 24) {
                this.adminLimit = input.readUInt32();
            } else if (tag == 34) {
                // Counts how many field-4 entries follow back to back, starting with the current
                // one, then rewinds, so the array grows once; for example 2 stored admins plus 3
                // consecutive entries gives a new array of 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int i = this.admins == null ? 0 : this.admins.length;
                AdminDetail[] newArray = new AdminDetail[(i + arrayLength)];
                // Keeps entries from earlier merges, so repeated merging appends rather than
                // replaces.
                if (i != 0) {
                    System.arraycopy(this.admins, 0, newArray, 0, i);
                }
                // Reads all but the last counted entry and consumes the tag after each, which the
                // count says is another 34; in the example slots 2 and 3 are read here.
                while (i < newArray.length - 1) {
                    newArray[i] = new AdminDetail();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The last entry is read without consuming the following tag, so the outer loop's
                // readTag sees it; in the example this fills slot 4.
                newArray[i] = new AdminDetail();
                input.readMessage(newArray[i]);
                this.admins = newArray;
            } else if (tag == 40) {
                // Tag 40 is field 5 as a varint.
                this.isMasterInRoom = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ListRoomAdminRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ListRoomAdminRsp(), data);
    }

    public static ListRoomAdminRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ListRoomAdminRsp().mergeFrom(input);
    }
}
