/*
 * Carries two 64-bit values sent as unsigned varints and one signed 32-bit int, in fields 1 to 3.
 * Zero is the unset value for all three, so computeSerializedSize and writeTo omit zeros, and a
 * receiver reads a missing field as 0 after mergeFrom. The size and write methods check the same
 * conditions in the same order.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartLinkMicReq extends MessageNano {
    public static StartLinkMicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StartLinkMicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    private static volatile StartLinkMicReq[] _emptyArray;
    /**
     * Java long has no unsigned form, so the bits go out as uint64. A negative value comes back as
     * the same long but takes the full 10-byte varint.
     */
    public long anchorUin;
    public long anchorUin2;
    public int mode;

    public StartLinkMicReq() {
        clear();
    }

    public StartLinkMicReq clear() {
        anchorUin = 0L;
        anchorUin2 = 0L;
        mode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (anchorUin != 0L) {
            // Varint size grows with the value: 1 to 127 takes one byte and 128 takes two. Field 1
            // set to 300 therefore costs 1 tag byte + 2 = 3 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUin);
        }
        if (anchorUin2 != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, anchorUin2);
        }
        if (mode != 0) {
            // computeInt32Size sign-extends negative values, so mode = -1 costs 1 + 10 = 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (anchorUin != 0L) {
            output.writeUInt64(1, anchorUin);
        }
        if (anchorUin2 != 0L) {
            output.writeUInt64(2, anchorUin2);
        }
        if (mode != 0) {
            output.writeInt32(3, mode);
        }
        super.writeTo(output);
    }

    @Override
    public StartLinkMicReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Merges into existing values: fields absent from the input keep what they held, so clear
        // first when reusing an instance.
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
                // Tags 8, 16 and 24 are fields 1 to 3 with the varint wire type. For each field,
                // the last occurrence in the input wins.
                case 8: {
                    anchorUin = input.readUInt64();
                    break;
                }
                case 16: {
                    anchorUin2 = input.readUInt64();
                    break;
                }
                case 24: {
                    mode = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException instead of yielding a half-filled
     * request.
     */
    public static StartLinkMicReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StartLinkMicReq(), data);
    }

    public static StartLinkMicReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new StartLinkMicReq().mergeFrom(input);
    }
}
