/*
 * Holds a signed 32-bit value (field 1), a string (field 2), a repeated list of RoomUserInfo
 * messages (field 3) and two unsigned 32-bit values (fields 4 and 5), and converts them to and
 * from protobuf binary form. Size computation and writing walk the fields in the same order with
 * the same skip rules. mergeFrom appends list entries to any already held and overwrites the
 * scalar fields.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBannedChatUserRsp extends MessageNano
{
    private static volatile GetBannedChatUserRsp[] _emptyArray;
    public int ret;
    public String errMsg;
    public RoomUserInfo[] userList;
    public int sum;
    public int isEnd;
    
    public static GetBannedChatUserRsp[] emptyArray() {
        if (GetBannedChatUserRsp._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GetBannedChatUserRsp._emptyArray == null) {
                    GetBannedChatUserRsp._emptyArray = new GetBannedChatUserRsp[0];
                }
            }
        }
        return GetBannedChatUserRsp._emptyArray;
    }
    
    public GetBannedChatUserRsp() {
        this.clear();
    }
    
    public GetBannedChatUserRsp clear() {
        this.ret = 0;
        // errMsg must stay non-null, because computeSerializedSize and writeTo call equals on it
        // directly. clear sets it to the empty string, so a fresh instance meets that rule.
        this.errMsg = "";
        this.userList = RoomUserInfo.emptyArray();
        this.sum = 0;
        this.isEnd = 0;
        this.cachedSize = -1;
        return this;
    }
    
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            // ret is written as a signed int32 varint, which sign-extends: -1 takes 10 bytes for
            // its value, while 1 takes one. A zero ret is left out and reads back as zero.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
        }
        if (!this.errMsg.equals("")) {
            // Strings are written as UTF-8 with a length prefix, so the size counts encoded bytes,
            // not Java chars.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        if (this.userList != null && this.userList.length > 0) {
            for (int i = 0; i < this.userList.length; ++i) {
                final RoomUserInfo element = this.userList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano)element);
                }
            }
        }
        if (this.sum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.sum);
        }
        if (this.isEnd != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.isEnd);
        }
        return size;
    }
    
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.ret != 0) {
            output.writeInt32(1, this.ret);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        // Only non-null elements are written. A null slot is dropped, so after a round trip the
        // list is shorter and later elements shift down.
        if (this.userList != null && this.userList.length > 0) {
            for (int i = 0; i < this.userList.length; ++i) {
                final RoomUserInfo element = this.userList[i];
                if (element != null) {
                    output.writeMessage(3, (MessageNano)element);
                }
            }
        }
        if (this.sum != 0) {
            output.writeUInt32(4, this.sum);
        }
        if (this.isEnd != 0) {
            output.writeUInt32(5, this.isEnd);
        }
        super.writeTo(output);
    }
    
    public GetBannedChatUserRsp mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.ret = input.readInt32();
                    continue;
                }
                case 18: {
                    this.errMsg = input.readString();
                    continue;
                }
                case 26: {
                    // Reads a run of consecutive field-3 entries in one pass:
                    // getRepeatedFieldArrayLength counts them and rewinds, and the array grows by
                    // that count after the existing entries are copied. The readTag after each
                    // entry but the last consumes the next entry's tag. Example: with 0 held and 1
                    // on the wire, the loop is skipped and index 0 is read directly.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = (this.userList == null) ? 0 : this.userList.length;
                    final RoomUserInfo[] newArray = new RoomUserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        input.readMessage((MessageNano)(newArray[i] = new RoomUserInfo()));
                        input.readTag();
                        ++i;
                    }
                    input.readMessage((MessageNano)(newArray[i] = new RoomUserInfo()));
                    this.userList = newArray;
                    continue;
                }
                case 32: {
                    this.sum = input.readUInt32();
                    continue;
                }
                case 40: {
                    this.isEnd = input.readUInt32();
                    continue;
                }
                default: {
                    // Unknown fields are skipped and discarded. A false result means an end-group
                    // tag, which ends parsing of this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    public static GetBannedChatUserRsp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBannedChatUserRsp(), data);
    }
    
    public static GetBannedChatUserRsp parseFrom(final CodedInputByteBufferNano input) throws IOException {
        return new GetBannedChatUserRsp().mergeFrom(input);
    }
}
