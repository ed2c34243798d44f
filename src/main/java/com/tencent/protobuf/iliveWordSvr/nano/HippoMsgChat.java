/*
 * Wraps a BroadCastMsg (field 5) with a room id, client type and version, a timestamp, a program
 * id string and an anchor uid, as a protobuf nano message. The numeric fields are unsigned
 * varints: 64-bit ones are held in a long and 32-bit ones in an int. clear sets the defaults that
 * computeSerializedSize and writeTo test in order to skip fields, and writeTo emits fields in
 * ascending field-number order. mergeFrom maps each incoming tag back to its field and reaches
 * into BroadCastMsg's own mergeFrom through readMessage.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HippoMsgChat extends MessageNano {
    private static volatile HippoMsgChat[] _emptyArray;
    public long anchorUid;
    public int clientType;
    public int clientVersion;
    public BroadCastMsg msg;
    public String programId;
    public long roomId;
    public long timestamp;

    /**
     * Double-checked lazy creation of a single shared zero-length array; the volatile write makes
     * the finished array visible to threads that skip the lock.
     */
    public static HippoMsgChat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HippoMsgChat[0];
                }
            }
        }
        return _emptyArray;
    }

    public HippoMsgChat() {
        clear();
    }

    public HippoMsgChat clear() {
        this.roomId = 0;
        this.clientType = 0;
        this.clientVersion = 0;
        this.timestamp = 0;
        this.msg = null;
        // programId must stay non-null, because computeSerializedSize and writeTo call equals on
        // it.
        this.programId = "";
        this.anchorUid = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.clientType);
        }
        if (this.clientVersion != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.clientVersion);
        }
        if (this.timestamp != 0) {
            // A uint64 stored in a long: values above Long.MAX_VALUE appear negative in Java, yet
            // they are non-zero and so are still sized and written.
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.timestamp);
        }
        if (this.msg != null) {
            // computeMessageSize counts the tag, the length prefix and the nested BroadCastMsg's
            // own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.msg);
        }
        // After a round trip, an empty programId cannot be told apart from an absent one.
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.programId);
        }
        return this.anchorUid != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(7, this.anchorUid) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0) {
            output.writeUInt64(1, this.roomId);
        }
        if (this.clientType != 0) {
            output.writeUInt32(2, this.clientType);
        }
        if (this.clientVersion != 0) {
            output.writeUInt32(3, this.clientVersion);
        }
        if (this.timestamp != 0) {
            output.writeUInt64(4, this.timestamp);
        }
        if (this.msg != null) {
            output.writeMessage(5, this.msg);
        }
        if (!this.programId.equals("")) {
            output.writeString(6, this.programId);
        }
        if (this.anchorUid != 0) {
            output.writeUInt64(7, this.anchorUid);
        }
        super.writeTo(output);
    }

    public HippoMsgChat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag values: 8, 16, 24 and 32 are fields 1 to 4 as varints, 42 and 50 are fields
                // 5 and 6 length-delimited, and 56 is field 7 as a varint; for example, 42 = 5 <<
                // 3 | 2.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 56) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            this.anchorUid = input.readUInt64();
                                        }
                                    } else {
                                        this.programId = input.readString();
                                    }
                                } else if (this.msg == null) {
                                    this.msg = new BroadCastMsg();
                                    input.readMessage(this.msg);
                                } else {
                                    input.readMessage(this.msg);
                                }
                            } else {
                                this.timestamp = input.readUInt64();
                            }
                        } else {
                            this.clientVersion = input.readUInt32();
                        }
                    } else {
                        this.clientType = input.readUInt32();
                    }
                } else {
                    this.roomId = input.readUInt64();
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a complete buffer into a fresh instance and throws InvalidProtocolBufferNanoException
     * on malformed input.
     */
    public static HippoMsgChat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HippoMsgChat(), data);
    }

    public static HippoMsgChat parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HippoMsgChat().mergeFrom(input);
    }
}
