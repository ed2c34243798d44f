/*
 * Describes one event as nano protobuf fields 1 through 8: room, user and program identifiers, a
 * timestamp, a client type, a mode, a machine string and an optional nested RoomInfo.
 * computeSerializedSize and writeTo walk the fields in the same order and apply the same skip
 * rule, leaving out numbers equal to 0, strings equal to "" and a null roomInfo. mergeFrom
 * dispatches on each tag and overwrites scalars with the last value seen. It merges repeated
 * roomInfo entries into one object rather than replacing it.
 */
package com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModifyCoverEventData extends MessageNano {
    private static volatile ModifyCoverEventData[] _emptyArray;
    /**
     * Sent as uint32, so a value above Integer.MAX_VALUE reads back as a negative int.
     */
    public int clientType;
    public String machine;
    public long mode;
    public String programId;
    /**
     * The long fields here travel as uint64. A value with the top bit set looks negative in Java
     * but is written as an unsigned 10-byte varint.
     */
    public long roomId;
    /**
     * Null means absent. clear() resets this to null, not to an empty RoomInfo, so field 8 is not
     * written until a RoomInfo is set.
     */
    public RoomInfo roomInfo;
    public long timestamp;
    public long uid;

    public ModifyCoverEventData() {
        clear();
    }

    public static ModifyCoverEventData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ModifyCoverEventData[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ModifyCoverEventData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ModifyCoverEventData(), data);
    }

    public ModifyCoverEventData clear() {
        this.roomId = 0;
        this.uid = 0;
        this.programId = "";
        this.timestamp = 0;
        this.clientType = 0;
        this.mode = 0;
        this.machine = "";
        this.roomInfo = null;
        // Dropping the cached size forces the next serialization to measure the freshly cleared
        // fields.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long roomId = this.roomId;
        if (roomId != 0) {
            // Example: roomId 300 needs a 2-byte varint, so with its 1-byte tag this field adds 3
            // bytes; roomId 5 adds 2.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        long uid = this.uid;
        if (uid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, uid);
        }
        if (!this.programId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.programId);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, timestamp);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            // computeUInt32Size treats clientType as unsigned, so a negative int costs 5 varint
            // bytes rather than the 10 an int32 would take.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, clientType);
        }
        long mode = this.mode;
        if (mode != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(6, mode);
        }
        if (!this.machine.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.machine);
        }
        RoomInfo roomInfo = this.roomInfo;
        // computeMessageSize counts the tag, the length prefix and roomInfo's own serialized size,
        // and computes that nested size as part of the call.
        return roomInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(8, roomInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            codedOutputByteBufferNano.writeUInt64(1, roomId);
        }
        long uid = this.uid;
        if (uid != 0) {
            codedOutputByteBufferNano.writeUInt64(2, uid);
        }
        if (!this.programId.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.programId);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            codedOutputByteBufferNano.writeUInt64(4, timestamp);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            codedOutputByteBufferNano.writeUInt32(5, clientType);
        }
        long mode = this.mode;
        if (mode != 0) {
            codedOutputByteBufferNano.writeUInt64(6, mode);
        }
        if (!this.machine.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.machine);
        }
        RoomInfo roomInfo = this.roomInfo;
        if (roomInfo != null) {
            // The length prefix written here is roomInfo's cached size. roomInfo should therefore
            // not change between measuring this message and writing it.
            codedOutputByteBufferNano.writeMessage(8, roomInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static ModifyCoverEventData parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ModifyCoverEventData().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ModifyCoverEventData mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Each tag is the field number shifted left by 3 plus the wire type. 8, 16, 32, 40
                // and 48 are varint fields 1, 2, 4, 5 and 6; 26, 58 and 66 are length-delimited
                // fields 3, 7 and 8.
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 58) {
                                            if (readTag != 66) {
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                // Creating the object only when it is missing means
                                                // a second field-8 entry merges into the existing
                                                // RoomInfo instead of replacing it.
                                                if (this.roomInfo == null) {
                                                    this.roomInfo = new RoomInfo();
                                                }
                                                codedInputByteBufferNano.readMessage(this.roomInfo);
                                            }
                                        } else {
                                            this.machine = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        this.mode = codedInputByteBufferNano.readUInt64();
                                    }
                                } else {
                                    this.clientType = codedInputByteBufferNano.readUInt32();
                                }
                            } else {
                                this.timestamp = codedInputByteBufferNano.readUInt64();
                            }
                        } else {
                            this.programId = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.uid = codedInputByteBufferNano.readUInt64();
                    }
                } else {
                    this.roomId = codedInputByteBufferNano.readUInt64();
                }
            } else {
                // A tag of 0 means the buffer or the enclosing length limit is exhausted.
                return this;
            }
        }
    }
}
