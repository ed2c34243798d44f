/*
 * Records four unsigned 32-bit values as protobuf fields 1 to 4: sendYear, sendMonth, sendDay and
 * count. They are serialized with the nano runtime. Each field is written only when non-zero, in
 * field-number order, and computeSerializedSize applies the same tests, so its total matches what
 * writeTo emits. mergeFrom dispatches on each tag, overwrites the matching field and skips unknown
 * ones, so fields absent from the input keep their prior values.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SendAnchorOpenFansMedalPriMsgRecord extends MessageNano {
    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK by emptyArray().
     */
    private static volatile SendAnchorOpenFansMedalPriMsgRecord[] _emptyArray;
    public int count;
    public int sendDay;
    public int sendMonth;
    public int sendYear;

    public SendAnchorOpenFansMedalPriMsgRecord() {
        clear();
    }

    public static SendAnchorOpenFansMedalPriMsgRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SendAnchorOpenFansMedalPriMsgRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SendAnchorOpenFansMedalPriMsgRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SendAnchorOpenFansMedalPriMsgRecord(), data);
    }

    public SendAnchorOpenFansMedalPriMsgRecord clear() {
        this.sendYear = 0;
        this.sendMonth = 0;
        this.sendDay = 0;
        this.count = 0;
        // Setting cachedSize to -1 stops a size computed before the reset from being reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Starts from the base message size, then adds a tag byte plus a varint for each non-zero
        // field. For example, sendMonth 12 and count 200 cost 1+1 and 1+2 bytes, 5 in total.
        int size = super.computeSerializedSize();
        int sendYear = this.sendYear;
        if (sendYear != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, sendYear);
        }
        int sendMonth = this.sendMonth;
        if (sendMonth != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, sendMonth);
        }
        int sendDay = this.sendDay;
        if (sendDay != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, sendDay);
        }
        int count = this.count;
        if (count != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(4, count);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int sendYear = this.sendYear;
        if (sendYear != 0) {
            output.writeUInt32(1, sendYear);
        }
        int sendMonth = this.sendMonth;
        if (sendMonth != 0) {
            output.writeUInt32(2, sendMonth);
        }
        int sendDay = this.sendDay;
        if (sendDay != 0) {
            output.writeUInt32(3, sendDay);
        }
        int count = this.count;
        if (count != 0) {
            output.writeUInt32(4, count);
        }
        super.writeTo(output);
    }

    public static SendAnchorOpenFansMedalPriMsgRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SendAnchorOpenFansMedalPriMsgRecord().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SendAnchorOpenFansMedalPriMsgRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by 3, with wire type 0, so 8, 16, 24 and 32
            // select fields 1 to 4. If a tag repeats, the last occurrence wins.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // Unrecognised fields are skipped rather than kept. A false return
                            // means an end-group tag and ends this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.count = input.readUInt32();
                        }
                    } else {
                        this.sendDay = input.readUInt32();
                    }
                } else {
                    this.sendMonth = input.readUInt32();
                }
            } else {
                this.sendYear = input.readUInt32();
            }
        }
    }
}
