/*
 * Holds one heartbeat cache record and serializes it as protobuf. The record contains timestamps,
 * a heartbeat count, room, user and client identifiers, and a map from uint64 keys to MsgString
 * messages. Scalars follow the zero-is-absent rule, and the map is written only when non-null.
 * Each map entry goes out as its own field-4 record, with the key as field 1 and the value as
 * field 2. recordTs, tUuid and enterTs are int64, while heartTimes, roomId and uid are uint64, so
 * sign handling differs per field.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano;

import com.google.protobuf.nano.InternalNano;

/**
 * 心跳Cache数据
 */
public final class HeartBeatCache extends com.google.protobuf.nano.MessageNano {

    private static volatile com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache[] _emptyArray;
    /**
     * Double-checked locking on the runtime lock creates the zero-length array once; volatile lets
     * unlocked readers see it safely.
     */
    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 时间戳
     */
    public long recordTs;
    /**
     * 心跳次数
     */
    public long heartTimes;
    /**
     * 房间号
     */
    public long roomId;
    /**
     * 额外信息
     */
    public java.util.Map<Long, com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.MsgString> infos;
    /**
     * 目标uuid
     */
    public long tUuid;
    /**
     * 用户id
     */
    public long uid;
    /**
     * 客户端类型
     */
    public int clientType;
    /**
     * 进房时间戳
     */
    public long enterTs;
    public HeartBeatCache() {
        clear();
    }

    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache clear() {
        recordTs = 0L;
        heartTimes = 0L;
        roomId = 0L;
        // infos resets to null rather than to an empty map; mergeMapEntry builds the map on first
        // use.
        infos = null;
        tUuid = 0L;
        uid = 0L;
        clientType = 0;
        enterTs = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (recordTs != 0L) {
            // An int64 with a negative value costs ten varint bytes plus the tag, so a recordTs of
            // -1 takes 11 bytes. By contrast, 1000 takes three bytes: one tag byte and two value
            // bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, recordTs);
        }
        if (heartTimes != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(2, heartTimes);
        }
        if (roomId != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, roomId);
        }
        if (this.infos != null) {
            // The two 4s are the field number and the key type code, and 11 is the value type
            // code. The nano runtime maps type code 4 to uint64 and 11 to message. An empty
            // non-null map adds nothing, because each entry is sized separately.
            size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(this.infos, 4, 4, 11);
        }
        if (tUuid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, tUuid);
        }
        if (uid != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(6, uid);
        }
        if (clientType != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(7, clientType);
        }
        if (enterTs != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(8, enterTs);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (recordTs != 0L) {
            output.writeInt64(1, recordTs);
        }
        if (heartTimes != 0L) {
            output.writeUInt64(2, heartTimes);
        }
        if (roomId != 0L) {
            output.writeUInt64(3, roomId);
        }
        if (this.infos != null) {
            // Entries are written in the map's iteration order, so byte output for equal contents
            // can differ between map implementations.
            com.google.protobuf.nano.InternalNano.serializeMapField(output, this.infos, 4, 4, 11);
        }
        if (tUuid != 0L) {
            output.writeInt64(5, tUuid);
        }
        if (uid != 0L) {
            output.writeUInt64(6, uid);
        }
        if (clientType != 0) {
            output.writeUInt32(7, clientType);
        }
        if (enterTs != 0L) {
            output.writeInt64(8, enterTs);
        }
        // Base-class output follows all eight fields.
        super.writeTo(output);
    }

    @Override
    public com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are the field number times eight plus the wire type. Tags 8, 16, 24, 40, 48, 56
            // and 64 are varint fields 1 to 3 and 5 to 8, and 34 is field 4 length-delimited.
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
                    // readInt64 keeps the sign, so a negative recordTs round-trips unchanged.
                    recordTs = input.readInt64();
                    break;
                }
                case 16: {
                    // heartTimes is unsigned on the wire, so counts above Long.MAX_VALUE read back
                    // as negative longs.
                    heartTimes = input.readUInt64();
                    break;
                }
                case 24: {
                    roomId = input.readUInt64();
                    break;
                }
                case 34: {
                    // Each tag 34 carries one map entry. mergeMapEntry reads the key from tag 8
                    // and the MsgString value from tag 18, creates the map through the factory if
                    // infos is null, and puts the pair. A repeated key therefore keeps the last
                    // value read.
                    this.infos = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.infos, com.google.protobuf.nano.MapFactories.getMapFactory(), 4, 11, new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.MsgString() , 8, 18);
                    break;
                }
                case 40: {
                    tUuid = input.readInt64();
                    break;
                }
                case 48: {
                    uid = input.readUInt64();
                    break;
                }
                case 56: {
                    clientType = input.readUInt32();
                    break;
                }
                case 64: {
                    enterTs = input.readInt64();
                    break;
                }
            }
        }
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache(), data);
    }

    public static com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.HeartBeatCache().mergeFrom(input);
    }
}
