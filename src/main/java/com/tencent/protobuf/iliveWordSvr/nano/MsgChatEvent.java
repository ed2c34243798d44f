/*
 * Holds one chat event with ten fields, two of them nested messages (BroadCastMsg and
 * SkyBeatInfo), and converts it to and from protocol buffer wire format. writeTo and
 * computeSerializedSize visit the fields in field-number order and skip zero, empty or null ones,
 * so the two must stay in step. mergeFrom reads tags until the input ends and fills matching
 * fields. A repeated occurrence of a nested message is merged into the object already present. The
 * parseFrom helpers start from a cleared instance.
 */
package com.tencent.protobuf.iliveWordSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MsgChatEvent extends MessageNano {
    private static volatile MsgChatEvent[] _emptyArray;
    public BroadCastMsg msg;
    public int clientType;
    public int clientVersion;
    public long roomId;
    public long timestamp;
    public String programId;
    public long anchorUid;
    public long sourcePlatform;
    public String channelId;
    public SkyBeatInfo skyBeatInfo;

    public static MsgChatEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MsgChatEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public MsgChatEvent() {
        clear();
    }

    public MsgChatEvent clear() {
        roomId = 0;
        clientType = 0;
        clientVersion = 0;
        timestamp = 0;
        // Nested messages start as null rather than empty objects, so they are written only after
        // a caller or mergeFrom creates them.
        msg = null;
        programId = "";
        anchorUid = 0;
        sourcePlatform = 0;
        channelId = "";
        skyBeatInfo = null;
        // -1 forces the next size query to recompute rather than reuse a size from before clear().
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        if (clientType != 0) {
            // clientType and clientVersion are Java ints written as unsigned 32-bit varints, so a
            // negative int stands for a value above 2^31 - 1, and readUInt32 returns it as
            // negative again.
            output.writeUInt32(2, clientType);
        }
        if (clientVersion != 0) {
            output.writeUInt32(3, clientVersion);
        }
        if (timestamp != 0) {
            output.writeUInt64(4, timestamp);
        }
        // writeMessage puts a length prefix before the nested bytes, taken from the nested
        // message's serialized size.
        if (msg != null) {
            output.writeMessage(5, msg);
        }
        if (!programId.equals("")) {
            output.writeString(6, programId);
        }
        if (anchorUid != 0) {
            output.writeUInt64(7, anchorUid);
        }
        if (sourcePlatform != 0) {
            output.writeUInt64(8, sourcePlatform);
        }
        // channelId, like programId, must be non-null here; clear() starts both as empty strings.
        if (!channelId.equals("")) {
            output.writeString(9, channelId);
        }
        if (skyBeatInfo != null) {
            output.writeMessage(10, skyBeatInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Every condition below mirrors writeTo; a mismatch would make length prefixes computed by
        // enclosing messages disagree with the real bytes.
        int size = super.computeSerializedSize();
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, roomId);
        }
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, clientType);
        }
        if (clientVersion != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, clientVersion);
        }
        if (timestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, timestamp);
        }
        if (msg != null) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(5, msg);
        }
        if (!programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, programId);
        }
        if (anchorUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, anchorUid);
        }
        if (sourcePlatform != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, sourcePlatform);
        }
        if (!channelId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, channelId);
        }
        if (skyBeatInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, skyBeatInfo);
        }
        return size;
    }

    @Override
    public MsgChatEvent mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result (end-group tag) ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    roomId = input.readUInt64();
                    break;
                }
                case 16: {
                    clientType = input.readUInt32();
                    break;
                }
                case 24: {
                    clientVersion = input.readUInt32();
                    break;
                }
                case 32: {
                    timestamp = input.readUInt64();
                    break;
                }
                // 42 = field 5 << 3 | wire type 2; the existing msg object is reused, so a second
                // field 5 in the input is merged into the first rather than replacing it.
                case 42: {
                    if (msg == null) {
                        msg = new BroadCastMsg();
                    }
                    input.readMessage(msg);
                    break;
                }
                case 50: {
                    programId = input.readString();
                    break;
                }
                case 56: {
                    anchorUid = input.readUInt64();
                    break;
                }
                case 64: {
                    sourcePlatform = input.readUInt64();
                    break;
                }
                case 74: {
                    channelId = input.readString();
                    break;
                }
                // 82 = field 10 << 3 | wire type 2, merged into any existing skyBeatInfo the same
                // way.
                case 82: {
                    if (skyBeatInfo == null) {
                        skyBeatInfo = new SkyBeatInfo();
                    }
                    input.readMessage(skyBeatInfo);
                    break;
                }
            }
        }
    }

    public static MsgChatEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MsgChatEvent(), data);
    }

    public static MsgChatEvent parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new MsgChatEvent().mergeFrom(input);
    }
}
