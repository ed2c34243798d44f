/*
 * Carries a list of 64-bit user ids in field 1, a nested AuthMsgInfo message in field 2 and an int
 * sdkappid in field 3, encoded as protobuf through the nano runtime. The id list is written
 * unpacked, one tag per element, and read in either unpacked (tag 8) or packed (tag 10) form,
 * appending to the existing array. The nested message is written only when non-null; when read, it
 * is merged into an existing instance or into a new one.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserId2TinyIdReq extends MessageNano {

    private static volatile UserId2TinyIdReq[] _emptyArray;
    /**
     * userid 列表
     */
    public long[] targetUid;
    /**
     * Null means absent: clear() sets it to null, and it is created on demand when field 2 is
     * parsed.
     */
    public AuthMsgInfo authInfo;
    public int sdkappid;

    public UserId2TinyIdReq() {
        clear();
    }

    public static UserId2TinyIdReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserId2TinyIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UserId2TinyIdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserId2TinyIdReq(), data);
    }

    public static UserId2TinyIdReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new UserId2TinyIdReq().mergeFrom(input);
    }

    public UserId2TinyIdReq clear() {
        // An empty array, not null, so a cleared request writes no fields while authInfo is null
        // and sdkappid is 0.
        targetUid = WireFormatNano.EMPTY_LONG_ARRAY;
        authInfo = null;
        sdkappid = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetUid != null && this.targetUid.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.targetUid.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.targetUid[i]);
            }
            size += dataSize;
            // Adds one tag byte per element, since field 1 with varint type encodes as the single
            // byte 8.
            size += 1 * this.targetUid.length;
        }
        if (this.authInfo != null) {
            // Counts the tag, the length prefix and the nested message's own size, matching what
            // writeMessage emits.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.authInfo);
        }
        if (this.sdkappid != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.sdkappid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.targetUid != null && this.targetUid.length > 0) {
            for (int i = 0; i < this.targetUid.length; i++) {
                output.writeUInt64(1, this.targetUid[i]);
            }
        }
        if (this.authInfo != null) {
            // Written after the ids and before sdkappid to keep field-number order; mergeFrom
            // below accepts the fields in any order.
            output.writeMessage(2, this.authInfo);
        }
        if (this.sdkappid != 0) {
            output.writeUInt32(3, this.sdkappid);
        }
        super.writeTo(output);
    }

    @Override
    public UserId2TinyIdReq mergeFrom(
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
                    // Unpacked ids: size the array for the whole run of tag-8 entries at once,
                    // then read them, consuming the tag between consecutive values.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.targetUid == null ? 0 : this.targetUid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.targetUid, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    // The final value's trailing tag is left unread for the outer loop, since it
                    // may belong to a different field.
                    newArray[i] = input.readUInt64();
                    this.targetUid = newArray;
                    break;
                }
                case 10: {
                    // Packed ids: read the block length and confine reads to it while counting
                    // varints, then rewind and fill.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.targetUid == null ? 0 : this.targetUid.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.targetUid, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    this.targetUid = newArray;
                    // Pops the block limit only after all values are read, so the outer parse
                    // continues right after the block.
                    input.popLimit(limit);
                    break;
                }
                case 18: {
                    // Reuses an existing authInfo so that a repeated field 2 merges into it
                    // instead of replacing it.
                    if (this.authInfo == null) {
                        this.authInfo = new AuthMsgInfo();
                    }
                    input.readMessage(this.authInfo);
                    break;
                }
                case 24: {
                    // 24 is field 3 with varint type; readUInt32 returns an int, so values above
                    // Integer.MAX_VALUE appear negative.
                    this.sdkappid = input.readUInt32();
                    break;
                }
            }
        }
    }
}
