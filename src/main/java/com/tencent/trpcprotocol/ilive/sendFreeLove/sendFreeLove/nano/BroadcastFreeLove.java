/*
 * Holds a room broadcast with room and sub-room IDs, a list of FreeLove entries, a running total,
 * a program ID and a nickname, and converts it to and from the wire format. clear sets every field
 * to zero, empty or the shared empty FreeLove array, and both sizing and writing leave out fields
 * still at those values, in field order 1 to 6. Nested FreeLove entries are sized and written as
 * length-prefixed messages, so computeSerializedSize must agree with writeTo field by field.
 * Parsing overwrites scalars and strings but appends entries to the existing list.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 广播本房间的打赏消息
 */
public final class BroadcastFreeLove extends MessageNano {
    /**
     * Lazily created shared zero-length array, double-checked under the library lock.
     */
    private static volatile BroadcastFreeLove[] _emptyArray;
    /**
     * 房间ID
     */
    public long roomId;
    /**
     * 子房间ID
     */
    public long subRoomId;
    /**
     * 打赏内容
     */
    public FreeLove[] freeLoves;
    /**
     * 全房间总打赏数
     */
    public long totalFreeLoveNum;
    /**
     * 节目ID
     */
    public String programID;
    /**
     * 昵称
     */
    public String userNick;

    public static BroadcastFreeLove[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BroadcastFreeLove[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BroadcastFreeLove parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BroadcastFreeLove(), data);
    }

    public BroadcastFreeLove() {
        clear();
    }

    public BroadcastFreeLove clear() {
        roomId = 0L;
        subRoomId = 0L;
        // Uses the shared zero-length array so an empty message allocates nothing; callers replace
        // the array rather than fill it.
        freeLoves = FreeLove.emptyArray();
        totalFreeLoveNum = 0L;
        programID = "";
        userNick = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
        }
        if (this.subRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.subRoomId);
        }
        if (this.freeLoves != null && this.freeLoves.length > 0) {
            for (int i = 0; i < this.freeLoves.length; i++) {
                FreeLove element = this.freeLoves[i];
                if (element != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested size; a
                    // FreeLove with only loveNum 5 is 2 bytes inside, so 4 bytes in all.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.totalFreeLoveNum != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.totalFreeLoveNum);
        }
        // Empty strings are treated as absent, matching clear, so an empty program ID never
        // reaches the wire and reads back as empty.
        if (!this.programID.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.programID);
        }
        if (!this.userNick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.userNick);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.roomId != 0L) {
            output.writeUInt64(1, this.roomId);
        }
        if (this.subRoomId != 0L) {
            output.writeUInt64(2, this.subRoomId);
        }
        if (this.freeLoves != null && this.freeLoves.length > 0) {
            for (int i = 0; i < this.freeLoves.length; i++) {
                FreeLove element = this.freeLoves[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.totalFreeLoveNum != 0L) {
            output.writeUInt64(4, this.totalFreeLoveNum);
        }
        if (!this.programID.equals("")) {
            output.writeString(5, this.programID);
        }
        if (!this.userNick.equals("")) {
            output.writeString(6, this.userNick);
        }
        // Lets the base class write its own share, which computeSerializedSize counted through
        // super.
        super.writeTo(output);
    }

    @Override
    public BroadcastFreeLove mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readUInt64();
                    break;
                }
                case 16: {
                    this.subRoomId = input.readUInt64();
                    break;
                }
                case 26: {
                    // Counts the run of consecutive tag-26 entries so the list grows once; a run
                    // of two on an empty list yields a two-element array.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = this.freeLoves == null ? 0 : this.freeLoves.length;
                    FreeLove[] newArray = new FreeLove[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.freeLoves, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // Each slot gets a fresh FreeLove so no entry is reused; readMessage reads
                        // the length prefix and parses exactly that many bytes into it.
                        newArray[i] = new FreeLove();
                        input.readMessage(newArray[i]);
                        // Drops the next tag of the run; the last entry is read after the loop so
                        // the following field's tag stays unread.
                        input.readTag();
                    }
                    newArray[i] = new FreeLove();
                    input.readMessage(newArray[i]);
                    this.freeLoves = newArray;
                    break;
                }
                case 32: {
                    this.totalFreeLoveNum = input.readUInt64();
                    break;
                }
                case 42: {
                    // Overwrites any earlier program ID; the last occurrence wins.
                    this.programID = input.readString();
                    break;
                }
                case 50: {
                    this.userNick = input.readString();
                    break;
                }
            }
        }
    }

    public static BroadcastFreeLove parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new BroadcastFreeLove().mergeFrom(input);
    }
}
