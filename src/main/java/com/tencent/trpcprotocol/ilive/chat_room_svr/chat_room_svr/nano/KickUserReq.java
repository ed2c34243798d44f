/*
 * Models a request carrying a uid, a list of kicked uids, a room id and a chat id, with protobuf
 * encode and decode. The list is the one repeated field. writeTo emits it unpacked, with one tag
 * per element. mergeFrom accepts both the unpacked form (tag 16) and the packed form (tag 18) and
 * appends decoded values to whatever the array already holds. Scalars and the string are skipped
 * when zero or empty and overwritten on merge.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

/**
 * <pre>
 * 踢人请求
 * </pre>
 */
public final class KickUserReq extends
        com.google.protobuf.nano.MessageNano {

    private static volatile KickUserReq[] _emptyArray;
    public static KickUserReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KickUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <code>uint64 uid = 1;</code>
     */
    public long uid;

    /**
     * <pre>
     * 被踢用户的uid
     * </pre>
     *
     * <code>repeated uint64 kickedUids = 2;</code>
     */
    public long[] kickedUids;

    /**
     * <pre>
     * 房间id
     * </pre>
     *
     * <code>uint64 roomId = 3;</code>
     */
    public long roomId;

    /**
     * <code>string chatId = 4;</code>
     */
    public String chatId;

    public KickUserReq() {
        clear();
    }

    /**
     * Clear the object for reuse. Returns the object in the cleared state
     * so it can be used conveniently.
     *
     * @return this
     */
    public KickUserReq clear() {
        uid = 0L;
        // Starts from a shared empty array rather than null; mergeFrom still treats a null array
        // as length 0 if a caller assigns one.
        kickedUids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
        roomId = 0L;
        chatId = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, uid);
        }
        // Each element is written with its own one-byte tag, since field 2 fits in one byte. The
        // size is therefore the sum of the varints plus one byte per element: {1, 300} gives 1 + 2
        // + 2 = 5 bytes.
        if (kickedUids != null && kickedUids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < kickedUids.length; i++) {
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64SizeNoTag(kickedUids[i]);
            }
            size += dataSize;
            size += 1 * kickedUids.length;
        }
        if (roomId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(3, roomId);
        }
        if (!chatId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, chatId);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (uid != 0L) {
            output.writeUInt64(1, uid);
        }
        // An empty or null array writes nothing, matching the size check above.
        if (kickedUids != null && kickedUids.length > 0) {
            for (int i = 0; i < kickedUids.length; i++) {
                output.writeUInt64(2, kickedUids[i]);
            }
        }
        if (roomId != 0L) {
            output.writeUInt64(3, roomId);
        }
        if (!chatId.equals("")) {
            output.writeString(4, chatId);
        }
        super.writeTo(output);
    }

    public static KickUserReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new KickUserReq().mergeFrom(input);
    }

    @Override
    public KickUserReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uid = input.readUInt64();
                    break;
                }
                case 16: {
                    // getRepeatedFieldArrayLength counts this entry and the directly following
                    // entries with the same tag, then rewinds, so the array can be sized once.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 16);
                    // Existing elements are kept and new ones appended: with 2 stored uids and 3
                    // consecutive entries, newArray has length 5. Indices 2 and 3 are each read
                    // and followed by readTag to consume the next tag, and index 4 is read last.
                    int i = kickedUids == null ? 0 : kickedUids.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(kickedUids, 0, newArray, 0, i);
                    }
                    // The loop stops one element short because the tag after the last element
                    // belongs to the outer loop's readTag; reading it here would lose the next
                    // field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt64();
                    kickedUids = newArray;
                    break;
                }
                case 18: {
                    // Packed form: a byte length, then varints with no tags; pushLimit confines
                    // reads to those bytes until popLimit restores the outer bound.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    // First pass to compute array length.
                    int arrayLength = 0;
                    // Counting needs a full pass because varints vary in length; rewinding to
                    // startPos lets the second pass read the same values into the sized array.
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = kickedUids == null ? 0 : kickedUids.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(kickedUids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    kickedUids = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 24: {
                    roomId = input.readUInt64();
                    break;
                }
                case 34: {
                    chatId = input.readString();
                    break;
                }
            }
        }
    }

    public static KickUserReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new KickUserReq(), data);
    }
}
