/*
 * Holds a 64-bit value in field 1, a repeated list of ChatStat messages in field 2 and another
 * 64-bit value in field 3, and converts them to and from protobuf binary form. The list is
 * serialized as one length-delimited entry per non-null element. mergeFrom appends incoming
 * entries to whatever list is already present instead of replacing it.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatStatList extends MessageNano
{
    private static volatile ChatStatList[] _emptyArray;
    public long anchorUid;
    public ChatStat[] user;
    public long room;
    
    public static ChatStatList[] emptyArray() {
        if (ChatStatList._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ChatStatList._emptyArray == null) {
                    ChatStatList._emptyArray = new ChatStatList[0];
                }
            }
        }
        return ChatStatList._emptyArray;
    }
    
    public ChatStatList() {
        this.clear();
    }
    
    public ChatStatList clear() {
        this.anchorUid = 0L;
        // Uses the shared empty array rather than null, so a fresh or cleared instance exposes a
        // zero-length user list without allocating one.
        this.user = ChatStat.emptyArray();
        this.room = 0L;
        this.cachedSize = -1;
        return this;
    }
    
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.anchorUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.anchorUid);
        }
        // Null elements are skipped here and in writeTo alike, so the computed size matches the
        // bytes written. Each element adds its tag, a length prefix and its own encoded size.
        if (this.user != null && this.user.length > 0) {
            for (int i = 0; i < this.user.length; ++i) {
                final ChatStat element = this.user[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)element);
                }
            }
        }
        if (this.room != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.room);
        }
        return size;
    }
    
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.anchorUid != 0L) {
            output.writeUInt64(1, this.anchorUid);
        }
        if (this.user != null && this.user.length > 0) {
            for (int i = 0; i < this.user.length; ++i) {
                final ChatStat element = this.user[i];
                if (element != null) {
                    output.writeMessage(2, (MessageNano)element);
                }
            }
        }
        if (this.room != 0L) {
            output.writeUInt64(3, this.room);
        }
        super.writeTo(output);
    }
    
    public ChatStatList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.anchorUid = input.readUInt64();
                    continue;
                }
                case 18: {
                    // Counts how many field-2 entries follow back to back, then rewinds so each
                    // one can be read. Example: with 2 users already held and 3 consecutive
                    // entries on the wire, newArray has length 5 and the 2 held users are copied.
                    // Indices 2 and 3 are each read and followed by readTag, which consumes the
                    // next entry's tag. Index 4 is read without reading on, so the outer loop's
                    // readTag sees the tag that follows the run.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = (this.user == null) ? 0 : this.user.length;
                    final ChatStat[] newArray = new ChatStat[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.user, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        input.readMessage((MessageNano)(newArray[i] = new ChatStat()));
                        input.readTag();
                        ++i;
                    }
                    input.readMessage((MessageNano)(newArray[i] = new ChatStat()));
                    this.user = newArray;
                    continue;
                }
                case 24: {
                    this.room = input.readUInt64();
                    continue;
                }
                default: {
                    // Skips an unknown field and carries on. False comes back only on an end-group
                    // tag, which ends this message. Skipped fields are not stored, so writing the
                    // message out again drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    public static ChatStatList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatStatList(), data);
    }
    
    public static ChatStatList parseFrom(final CodedInputByteBufferNano input) throws IOException {
        return new ChatStatList().mergeFrom(input);
    }
}
