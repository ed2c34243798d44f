/*
 * Describes a room together with a list of anchor entries, each an AnchorMsg holding two unsigned
 * 64-bit values, and encodes both to and from protocol buffer bytes. The outer message writes
 * roomid as field 1 when non-zero, and each non-null array element as an embedded field-2 message
 * whose length prefix comes from that element's own computeSerializedSize(). When parsing,
 * mergeFrom() appends each run of field-2 records to whatever array is already present. Merging
 * twice therefore accumulates entries instead of replacing them.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class KRoomMixData extends MessageNano {
    private static volatile KRoomMixData[] _emptyArray;
    public AnchorMsg[] anchorMsg;
    public long roomid;

    /**
     * Nested message for one anchor entry: uid is field 1 and addTime is field 2, both
     * varint-encoded and both skipped when zero. A default AnchorMsg therefore serializes to zero
     * bytes, yet still appears as an empty embedded message inside its parent.
     */
    public static final class AnchorMsg extends MessageNano {
        private static volatile AnchorMsg[] _emptyArray;
        public long addTime;
        public long uid;

        public AnchorMsg() {
            clear();
        }

        public static AnchorMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long uid = this.uid;
            if (uid != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
            }
            long addTime = this.addTime;
            // Both fields are sized as uint64, so a negative long, read as unsigned, takes the
            // full ten varint bytes.
            return addTime != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(2, addTime) : computeSerializedSize;
        }

        public AnchorMsg clear() {
            this.uid = 0;
            this.addTime = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long uid = this.uid;
            if (uid != 0) {
                output.writeUInt64(1, uid);
            }
            long addTime = this.addTime;
            if (addTime != 0) {
                output.writeUInt64(2, addTime);
            }
            super.writeTo(output);
        }

        public static AnchorMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorMsg(), data);
        }

        public static AnchorMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AnchorMsg().mergeFrom(input);
        }

        @Override
        public AnchorMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 varint and tag 16 is field 2 varint; the last occurrence of
                // either field wins, and an end-group tag ends parsing.
                if (readTag == 8) {
                    this.uid = input.readUInt64();
                } else if (readTag == 16) {
                    this.addTime = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            }
        }
    }

    public KRoomMixData() {
        clear();
    }

    public static KRoomMixData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KRoomMixData[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long roomid = this.roomid;
        if (roomid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, roomid);
        }
        AnchorMsg[] anchorMsgs = this.anchorMsg;
        // A null or empty array adds nothing; null elements inside the array are skipped here and
        // in writeTo(), which keeps the two methods in step.
        if (anchorMsgs != null && anchorMsgs.length > 0) {
            int i = 0;
            while (true) {
                AnchorMsg[] currentMsgs = this.anchorMsg;
                if (i >= currentMsgs.length) {
                    break;
                }
                AnchorMsg anchorMsg = currentMsgs[i];
                if (anchorMsg != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, anchorMsg);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    public KRoomMixData clear() {
        this.roomid = 0;
        // The default is the shared zero-length array from AnchorMsg.emptyArray() rather than
        // null, so a cleared message has no anchors and serializes without field 2.
        this.anchorMsg = AnchorMsg.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomid = this.roomid;
        if (roomid != 0) {
            output.writeUInt64(1, roomid);
        }
        AnchorMsg[] anchorMsgs = this.anchorMsg;
        if (anchorMsgs != null && anchorMsgs.length > 0) {
            int i = 0;
            while (true) {
                AnchorMsg[] currentMsgs = this.anchorMsg;
                if (i >= currentMsgs.length) {
                    break;
                }
                AnchorMsg anchorMsg = currentMsgs[i];
                if (anchorMsg != null) {
                    output.writeMessage(2, anchorMsg);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public static KRoomMixData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KRoomMixData(), data);
    }

    public static KRoomMixData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new KRoomMixData().mergeFrom(input);
    }

    @Override
    public KRoomMixData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.roomid = input.readUInt64();
            } else if (readTag == 18) {
                // Counts how many consecutive field-2 tags start here, including the one just
                // read, then rewinds the input, so the array grows once per run rather than once
                // per element. For example, with two existing entries and three consecutive
                // records, newMsgs has length 5, indices 0 and 1 are copied, and indices 2 to 4
                // are parsed.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                AnchorMsg[] oldMsgs = this.anchorMsg;
                int length = oldMsgs == null ? 0 : oldMsgs.length;
                AnchorMsg[] newMsgs = new AnchorMsg[(length + repeatedFieldArrayLength)];
                if (length != 0) {
                    System.arraycopy(oldMsgs, 0, newMsgs, 0, length);
                }
                // Every element but the last is followed by a readTag() call that consumes the
                // next field-2 tag, which the count above guarantees is there. The final element
                // is read without it, so the outer loop reads whatever tag follows the run.
                while (length < newMsgs.length - 1) {
                    newMsgs[length] = new AnchorMsg();
                    input.readMessage(newMsgs[length]);
                    input.readTag();
                    length++;
                }
                newMsgs[length] = new AnchorMsg();
                input.readMessage(newMsgs[length]);
                this.anchorMsg = newMsgs;
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
