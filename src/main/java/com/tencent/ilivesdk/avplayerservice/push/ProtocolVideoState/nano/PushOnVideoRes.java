/*
 * Serializes and parses a five-field protobuf nano response with result, operType, srcUin, dstUin
 * and videoChanel. Fields 1 to 4 are always written, while videoChanel (field 5) is written only
 * when nonzero. computeSerializedSize applies the same check, so its count matches writeTo.
 * mergeFrom reads fields by tag until end of input.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PushOnVideoRes extends MessageNano {
    private static volatile PushOnVideoRes[] _emptyArray;
    public long dstUin;
    public int operType;
    public int result;
    public long srcUin;
    public int videoChanel;

    public PushOnVideoRes() {
        clear();
    }

    public static PushOnVideoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushOnVideoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static PushOnVideoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushOnVideoRes(), data);
    }

    /**
     * Because it returns this, a caller can reset and refill an instance in one expression, for
     * example msg.clear().mergeFrom(input).
     */
    public PushOnVideoRes clear() {
        this.result = 0;
        this.operType = 0;
        this.srcUin = 0L;
        this.dstUin = 0L;
        this.videoChanel = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // At defaults the four unconditional fields take 2 bytes each, 8 in all. A nonzero
        // videoChanel adds 2 bytes when it is between 1 and 127, and up to 6 bytes otherwise,
        // including negative values, which are sized as 5-byte varints.
        int total = size + CodedOutputByteBufferNano.computeUInt32Size(1, this.result) + CodedOutputByteBufferNano.computeUInt32Size(2, this.operType) + CodedOutputByteBufferNano.computeUInt64Size(3, this.srcUin) + CodedOutputByteBufferNano.computeUInt64Size(4, this.dstUin);
        int videoChanel = this.videoChanel;
        return videoChanel != 0 ? total + CodedOutputByteBufferNano.computeUInt32Size(5, videoChanel) : total;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        output.writeUInt32(2, this.operType);
        output.writeUInt64(3, this.srcUin);
        output.writeUInt64(4, this.dstUin);
        // Skipping a zero videoChanel keeps the bytes written equal to the size computed above.
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            output.writeUInt32(5, videoChanel);
        }
        super.writeTo(output);
    }

    public static PushOnVideoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushOnVideoRes().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PushOnVideoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tag 8 is field 1 and tag 40 is field 5, each a varint (field × 8), and the nested ifs
        // test them in field order. A tag of 0 ends the message, and unknown tags are skipped
        // unless the skip reports an end-group tag.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag == 40) {
                                this.videoChanel = input.readUInt32();
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.dstUin = input.readUInt64();
                        }
                    } else {
                        this.srcUin = input.readUInt64();
                    }
                } else {
                    this.operType = input.readUInt32();
                }
            } else {
                this.result = input.readUInt32();
            }
        }
    }
}
