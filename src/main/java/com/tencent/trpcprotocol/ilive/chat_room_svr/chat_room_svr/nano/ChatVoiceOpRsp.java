/*
 * Holds a reply with a result code, a result message, a version number and an optional nested
 * ChatroomInfo, and maps them to protobuf fields 1 to 4. clear sets the defaults and drops info.
 * computeSerializedSize and writeTo walk the four fields in the same order and skip defaults.
 * mergeFrom reads tags until the input ends and builds info only when field 4 appears.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomInfo;

public final class ChatVoiceOpRsp extends MessageNano {
    private static volatile ChatVoiceOpRsp[] _emptyArray;
    /**
     * A null info means the field is absent and nothing is written for it.
     */
    public ChatroomInfo info;
    public int retCode;
    /**
     * Must never be null, because equals is called on it when measuring and writing.
     */
    public String retMsg;
    /**
     * A signed long written as uint64; a negative value is encoded as its unsigned bit pattern in
     * 10 bytes.
     */
    public long version;

    public static ChatVoiceOpRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatVoiceOpRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatVoiceOpRsp() {
        clear();
    }

    public ChatVoiceOpRsp clear() {
        retCode = 0;
        retMsg = "";
        version = 0;
        info = null;
        // -1 marks the cached size as unknown, so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: retCode 0, retMsg "", version 300 and an empty info cost 3 bytes for field 3
        // (tag and 2 varint bytes) plus 2 for field 4 (tag and a zero length), so 5 bytes.
        if (retCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
        }
        if (!retMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
        }
        if (version != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, version);
        }
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, info);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Must keep the same conditions as computeSerializedSize, so the lengths measured for this
        // message and its nested info match what is written.
        if (retCode != 0) {
            output.writeInt32(1, retCode);
        }
        if (!retMsg.equals("")) {
            output.writeString(2, retMsg);
        }
        if (version != 0) {
            output.writeUInt64(3, version);
        }
        if (info != null) {
            output.writeMessage(4, info);
        }
        super.writeTo(output);
    }

    @Override
    public ChatVoiceOpRsp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // readTag gives 0 at the end of input.
            if (tag == 0) {
                break;
            }
            // 8 and 24 are fields 1 and 3 as varints; 18 and 34 are fields 2 and 4 as
            // length-delimited. Other tags are skipped.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 34) {
                            // False only on an end-group tag, which ends the merge with what was
                            // read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // If field 4 appears twice, the second copy merges into the same
                            // ChatroomInfo instead of replacing it.
                            if (info == null) {
                                info = new ChatroomInfo();
                            }
                            input.readMessage(info);
                        }
                    } else {
                        version = input.readUInt64();
                    }
                } else {
                    retMsg = input.readString();
                }
            } else {
                retCode = input.readInt32();
            }
        }
        return this;
    }

    /**
     * Checks that reading reached the end of the data and throws
     * InvalidProtocolBufferNanoException if it stopped early, which the stream overload does not.
     */
    public static ChatVoiceOpRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatVoiceOpRsp(), data);
    }

    public static ChatVoiceOpRsp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new ChatVoiceOpRsp().mergeFrom(input);
    }
}
