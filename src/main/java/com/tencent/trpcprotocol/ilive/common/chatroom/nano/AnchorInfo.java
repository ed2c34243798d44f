/*
 * Holds an anchor's public info: user id, an optional nested basic-info message, state, seat,
 * voice state and audio/video mode. It reads and writes this in the protocol buffer wire format. A
 * null basic means the nested message is absent and is not written. On reading, the nested message
 * is merged into any existing instance. Like the context record, the four code fields accept only
 * fixed value sets when parsed and drop anything else.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorInfo extends MessageNano {
    /**
     * Empty array cached across calls via double-checked initialization.
     */
    private static volatile AnchorInfo[] _emptyArray;
    public int avMode;
    public UserBasicInfo basic;
    public int seatId;
    public int state;
    public long uid;
    public int voiceState;

    public static AnchorInfo[] emptyArray() {
        AnchorInfo[] arr = _emptyArray;
        if (arr == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                arr = _emptyArray;
                if (arr == null) {
                    AnchorInfo[] _arr = new AnchorInfo[0];
                    arr = _arr;
                    _emptyArray = _arr;
                }
            }
        }
        return arr;
    }

    public AnchorInfo() {
        clear();
    }

    public AnchorInfo clear() {
        this.uid = 0;
        // null rather than a new object, so a cleared instance writes no field 2 at all.
        this.basic = null;
        this.state = 0;
        this.seatId = 0;
        this.voiceState = 0;
        this.avMode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        // The nested message is written length-prefixed under field 2, with its own fields encoded
        // by its writeTo.
        UserBasicInfo userBasicInfo = this.basic;
        if (userBasicInfo != null) {
            output.writeMessage(2, userBasicInfo);
        }
        int state = this.state;
        if (state != 0) {
            output.writeInt32(3, state);
        }
        int seatId = this.seatId;
        if (seatId != 0) {
            output.writeInt32(4, seatId);
        }
        int voiceState = this.voiceState;
        if (voiceState != 0) {
            output.writeInt32(5, voiceState);
        }
        int avMode = this.avMode;
        if (avMode != 0) {
            output.writeInt32(6, avMode);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        UserBasicInfo userBasicInfo = this.basic;
        if (userBasicInfo != null) {
            // Includes the tag, the length prefix and the nested message's own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, userBasicInfo);
        }
        int state = this.state;
        if (state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, state);
        }
        int seatId = this.seatId;
        if (seatId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, seatId);
        }
        int voiceState = this.voiceState;
        if (voiceState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, voiceState);
        }
        int avMode = this.avMode;
        return avMode != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(6, avMode) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AnchorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags dispatched below: 8 uid, 18 basic (length-delimited), 24 state, 32 seatId, 40
            // voiceState, 48 avMode; 0 ends parsing.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    // Unknown tags are skipped, and a false result returns early
                                    // with what was read.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // avMode keeps only 0–2; for example, a 3 on the wire is
                                    // consumed and ignored.
                                    int value = input.readInt32();
                                    switch (value) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            this.avMode = value;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                // voiceState keeps only 0–2; other values are dropped and the old
                                // value stays.
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        this.voiceState = value;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Seats 0 through 10 are accepted; 11 or a negative number leaves
                            // seatId unchanged.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                    this.seatId = value;
                                    break;
                            }
                        }
                    } else {
                        // state accepts 0–2; any other value is read and discarded.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.state = value;
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // An existing basic object is reused, so fields from this occurrence merge
                    // over its current values instead of replacing the whole object. If field 2
                    // appears twice, the two occurrences combine.
                    if (this.basic == null) {
                        this.basic = new UserBasicInfo();
                    }
                    input.readMessage(this.basic);
                }
            } else {
                this.uid = input.readUInt64();
            }
        }
    }

    public static AnchorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorInfo(), data);
    }

    public static AnchorInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorInfo().mergeFrom(input);
    }
}
