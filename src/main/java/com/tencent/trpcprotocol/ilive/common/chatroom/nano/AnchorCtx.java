/*
 * Holds one anchor's context record: a user id, a state, two timestamps, an audio/video mode, a
 * stream id, a seat and a voice state. It encodes and decodes this record in the protocol buffer
 * wire format. Encoding writes every non-default field as it stands. Decoding accepts only a fixed
 * set of values for the four code fields (state, avMode, seatId, voiceState) and silently drops
 * any other value. As a result, a value outside these sets can be written but never read back by
 * this class.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorCtx extends MessageNano {
    /**
     * Shared empty array, built once under the library's lazy-init lock.
     */
    private static volatile AnchorCtx[] _emptyArray;
    public int avMode;
    public long createTs;
    public long lastUpdateTs;
    public int seatId;
    public int state;
    public String streamId;
    public long uid;
    public int voiceState;

    public static AnchorCtx[] emptyArray() {
        AnchorCtx[] arr = _emptyArray;
        if (arr == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                arr = _emptyArray;
                if (arr == null) {
                    AnchorCtx[] _arr = new AnchorCtx[0];
                    arr = _arr;
                    _emptyArray = _arr;
                }
            }
        }
        return arr;
    }

    public AnchorCtx() {
        clear();
    }

    /**
     * Returns this so a call can be chained. It also resets the cached size, which any field
     * change would otherwise leave outdated.
     */
    public AnchorCtx clear() {
        this.uid = 0;
        this.state = 0;
        this.lastUpdateTs = 0;
        this.createTs = 0;
        this.avMode = 0;
        this.streamId = "";
        this.seatId = 0;
        this.voiceState = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields go out in field-number order, 1 through 8, each only when non-zero or non-empty. No
     * range check is applied here, so seatId 12 is written even though mergeFrom would discard it.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        int state = this.state;
        if (state != 0) {
            output.writeInt32(2, state);
        }
        long lastUpdateTs = this.lastUpdateTs;
        if (lastUpdateTs != 0) {
            // Both timestamps use signed int64 encoding, so a negative value takes ten bytes.
            output.writeInt64(3, lastUpdateTs);
        }
        long createTs = this.createTs;
        if (createTs != 0) {
            output.writeInt64(4, createTs);
        }
        int avMode = this.avMode;
        if (avMode != 0) {
            output.writeInt32(5, avMode);
        }
        if (!this.streamId.equals("")) {
            output.writeString(6, this.streamId);
        }
        int seatId = this.seatId;
        if (seatId != 0) {
            output.writeInt32(7, seatId);
        }
        int voiceState = this.voiceState;
        if (voiceState != 0) {
            output.writeInt32(8, voiceState);
        }
        super.writeTo(output);
    }

    /**
     * Must apply the same non-default tests as writeTo; a mismatch would make the cached size
     * disagree with the bytes actually written.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        int state = this.state;
        if (state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, state);
        }
        long lastUpdateTs = this.lastUpdateTs;
        if (lastUpdateTs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, lastUpdateTs);
        }
        long createTs = this.createTs;
        if (createTs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, createTs);
        }
        int avMode = this.avMode;
        if (avMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, avMode);
        }
        if (!this.streamId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.streamId);
        }
        int seatId = this.seatId;
        if (seatId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, seatId);
        }
        int voiceState = this.voiceState;
        // The last field is folded into the return: voiceState 0 leaves the size unchanged,
        // otherwise its tag and varint length are added.
        return voiceState != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(8, voiceState) : size;
    }

    /**
     * The nested negative checks act as a dispatch on the tag: 8 uid, 16 state, 24 lastUpdateTs,
     * 32 createTs, 40 avMode, 50 streamId (length-delimited), 56 seatId, 64 voiceState. Tag 0
     * returns at the outer else.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public AnchorCtx mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        if (tag != 56) {
                                            if (tag != 64) {
                                                // An unrecognized tag is skipped; a false result
                                                // ends parsing with the fields read so far.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // Only 0, 1 and 2 are kept. Any other value is
                                                // consumed and dropped, and the field keeps its
                                                // previous value; for example, reading 5 leaves
                                                // voiceState unchanged.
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
                                            // The seat must be in 0..10. A value such as 11 falls
                                            // through the switch with no assignment, so seatId
                                            // keeps its prior value.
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
                                        this.streamId = input.readString();
                                    }
                                } else {
                                    // avMode accepts 0–2 only; other values are read and
                                    // discarded.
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
                                this.createTs = input.readInt64();
                            }
                        } else {
                            this.lastUpdateTs = input.readInt64();
                        }
                    } else {
                        // state accepts 0–2 only; an out-of-range value like 3 is consumed but
                        // ignored.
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
                    // Read as unsigned 64-bit into a signed long, so values above Long.MAX_VALUE
                    // appear negative.
                    this.uid = input.readUInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static AnchorCtx parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorCtx(), data);
    }

    public static AnchorCtx parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorCtx().mergeFrom(input);
    }
}
