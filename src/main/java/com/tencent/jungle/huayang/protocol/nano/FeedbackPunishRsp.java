/*
 * Response message holding a single integer result code, serialized to and parsed from the
 * protobuf nano wire format. A zero code is the default and is never written, so an empty message
 * and one whose code is 0 parse to equal field values.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 反馈违规通知回复包
 */
public final class FeedbackPunishRsp extends MessageNano {

    /**
     * Lazily created shared zero-length array, guarded by double-checked locking on the
     * library-wide lock.
     */
    private static volatile FeedbackPunishRsp[] _emptyArray;

    public static FeedbackPunishRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FeedbackPunishRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int retCode;

    public FeedbackPunishRsp() {
        clear();
    }

    /**
     * Resets retCode to the default that writeTo omits, and sets cachedSize to -1 so the next size
     * query recomputes.
     */
    public FeedbackPunishRsp clear() {
        retCode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Encoded as uint32. A negative retCode such as -1 costs 1 tag byte plus 5 varint bytes,
        // and readUInt32 returns the same int bits.
        if (this.retCode != 0) {
            size += CodedOutputByteBufferNano
                    .computeUInt32Size(1, this.retCode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.retCode != 0) {
            output.writeUInt32(1, this.retCode);
        }
        super.writeTo(output);
    }

    @Override
    public FeedbackPunishRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Tag 8 is field 1 as a varint. Tag 0 marks the end of input, and unknown fields are
        // skipped.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.retCode = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static FeedbackPunishRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FeedbackPunishRsp(), data);
    }

    public static FeedbackPunishRsp parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new FeedbackPunishRsp().mergeFrom(input);
    }
}
